/*
 * Shows the app name and the installed versionName under a titled top bar with a back button; the
 * text is built once in onCreate.
 */
package com.ixtaro.zza.act

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixtaro.zza.R

/**
 * Shows the app's name and installed version.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_about)
        titleBar("关于我们")
        // Flags 0 asks for no extra package details; only versionName is read from the result.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        // MineTest expects exactly app_name, a newline, then "v" and the version, as in "v1.0".
        findViewById<TextView>(R.id.tv_version).text = getString(R.string.app_name) + "\nv" + version
    }
}
