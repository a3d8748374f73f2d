/*
 * Opens the system camera once when the screen is first created and puts the returned preview
 * bitmap into iv_photo. The launcher is registered as a field, so it exists before the activity
 * starts.
 */
package com.ixtaro.zza.act

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.ixtaro.zza.R

/**
 * Asks the system camera for a picture and shows the bitmap it returns.
 */
class CameraActivity : AppCompatActivity() {
    /**
     * A null bitmap means the capture was cancelled, so the image stays as it was.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) findViewById<ImageView>(R.id.iv_photo).setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_camera)
        titleBar("拍照识别")
        // Launches only on first creation; after a recreation a pending result still reaches
        // takePicture, so launching again would open a second camera.
        if (savedInstanceState == null) takePicture.launch(null)
    }
}
