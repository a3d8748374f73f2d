/*
 * Builds each cell in code as a bare ImageView, so no layout file is needed, and loads the address
 * at that position into it. list is public, and tests compare it directly.
 */
package com.ixtaro.zza.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** Grid cells, each loading one image address with Glide. */
class CateAdapter(val list: MutableList<String>) : RecyclerView.Adapter<CateAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = list.size

    /**
     * Each cell is full width and 400 px tall with 6 px margins; center-crop fills the cell and
     * trims the overflow.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400).apply { setMargins(6, 6, 6, 6) }
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast holds because every holder is made around the ImageView built above.
        Glide.with(holder.itemView).load(list[position]).into(holder.itemView as ImageView)
    }
}
