/*
 * Robolectric tests of the home screen's entries: the recipe lists in SubAct, a document in
 * WebPage, and the camera button's path into CameraActivity. Tests that set AdNet.adLimit go
 * through the permission request; the others see the reward dialog first. CameraActivity is also
 * checked on its own for showing the bitmap it gets back.
 */
package com.ixtaro.zza

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtaro.zza.act.CameraActivity
import com.ixtaro.zza.act.MainActivity
import com.ixtaro.zza.act.SubAct
import com.ixtaro.zza.act.SubFragment
import com.ixtaro.zza.act.WebPage
import com.ixtaro.zza.ad.AdNet
import com.qmuiteam.qmui.widget.QMUITopBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Resets the shared adLimit flag so a limited test does not change the next one.
     */
    @After
    fun unlimitAds() {
        AdNet.adLimit = false
    }

    /**
     * Taps the given home entry and returns the SubAct it is expected to start.
     */
    private fun recipes(func: Int): SubAct {
        val main = mainAt(0)
        main.findViewById<android.view.View>(func).performClick()
        return next(main, SubAct::class.java)
    }

    /**
     * A missing title view or text reads as an empty string, so an untitled screen compares equal
     * to blank.
     */
    private fun title(sub: SubAct) = sub.findViewById<QMUITopBar>(R.id.top_bar).titleView?.text?.toString() ?: ""

    @Test
    fun func1ListsHomemadePizzaInOneColumnLastFirst() {
        val sub = recipes(R.id.func1)
        assertEquals("自制披萨", title(sub))
        val list = sub.findViewById<RecyclerView>(R.id.skill_list)
        // Eleven rows in a layout that is not a grid; the first row's link is checked to pin the
        // list's order.
        assertEquals(11, list.adapter!!.itemCount)
        assertFalse(list.layoutManager is GridLayoutManager)
        list.row(0).performClick()
        val web = nextIntent(sub)
        assertEquals(WebPage::class.java.name, web.component!!.className)
        assertEquals("https://docs.example/docs/pizza-a-11?from=from_copylink", web.getStringExtra("data:link"))
    }

    @Test
    fun func3ListsRecipesInTwoColumns() {
        val sub = recipes(R.id.func3)
        assertEquals("新秀菜谱", title(sub))
        val list = sub.findViewById<RecyclerView>(R.id.skill_list)
        assertEquals(12, list.adapter!!.itemCount)
        // Two spans set func3 apart from func1's single column.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        list.row(0).performClick()
        assertEquals("https://docs.example/docs/recipe-12?from=from_copylink", nextIntent(sub).getStringExtra("data:link"))
    }

    @Test
    fun recipesKeepOneListWhenRecreated() {
        val main = mainAt(0)
        main.findViewById<android.view.View>(R.id.func2).performClick()
        // Relaunches SubAct with the exact intent the tap produced, then recreates it to check
        // that only one SubFragment survives.
        val sub = Robolectric.buildActivity(SubAct::class.java, nextIntent(main)).setup().recreate().get()
        assertEquals(1, sub.supportFragmentManager.fragments.filterIsInstance<SubFragment>().size)
    }

    @Test
    fun unknownTypeHasBlankTitleAndNoRows() {
        // VIDEO_TYPE 9 matches no list, so the screen is expected to be blank.
        val intent = Intent().setClassName("com.ixtaro.zza", SubAct::class.java.name).putExtra(SubAct.VIDEO_TYPE, 9)
        val sub = Robolectric.buildActivity(SubAct::class.java, intent).setup().get()
        assertEquals("", title(sub))
        assertEquals(0, sub.findViewById<RecyclerView>(R.id.skill_list).adapter!!.itemCount)
    }

    @Test
    fun func5OpensItsDocumentInWebPage() {
        val main = mainAt(0)
        main.findViewById<android.view.View>(R.id.func5).performClick()
        val web = next(main, WebPage::class.java)
        // The shadow WebView records the last loadUrl argument, showing that WebPage loaded the
        // link it was given.
        assertEquals(
            "https://workspace.example/docs/doc1?from=from_copylink",
            shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        )
    }

    @Test
    fun firstCameraTapShowsRewardThenGrantedCameraOpens() {
        val main = mainAt(0)
        val camera = main.findViewById<android.view.View>(R.id.btn_camera)
        // Without limited ads, the first tap is expected to show a dialog and start nothing.
        camera.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(main).peekNextStartedActivity())
        // After the grant, the second tap must start CameraActivity.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        camera.performClick()
        next(main, CameraActivity::class.java)
    }

    /**
     * Drives the permission path: tap the camera, confirm the explanation dialog, then deliver the
     * given result to the activity.
     */
    private fun answerPermission(main: MainActivity, result: Int) {
        main.findViewById<android.view.View>(R.id.btn_camera).performClick()
        val explain = ShadowDialog.getLatestDialog()
        // The confirm button is found by its label inside the dialog's window.
        withText(explain.window!!.decorView, "确定")!!.performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        // CAMERA must be the first requested permission.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        nextIntent(main) // the system's permission prompt
        // Robolectric does not answer a permission request by itself, so the result is handed to
        // the activity directly with the same request code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
    }

    @Test
    fun withAdsLimitedARefusalLeadsToTheSettingsDialog() {
        AdNet.adLimit = true
        val main = mainAt(0)
        answerPermission(main, PackageManager.PERMISSION_DENIED)
        // A refusal starts nothing, and the latest dialog must hold the settings text.
        assertNull(shadowOf(main).peekNextStartedActivity())
        val settings = ShadowDialog.getLatestDialog()
        assertNotNull(withText(settings.window!!.decorView, "请打开相关相机权限保证正常使用"))
    }

    @Test
    fun withAdsLimitedAGrantOpensTheCamera() {
        AdNet.adLimit = true
        val main = mainAt(0)
        answerPermission(main, PackageManager.PERMISSION_GRANTED)
        next(main, CameraActivity::class.java)
    }

    @Test
    fun cameraShowsThePictureItGetsBack() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // setup() runs the launch in onCreate, which is recorded as an activity-for-result with
        // the capture action.
        val request = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // TakePicturePreview reads the bitmap from the result's "data" extra.
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        // assertSame checks that the very same bitmap object reached iv_photo.
        assertSame(picture, (camera.findViewById<ImageView>(R.id.iv_photo).drawable as BitmapDrawable).bitmap)
    }
}
