// Stand-in for the ad network's express ad: a blank view that loads nothing. A tap on it reports
// a dislike to the callback it was given, so that the app's dislike handling can run.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

class TTNativeExpressAd(context: Context) {
    val expressAdView: View = View(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120)
        setBackgroundColor(0xFFE0E0E0.toInt())
    }

    fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback) {
        expressAdView.setOnClickListener {
            callback.onShow()
            callback.onSelected(0, null, false)
        }
    }

    fun render() {}
}
