package com.ixtaro.zza.ad

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdNative

class AdSdk private constructor() {
    companion object {
        private val instance = AdSdk()

        fun getInstance() = instance
    }

    fun isAdOpen() = true

    fun showBanner(activity: Activity?, container: FrameLayout) {
        loadFeed(activity, 1, object : AdFeed.OnAdListInterface {
            override fun onTTAd(ads: MutableList<com.bytedance.sdk.openadsdk.TTNativeExpressAd>?) {
                val ad = ads?.firstOrNull() ?: return
                container.removeAllViews()
                container.addView(ad.expressAdView)
                ad.render()
            }

            override fun onQQAd(ads: MutableList<com.qq.e.ads.nativ.NativeExpressADView>?) {}
        })
    }

    fun showReward(activity: Activity?) {
        if (activity != null) TTAdNative(activity).showFullScreenAd()
    }

    fun showNewInter(activity: Activity?) {
        if (activity != null) TTAdNative(activity).showFullScreenAd()
    }

    fun loadFeed(activity: Activity?, count: Int, listener: AdFeed.OnAdListInterface) {
        if (activity != null) TTAdNative(activity).loadNativeExpressAd(count) { listener.onTTAd(it) }
    }
}
