/*
 * Lists the BZ data from AssetUtil in reverse order, with each item wrapped in a FeedAdWrap, and
 * separately requests one feed ad from AdSdk to fill the ad_banner container. The list is shown at
 * once, but the ad arrives later through the OnAdListInterface callback. That callback only acts
 * on the TTNativeExpressAd path and ignores onQQAd. Because it can fire after the fragment's view
 * is gone, all banner access goes through the nullable view.
 */
package com.ixtaro.zza.main

import android.view.LayoutInflater
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView
import com.ixtaro.zza.R
import com.ixtaro.zza.ad.AdFeed
import com.ixtaro.zza.ad.AdSdk
import com.ixtaro.zza.ad.FeedAdWrap
import com.ixtaro.zza.adapter.CommonFeedAdapter
import com.ixtaro.zza.utils.AssetUtil

class BridgeVideoFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        return inflater.inflate(R.layout.fragment_bridge_video, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_list).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_list).isNestedScrollingEnabled = false
        val bzData = AssetUtil.getBZData(activity)
        val reversedData = bzData.map {
            FeedAdWrap(4, it)
        }.reversed().toMutableList()
        val adapter = CommonFeedAdapter(reversedData)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_list).adapter = adapter
        
        AdSdk.getInstance().loadFeed(activity, 1, object : AdFeed.OnAdListInterface {
            override fun onTTAd(ads: MutableList<TTNativeExpressAd>?) {
                // A null or empty result leaves the banner untouched, and only the first ad is
                // used even if more were returned.
                if (ads == null || ads.size <= 0) return
                val ttAd = ads[0]
                ttAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {
                        //监听show
                    }

                    // Once the user picks a dislike reason, the banner is emptied so the ad
                    // disappears.
                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        view?.findViewById<android.widget.FrameLayout>(R.id.ad_banner)?.removeAllViews()
                    }

                    override fun onCancel() {
                        //监听cancel关闭广告
                    }
                })
                // An Android View can have only one parent, so the ad view is detached from any
                // earlier container before addView. This clears every child of that old parent,
                // not just the ad.
                if (ttAd.expressAdView.parent != null) {
                    (ttAd.expressAdView.parent as android.view.ViewGroup).removeAllViews()
                }
                view?.findViewById<android.widget.FrameLayout>(R.id.ad_banner)?.removeAllViews()
                view?.findViewById<android.widget.FrameLayout>(R.id.ad_banner)?.addView(ttAd.expressAdView)
                // render() is called only after the ad view is attached to the banner.
                ttAd.render()
            }

            override fun onQQAd(ads: MutableList<NativeExpressADView>?) {}

        })
        
    }

}
