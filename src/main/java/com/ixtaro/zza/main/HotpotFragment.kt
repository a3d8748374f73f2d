/*
 * Builds a home screen whose tiles open other screens and whose camera button runs an
 * ad-then-permission flow before opening CameraActivity. onViewCreated wires every click listener
 * through initEvent and then asks AdSdk to place a banner in ad_container1. The camera path is
 * btn_camera, then showPermissionIntentDialog, then checkAndRequestCameraPermission, then
 * requestCameraPermissionLauncher. The first tap may show a reward ad instead. The launcher's
 * callback either opens the camera or shows showPermissionDeniedDialog. The counter cnt is the
 * only state the listeners share.
 */
package com.ixtaro.zza.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.ixtaro.zza.R
import com.ixtaro.zza.act.CameraActivity
import com.ixtaro.zza.act.SubAct
import com.ixtaro.zza.act.WebPage
import com.ixtaro.zza.ad.AdNet
import com.ixtaro.zza.ad.AdSdk

class HotpotFragment : Fragment() {
    /**
     * Counts reward ads shown from the camera button, so only the first qualifying tap shows an
     * ad. It is reset only when a new fragment instance is created, so later taps go straight to
     * the permission flow.
     */
    var cnt=0
    /**
     * Registered in the property initializer because AndroidX requires registerForActivityResult
     * before the fragment reaches STARTED, and registering later, such as inside a click listener,
     * throws. Launching it shows the system camera prompt and passes the user's choice to the
     * lambda.
     */
    private val requestCameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Granted: open the camera screen, the same target as the already-granted shortcuts
            // below.
            startActivity(Intent(activity, CameraActivity::class.java))
        } else {
            // 权限被拒绝
            showPermissionDeniedDialog()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_v14, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has returned the inflated layout, so every requireView() lookup
        // in initEvent and in the banner call finds its views.
        initEvent()
        AdSdk.getInstance().showBanner(
            activity,
            requireView().findViewById<FrameLayout>(R.id.ad_container1)
        )
    }

    private fun initEvent() {
        requireView().findViewById<ImageView>(R.id.banner).setOnClickListener {
            AdSdk.getInstance().showReward(activity)
        }
        requireView().findViewById<LinearLayout>(R.id.func1).setOnClickListener {
            // Tiles func1 to func4 all open SubAct and differ only by the VIDEO_TYPE extra, 1 to
            // 4.
            val targetActivity = Intent(activity, SubAct::class.java)
            targetActivity.putExtra(SubAct.VIDEO_TYPE, 1)
            startActivity(targetActivity)
        }
        requireView().findViewById<LinearLayout>(R.id.func2).setOnClickListener {
            val targetActivity = Intent(activity, SubAct::class.java)
            targetActivity.putExtra(SubAct.VIDEO_TYPE, 2)
            startActivity(targetActivity)
        }
        requireView().findViewById<LinearLayout>(R.id.func3).setOnClickListener {
            val targetActivity = Intent(activity, SubAct::class.java)
            targetActivity.putExtra(SubAct.VIDEO_TYPE, 3)
            startActivity(targetActivity)
        }
        requireView().findViewById<LinearLayout>(R.id.func4).setOnClickListener {
            val targetActivity = Intent(activity, SubAct::class.java)
            targetActivity.putExtra(SubAct.VIDEO_TYPE, 4)
            startActivity(targetActivity)
        }
        requireView().findViewById<ImageView>(R.id.func5).setOnClickListener {
            // Tiles func5 to func10 open WebPage with an empty title and a fixed link.
            // context?.startActivity does nothing if the fragment is detached, while the
            // fragment's own startActivity used by the other tiles would throw.
            val targetActivity = Intent(context, WebPage::class.java)
            targetActivity.putExtra("data:title", "")
            targetActivity.putExtra("data:link", "https://workspace.example/docs/doc1?from=from_copylink")
            context?.startActivity(targetActivity)
        }

        requireView().findViewById<ImageView>(R.id.func6).setOnClickListener {
            val targetActivity = Intent(context, WebPage::class.java)
            targetActivity.putExtra("data:title", "")
            targetActivity.putExtra("data:link", "https://workspace.example/docs/doc2?from=from_copylink")
            context?.startActivity(targetActivity)
        }

        requireView().findViewById<ImageView>(R.id.func7).setOnClickListener {
            val targetActivity = Intent(context, WebPage::class.java)
            targetActivity.putExtra("data:title", "")
            targetActivity.putExtra("data:link", "https://workspace.example/docs/doc3?from=from_copylink")
            context?.startActivity(targetActivity)
        }

       requireView().findViewById<ImageView>(R.id.func8).setOnClickListener {
            val targetActivity = Intent(context, WebPage::class.java)
            targetActivity.putExtra("data:title", "")
            targetActivity.putExtra("data:link", "https://workspace.example/docs/doc4?from=from_copylink")
            context?.startActivity(targetActivity)
        }

        requireView().findViewById<ImageView>(R.id.func9).setOnClickListener {
            val targetActivity = Intent(context, WebPage::class.java)
            targetActivity.putExtra("data:title", "")
            targetActivity.putExtra("data:link", "https://workspace.example/docs/doc5?from=from_copylink")
            context?.startActivity(targetActivity)
        }

        requireView().findViewById<ImageView>(R.id.func10).setOnClickListener {
            val targetActivity = Intent(context, WebPage::class.java)
            targetActivity.putExtra("data:title", "")
            targetActivity.putExtra("data:link", "https://workspace.example/docs/doc6?from=from_copylink")
            context?.startActivity(targetActivity)
        }



        requireView().findViewById<QMUIRoundFrameLayout>(R.id.btn_camera).setOnClickListener {
            // An ad is shown only when all three hold: no ad yet (cnt == 0), ads enabled in AdSdk,
            // and AdNet.adLimit false. Example: with ads on, the first tap shows the reward ad,
            // sets cnt to 1 and does not open the camera. The second tap fails cnt == 0 and enters
            // the permission flow.
            if (cnt == 0 && AdSdk.getInstance().isAdOpen() && !AdNet.adLimit) {
                cnt++

                AdSdk.getInstance().showReward(activity)
            } else {
                showPermissionIntentDialog()
            }
        }
    }

    /**
     * Skips the dialog when CAMERA is already granted. Otherwise it explains why the permission is
     * needed and requests it only if the user confirms; cancel just closes the dialog.
     */
    private fun showPermissionIntentDialog() {
        // 检查当前是否已经有权限
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            startActivity(Intent(activity, CameraActivity::class.java))
            return
        }

        // 显示解释对话框
        QMUIDialog.MessageDialogBuilder(activity)
            .setMessage("需要使用相机权限以提供拍照识别功能，请允许授权")
            .addAction(QMUIDialogAction("取消") { dialog, _ ->
                dialog.dismiss()
            })
            .addAction(QMUIDialogAction("确定") { dialog, _ ->
                dialog.dismiss()
                // Deferred to the confirm action so the system prompt appears only after the
                // explanation.
                checkAndRequestCameraPermission()
            })
            .create()
            .show()
    }

    /**
     * Rechecks the permission because it may have changed while the explanation dialog was open. A
     * null context, for example after detaching, makes the call do nothing.
     */
    private fun checkAndRequestCameraPermission() {
        // 再次检查权限
        context?.let { ctx ->
            when {
                ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // 已获得权限，打开相机
                    startActivity(Intent(activity, CameraActivity::class.java))
                }
                else -> {
                    // 请求权限
                    requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }

    /**
     * Shown when the user denies the prompt. Confirm opens this app's system settings page, the
     * remaining way to grant the permission once the system no longer shows the prompt.
     */
    private fun showPermissionDeniedDialog() {
        QMUIDialog.MessageDialogBuilder(activity)
            .setMessage("请打开相关相机权限保证正常使用")
            .addAction(QMUIDialogAction("取消") { dialog, _ ->
                dialog.dismiss()
            })
            .addAction(QMUIDialogAction("确定") { dialog, _ ->
                dialog.dismiss()
                AppUtils.launchAppDetailsSettings()
            })
            .create()
            .show()
    }
}
