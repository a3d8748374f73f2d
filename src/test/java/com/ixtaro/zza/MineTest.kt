/*
 * Robolectric tests of the profile tab's entries: the about text, the privacy page, the feedback
 * mail, clearing cache_file_info and the share chooser. tap builds a fresh main screen for each
 * test and clicks one entry.
 */
package com.ixtaro.zza

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.ixtaro.zza.act.AboutActivity
import com.ixtaro.zza.act.FeedbackActivity
import com.ixtaro.zza.act.WebPage
import com.ixtaro.zza.model.CacheFile
import com.ixtaro.zza.model.DatabaseHelp
import com.ixtaro.zza.utils.UrlConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Returns the activity so the caller can look for the screen the click started.
     */
    private fun tap(id: Int) = mainAt(6).also { it.findViewById<android.view.View>(id).performClick() }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = next(tap(R.id.m1), AboutActivity::class.java)
        // app_name, a newline, then "v" and versionName, as AboutActivity builds it.
        assertEquals("可口的披萨店\nv1.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun privacyOpensWebPage() {
        val web = nextIntent(tap(R.id.m2))
        assertEquals(WebPage::class.java.name, web.component!!.className)
        assertEquals("用户协议与隐私与政策", web.getStringExtra("data:title"))
        // Compared with UrlConst, so the test follows the privacy address wherever it is defined.
        assertEquals(UrlConst.getAppPrivacy(), web.getStringExtra("data:link"))
    }

    @Test
    fun feedbackNeedsTextThenGoesToMail() {
        val feedback = next(tap(R.id.m3), FeedbackActivity::class.java)
        val send = feedback.findViewById<android.view.View>(R.id.btn_send)
        // Sending with nothing typed must show a toast and start nothing.
        send.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(feedback).nextStartedActivity)
        feedback.findViewById<EditText>(R.id.et_content).setText("饼底太硬")
        send.performClick()
        val mail = nextIntent(feedback)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + UrlConst.FEEDBACK_MAIL, mail.dataString)
        assertEquals("饼底太硬", mail.getStringExtra(Intent.EXTRA_TEXT))
        // Sending closes the feedback screen.
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun clearCacheEmptiesTheTableAndResetsIds() {
        val main = mainAt(6)
        val dao = DatabaseHelp.getHelp(main).getDao(CacheFile::class.java)
        // Three rows take ids 1 to 3, so a later id of 1 shows that the sequence was reset.
        repeat(3) { dao.create(CacheFile()) }
        main.findViewById<android.view.View>(R.id.m5).performClick()
        // The table is already empty right after the click.
        assertEquals(0L, dao.countOf())
        // The toast appears only after 600 ms of the main looper's clock have run.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast())
        val next = CacheFile()
        dao.create(next)
        // With the AUTOINCREMENT counter cleared, the next row starts again at 1.
        assertEquals(1, next.id)
    }

    @Test
    fun shareOpensTheChooserWithTheText() {
        val chooser = nextIntent(tap(R.id.m6))
        // The share intent sits inside a chooser under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload is deprecated on newer API levels, so the warning
        // is suppressed here.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("应用市场搜索《可口的披萨店》下载体验", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
