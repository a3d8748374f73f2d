/*
 * Maps each FeedAdWrap to a row. The type code chooses the layout when a holder is created, while
 * the class of the data decides what is bound. A tap opens WebPage, with the title for AssetItem
 * rows and an empty title for Rank rows. FilmAdapter subclasses it and makes every row type 5.
 */
package com.ixtaro.zza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixtaro.zza.R
import com.ixtaro.zza.act.Rank
import com.ixtaro.zza.act.WebPage
import com.ixtaro.zza.ad.FeedAdWrap
import com.ixtaro.zza.model.AssetItem

/**
 * Rows by FeedAdWrap type: 4 is an asset video (cover and title), 5 and 6 a Rank's drawable.
 * A tap opens the row's link in WebPage.
 */
open class CommonFeedAdapter(private val list: MutableList<FeedAdWrap>) :
    RecyclerView.Adapter<CommonFeedAdapter.Holder>() {
    /**
     * A plain holder; views are looked up on each bind instead of being cached here.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = list[position].type

    override fun getItemCount() = list.size

    /**
     * Only type 4 gets item_video; 5, 6 and every other code get item_rank.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == 4) R.layout.item_video else R.layout.item_rank
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        // Type and data must agree. The AssetItem branch needs item_video's tv_title and iv_cover,
        // and the Rank branch needs item_rank's iv_img.
        when (val data = list[position].data) {
            is AssetItem -> {
                view.findViewById<TextView>(R.id.tv_title).text = data.title
                // Glide ties the load to the view, so a recycled row drops its earlier request
                // when it is bound again.
                Glide.with(view).load(data.cover).into(view.findViewById<ImageView>(R.id.iv_cover))
                view.setOnClickListener { WebPage.open(view.context, data.title, data.link) }
            }
            is Rank -> {
                view.findViewById<ImageView>(R.id.iv_img).setImageResource(data.img)
                view.setOnClickListener { WebPage.open(view.context, "", data.link) }
            }
        }
    }
}
