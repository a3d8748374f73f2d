/*
 * Shows seven fixed city cards, each made of a text label and a cover image, and opens CateAct
 * when a cover is tapped. initView runs from onViewCreated once the layout exists. For each card N
 * it sets label N, loads element 1 of the matching com.ixtaro.zza.model list into cover N with
 * Glide, and attaches a click listener to cover N. The tapped cover's number goes to CateAct as
 * the Int extra "img_type", so cover1 sends 1 and cover7 sends 7.
 */
package com.ixtaro.zza.main

import android.view.LayoutInflater
import com.ixtaro.zza.R

class CityFragment :
    androidx.fragment.app.Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        return inflater.inflate(R.layout.fm_city, container, false)
    }

    /**
     * initView is called here because requireView() throws IllegalStateException until
     * onCreateView has returned a view.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Cards are numbered 1 to 7 in the layout ids. The label text, the model list and the img_type
     * value for each number must stay in step, or the img_type sent by a tap will no longer match
     * the card shown.
     */
    private fun initView() {
        // Card 1: the label is set before its cover image is requested. Glide loads
        // asynchronously, so the image can appear after the text.
        requireView().findViewById<android.widget.TextView>(R.id.city1).text = "杭州"
        // Element 1 must exist: with fewer than two elements this throws IndexOutOfBoundsException.
        // Glide.with(this) ties the request to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(com.ixtaro.zza.model.hangzhou[1])
            .into(requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover1))
        // Cards 2 to 7 repeat card 1's pattern, each reading element 1 of its own model list under
        // the same size requirement.
        requireView().findViewById<android.widget.TextView>(R.id.city2).text = "苏州"
        com.bumptech.glide.Glide.with(this).load(com.ixtaro.zza.model.suzhou[1])
            .into(requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover2))
        requireView().findViewById<android.widget.TextView>(R.id.city3).text = "无锡"
        com.bumptech.glide.Glide.with(this).load(com.ixtaro.zza.model.wuxi[1])
            .into(requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover3))
        requireView().findViewById<android.widget.TextView>(R.id.city4).text = "南京"
        com.bumptech.glide.Glide.with(this).load(com.ixtaro.zza.model.nanjing[1])
            .into(requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover4))
        requireView().findViewById<android.widget.TextView>(R.id.city5).text = "嘉兴"
        com.bumptech.glide.Glide.with(this).load(com.ixtaro.zza.model.jiaxing[1])
            .into(requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover5))
        requireView().findViewById<android.widget.TextView>(R.id.city6).text = "黄山"
        com.bumptech.glide.Glide.with(this).load(com.ixtaro.zza.model.huangsan[1])
            .into(requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover6))
        requireView().findViewById<android.widget.TextView>(R.id.city7).text = "扬州"
        com.bumptech.glide.Glide.with(this).load(com.ixtaro.zza.model.yangzhou[1])
            .into(requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover7))
        // Each listener builds an explicit Intent with the hosting activity as context, and
        // img_type carries the card number, here 1.
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover1).setOnClickListener {
            val intent = android.content.Intent(activity, com.ixtaro.zza.act.CateAct::class.java)
            intent.putExtra("img_type", 1)
            // Fragment.startActivity throws IllegalStateException if the fragment is no longer
            // attached to a host.
            startActivity(intent)
        }
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover2).setOnClickListener {
            val intent = android.content.Intent(activity, com.ixtaro.zza.act.CateAct::class.java)
            intent.putExtra("img_type", 2)
            startActivity(intent)
        }
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover3).setOnClickListener {
            val intent = android.content.Intent(activity, com.ixtaro.zza.act.CateAct::class.java)
            intent.putExtra("img_type", 3)
            startActivity(intent)
        }
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover4).setOnClickListener {
            val intent = android.content.Intent(activity, com.ixtaro.zza.act.CateAct::class.java)
            intent.putExtra("img_type", 4)
            startActivity(intent)
        }
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover5).setOnClickListener {
            val intent = android.content.Intent(activity, com.ixtaro.zza.act.CateAct::class.java)
            intent.putExtra("img_type", 5)
            startActivity(intent)
        }
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover6).setOnClickListener {
            val intent = android.content.Intent(activity, com.ixtaro.zza.act.CateAct::class.java)
            intent.putExtra("img_type", 6)
            startActivity(intent)
        }
        // Last card: img_type 7 is the highest value this screen sends.
        requireView().findViewById<com.qmuiteam.qmui.widget.QMUIRadiusImageView2>(R.id.cover7).setOnClickListener {
            val intent = android.content.Intent(activity, com.ixtaro.zza.act.CateAct::class.java)
            intent.putExtra("img_type", 7)
            startActivity(intent)
        }
    }



}
