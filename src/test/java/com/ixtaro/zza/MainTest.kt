/*
 * Walks every tab of MainActivity in order and checks that its label shows the matching fragment
 * class and is the only selected label. The list here must follow the order of MainActivity's
 * tabs.
 */
package com.ixtaro.zza

import android.widget.LinearLayout
import com.ixtaro.zza.act.RecordedTabFragment
import com.ixtaro.zza.act.SkillFragment
import com.ixtaro.zza.main.BridgePicFragment
import com.ixtaro.zza.main.BridgeVideoFragment
import com.ixtaro.zza.main.CityFragment
import com.ixtaro.zza.main.HotpotFragment
import com.ixtaro.zza.main.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Test
    fun startsOnHomeAndEachTabShowsItsFragment() {
        val main = mainAt(0)
        val tabs = listOf(
            HotpotFragment::class, CityFragment::class, BridgePicFragment::class, BridgeVideoFragment::class,
            RecordedTabFragment::class, SkillFragment::class, MineFragment::class
        )
        val bar = main.findViewById<LinearLayout>(R.id.tab_bar)
        // One label per fragment class.
        assertEquals(tabs.size, bar.childCount)
        tabs.forEachIndexed { index, type ->
            bar.getChildAt(index).performClick()
            // commit() is asynchronous, so the container is checked only after idle().
            idle()
            assertEquals(type, shown(main, R.id.main_container)!!::class)
            assertTrue(bar.getChildAt(index).isSelected)
            // Exactly one label may be selected at a time.
            assertEquals(1, (0 until bar.childCount).count { bar.getChildAt(it).isSelected })
        }
    }
}
