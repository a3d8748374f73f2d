/*
 * Robolectric tests of the wallpaper flow. A city cover opens CateAct with that city's grid, an
 * unknown type gives an empty grid, recreation keeps one fragment, and the pictures tab shows the
 * bridge addresses in reverse. They also check that the interstitial dialog follows AdNet.adLimit.
 */
package com.ixtaro.zza

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtaro.zza.act.CateAct
import com.ixtaro.zza.ad.AdNet
import com.ixtaro.zza.main.PaperCateFragment
import com.ixtaro.zza.model.wuxi
import com.ixtaro.zza.utils.AssetUtil
import com.ixtaro.zza.widget.CateAdapter
import com.qmuiteam.qmui.widget.QMUITopBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CityTest {
    /**
     * adLimit lives in a process-wide object, so it is reset after each test to keep one test's
     * limit out of the next.
     */
    @After
    fun unlimitAds() {
        AdNet.adLimit = false
    }

    /**
     * Builds CateAct as if it were launched with img_type set to type, and runs it through setup.
     */
    private fun wallpapers(type: Int) = Robolectric.buildActivity(
        CateAct::class.java,
        Intent().setClassName("com.ixtaro.zza", CateAct::class.java.name).putExtra("img_type", type)
    ).setup()

    @Test
    fun coverOpensThatCitysWallpapers() {
        val main = mainAt(1)
        assertEquals("无锡", main.findViewById<TextView>(R.id.city3).text)
        main.findViewById<android.view.View>(R.id.cover3).performClick()
        val cate = next(main, CateAct::class.java)
        assertEquals(3, (shown(cate, R.id.fm_container) as PaperCateFragment).type)
        assertEquals("精美壁纸", cate.findViewById<QMUITopBar>(R.id.top_bar).titleView!!.text)
        assertEquals(wuxi, (cate.findViewById<RecyclerView>(R.id.skill_list).adapter as CateAdapter).list)
        // With ads not limited, opening the wallpapers is expected to show a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun unknownTypeGivesAnEmptyGridAndLimitedAdsNoInterstitial() {
        // Set before the activity is built, so the limit is in force during onCreate.
        AdNet.adLimit = true
        val cate = wallpapers(9).get()
        assertEquals(0, cate.findViewById<RecyclerView>(R.id.skill_list).adapter!!.itemCount)
        // Null means no dialog at all was shown during this test.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun wallpapersKeepOneGridWhenRecreated() {
        // recreate() destroys and rebuilds the activity with saved state, which exercises
        // CateAct's first-creation check.
        val cate = wallpapers(3).recreate().get()
        assertEquals(1, cate.supportFragmentManager.fragments.filterIsInstance<PaperCateFragment>().size)
    }

    @Test
    fun picturesTabShowsTheAssetListLastFirst() {
        val main = mainAt(2)
        val list = main.findViewById<RecyclerView>(R.id.skill_list).adapter as CateAdapter
        // The expected list comes from reading the asset file directly, so the test follows
        // bridge.json; the count of 4 ties it to the file's current size.
        assertEquals(AssetUtil.getBridgeData(main).reversed(), list.list)
        assertEquals(4, list.itemCount)
    }
}
