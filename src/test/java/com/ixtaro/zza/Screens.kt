package com.ixtaro.zza

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtaro.zza.act.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity and taps the tab label at [tab]. */
fun mainAt(tab: Int): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<LinearLayout>(R.id.tab_bar).getChildAt(tab).performClick()
    idle()
    return main
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun shown(activity: AppCompatActivity, container: Int): Fragment? =
    activity.supportFragmentManager.findFragmentById(container)

/** The activity the last tap asked for, started as the system would start it. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    require(intent.component?.className == type.name) { "started $intent" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun nextIntent(from: Activity): Intent = shadowOf(from).nextStartedActivity

fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The first view in [root] showing [text], for controls that have no id. */
fun withText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
    else -> null
}
