// Stand-in for the ad network's loader, which no registry here serves: it fetches nothing. Express
// ads come back as blank views; reward and full-screen ads show a blank dialog that a tap outside it or back closes.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.app.Dialog
import android.view.View

class TTAdNative(private val activity: Activity) {
    fun loadNativeExpressAd(count: Int, listener: (MutableList<TTNativeExpressAd>) -> Unit) {
        listener(MutableList(count) { TTNativeExpressAd(activity) })
    }

    fun showFullScreenAd() {
        val dialog = Dialog(activity)
        dialog.setContentView(View(activity).apply { minimumHeight = 400; minimumWidth = 400 })
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
