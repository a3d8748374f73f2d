package com.ixtaro.zza.act

import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.widget.QMUITopBar
import com.ixtaro.zza.R

/** Titles the screen's top_bar and gives it a back button that closes the screen. */
internal fun AppCompatActivity.titleBar(title: String) {
    val topBar = findViewById<QMUITopBar>(R.id.top_bar)
    topBar.setTitle(title)
    val back = topBar.addLeftBackImageButton()
    back.setImageResource(R.drawable.back)
    back.setOnClickListener { finish() }
}
