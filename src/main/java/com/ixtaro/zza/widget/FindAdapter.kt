/*
 * Shows one AssetItem per platform simple_list_item_1 row and opens its link, with its title,
 * through WebPage.open. FeedTest reads the row text and checks the intent a tap starts.
 */
package com.ixtaro.zza.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtaro.zza.act.WebPage
import com.ixtaro.zza.model.AssetItem

/** One title a row; a tap opens the row's link in WebPage. */
class FindAdapter(private val list: MutableList<AssetItem>) : RecyclerView.Adapter<FindAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    /**
     * The cast works because the root of simple_list_item_1 is a TextView. The item is captured on
     * each bind, so a recycled row opens its current entry.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        (holder.itemView as TextView).text = item.title
        holder.itemView.setOnClickListener { WebPage.open(it.context, item.title, item.link) }
    }
}
