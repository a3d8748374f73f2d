package com.ixtaro.zza.ad

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView

class AdFeed {
    /** Receives the feed ads of whichever network answered. */
    interface OnAdListInterface {
        fun onTTAd(ads: MutableList<TTNativeExpressAd>?)
        fun onQQAd(ads: MutableList<NativeExpressADView>?)
    }
}
