/*
 * Robolectric tests of the list screens: videos, the ad banner, rank rows and skill titles. Each
 * is checked by row count, its first row and the WebPage intent a tap starts.
 */
package com.ixtaro.zza

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtaro.zza.act.WebPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @Test
    fun videoTabListsAssetVideosLastFirstAndOpensThem() {
        val main = mainAt(3)
        val list = main.findViewById<RecyclerView>(R.id.video_list)
        // Three video rows; the first must carry the expected title.
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.row(0)
        assertEquals("家庭烤箱做披萨", row.findViewById<TextView>(R.id.tv_title).text)
        row.performClick()
        val web = nextIntent(main)
        // The component class shows the tap went through WebPage.open.
        assertEquals(WebPage::class.java.name, web.component!!.className)
        assertEquals("家庭烤箱做披萨", web.getStringExtra("data:title"))
        assertEquals("https://docs.example/docs/video-03?from=from_copylink", web.getStringExtra("data:link"))
    }

    @Test
    fun videoTabAdIsClearedByADislike() {
        val banner = mainAt(3).findViewById<FrameLayout>(R.id.ad_banner)
        // Exactly one ad view is expected after loading, since showBanner clears the container
        // before adding it.
        assertEquals(1, banner.childCount)
        // Clicking the ad view is expected to remove it and leave the container empty.
        banner.getChildAt(0).performClick()
        assertEquals(0, banner.childCount)
    }

    @Test
    fun rankTabShowsTenRowsRank01First() {
        val main = mainAt(4)
        val list = main.findViewById<RecyclerView>(R.id.record_list)
        // Ten Rank rows; the first row must open the rank01 document.
        assertEquals(10, list.adapter!!.itemCount)
        list.row(0).performClick()
        assertEquals("https://docs.example/docs/rank01?from=from_copylink", nextIntent(main).getStringExtra("data:link"))
    }

    @Test
    fun skillsTabListsTitlesAndOpensThem() {
        val main = mainAt(5)
        val list = main.findViewById<RecyclerView>(R.id.skill_list)
        assertEquals(4, list.adapter!!.itemCount)
        // The row itself must be a TextView, so the title is read straight from it.
        val row = list.row(0) as TextView
        assertEquals("披萨饼底如何更酥脆", row.text)
        row.performClick()
        val web = nextIntent(main)
        assertEquals("披萨饼底如何更酥脆", web.getStringExtra("data:title"))
        assertEquals("https://docs.example/docs/skill-01?from=from_copylink", web.getStringExtra("data:link"))
    }
}
