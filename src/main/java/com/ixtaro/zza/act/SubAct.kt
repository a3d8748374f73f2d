/*
 * Hosts a SubFragment under a translucent status bar and passes it the VIDEO_TYPE int from the
 * launching intent, which defaults to 1 when absent.
 */
package com.ixtaro.zza.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.ixtaro.zza.R

class SubAct : AppCompatActivity() {
    companion object {
        const val VIDEO_TYPE = "video_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_skill)
        QMUIStatusBarHelper.translucent(this)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fm_container, SubFragment().apply {
                arguments = Bundle().apply {
                    putInt(VIDEO_TYPE, intent.getIntExtra(VIDEO_TYPE, 1))
                }
            }).commit()
    }
}
