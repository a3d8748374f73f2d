/*
 * Holds one eagerly created instance. The banner, reward and interstitial calls each build a fresh
 * TTAdNative for the given activity and do nothing when it is null. showBanner goes through
 * loadFeed and reacts only to the onTTAd callback.
 */
package com.ixtaro.zza.ad

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView

/**
 * The app's one entry to its ads, handing each request on to the ad network (here its stand-in).
 */
class AdSdk private constructor() {
    companion object {
        private val instance = AdSdk()

        fun getInstance() = instance
    }

    /**
     * Always reports ads as open; no state changes it.
     */
    fun isAdOpen() = true

    /**
     * Asks for one feed ad and shows its express view in container; a null or empty list leaves
     * the container untouched.
     */
    fun showBanner(activity: Activity?, container: FrameLayout) {
        loadFeed(activity, 1, object : AdFeed.OnAdListInterface {
            override fun onTTAd(ads: MutableList<TTNativeExpressAd>?) {
                val ad = ads?.firstOrNull() ?: return
                // Clearing first keeps a repeated call from stacking a second ad view.
                container.removeAllViews()
                container.addView(ad.expressAdView)
                ad.render()
            }

            // The banner ignores results from the other network.
            override fun onQQAd(ads: MutableList<NativeExpressADView>?) {}
        })
    }

    fun showReward(activity: Activity?) {
        if (activity != null) TTAdNative(activity).showFullScreenAd()
    }

    /**
     * Makes the same full-screen call as showReward.
     */
    fun showNewInter(activity: Activity?) {
        if (activity != null) TTAdNative(activity).showFullScreenAd()
    }

    /**
     * count is passed on as the number of ads to request; the listener is never called when
     * activity is null.
     */
    fun loadFeed(activity: Activity?, count: Int, listener: AdFeed.OnAdListInterface) {
        if (activity != null) TTAdNative(activity).loadNativeExpressAd(count) { listener.onTTAd(it) }
    }
}
