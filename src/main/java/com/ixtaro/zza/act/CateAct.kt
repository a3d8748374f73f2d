/*
 * Puts a PaperCateFragment into fm_container with the caller's img_type, or 1 when the extra is
 * missing. CityTest checks that the type arrives and that a recreation keeps a single grid.
 */
package com.ixtaro.zza.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.ixtaro.zza.R
import com.ixtaro.zza.main.PaperCateFragment

/**
 * Hosts a single PaperCateFragment and forwards the img_type extra to it as an argument.
 */
class CateAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_skill)
        // Lets the content draw under the status bar through QMUI.
        QMUIStatusBarHelper.translucent(this)
        // Adds the fragment only on first creation. After a recreation the fragment manager
        // restores the existing fragment, so adding it again would stack two.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fm_container, PaperCateFragment().apply {
                arguments = Bundle().apply {
                    putInt("img_type", intent.getIntExtra("img_type", 1))
                }
            }).commit()
    }
}
