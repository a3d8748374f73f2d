/*
 * Builds one equal-width label per entry of tabs, then selects tab 0. Selecting recolors the
 * labels and replaces main_container with a fresh fragment from that entry's factory. The label
 * index, the click index and the factory index are all the same position in tabs, so that list
 * alone fixes the order.
 */
package com.ixtaro.zza.act

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ixtaro.zza.R
import com.ixtaro.zza.main.BridgePicFragment
import com.ixtaro.zza.main.BridgeVideoFragment
import com.ixtaro.zza.main.CityFragment
import com.ixtaro.zza.main.HotpotFragment
import com.ixtaro.zza.main.MineFragment

/**
 * The start: a bottom row of tab labels; a tap shows that tab's fragment in the container.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Each pair holds a label and a constructor reference, so every selection makes a new fragment
     * instance instead of reusing one.
     */
    private val tabs = listOf<Pair<String, () -> Fragment>>(
        "首页" to ::HotpotFragment,
        "城市" to ::CityFragment,
        "图片" to ::BridgePicFragment,
        "视频" to ::BridgeVideoFragment,
        "排行" to ::RecordedTabFragment,
        "技巧" to ::SkillFragment,
        "我的" to ::MineFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        val tabBar = findViewById<LinearLayout>(R.id.tab_bar)
        // Width 0 with weight 1 splits the bar evenly among all seven labels.
        tabs.forEachIndexed { index, (label, _) ->
            tabBar.addView(TextView(this).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(0, 28, 0, 28)
                // index is captured per label, so tapping the fourth label calls select(3).
                setOnClickListener { select(index) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        select(0)
    }

    /**
     * Marks exactly one label as selected and colored, then swaps the content; MainTest relies on
     * a single selected label after each tap.
     */
    private fun select(index: Int) {
        val tabBar = findViewById<LinearLayout>(R.id.tab_bar)
        for (i in 0 until tabBar.childCount) {
            val label = tabBar.getChildAt(i) as TextView
            label.isSelected = i == index
            // The hex values are Long literals above Int.MAX_VALUE; toInt() keeps their 32 ARGB
            // bits as the Int that setTextColor takes.
            label.setTextColor(if (i == index) 0xFFD84315.toInt() else 0xFF616161.toInt())
        }
        // replace removes whatever fragment the container held. commit() is asynchronous, so the
        // new fragment appears once the main thread runs the transaction.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, tabs[index].second()).commit()
    }
}
