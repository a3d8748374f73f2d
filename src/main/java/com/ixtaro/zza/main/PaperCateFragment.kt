/*
 * Shows a two-column grid of one of seven built-in data lists, chosen by the img_type argument,
 * under a top bar with a back button. The argument is read in onCreate, an interstitial ad may be
 * requested while the view is inflated, and onViewCreated builds the CateAdapter from type.
 */
package com.ixtaro.zza.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.ixtaro.zza.R
import com.ixtaro.zza.ad.AdNet
import com.ixtaro.zza.ad.AdSdk
import com.ixtaro.zza.model.hangzhou
import com.ixtaro.zza.model.suzhou
import com.ixtaro.zza.model.wuxi
import com.ixtaro.zza.model.nanjing
import com.ixtaro.zza.model.jiaxing
import com.ixtaro.zza.model.huangsan
import com.ixtaro.zza.model.yangzhou
import com.ixtaro.zza.widget.CateAdapter

class PaperCateFragment : Fragment() {
    private lateinit var cateAdapter: CateAdapter
    var type = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments() throws if the fragment was created without a Bundle, and a Bundle
        // lacking img_type yields 1.
        type = requireArguments().getInt("img_type", 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       if (!AdNet.adLimit)
            // Runs on every view creation, so returning to this fragment from the back stack
            // requests the interstitial again unless AdNet.adLimit is set.
            AdSdk.getInstance().showNewInter(activity)
        return inflater.inflate(R.layout.fragment_find, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.skill_list)
            .layoutManager = GridLayoutManager(context, 2)
        // Every branch assigns the lateinit adapter, so it is set before being attached to the
        // list. Example: type 4 uses nanjing, while type 0 or 8 falls to else and shows an empty
        // grid.
        when(type){
            1 -> cateAdapter = CateAdapter(hangzhou)
            2 -> cateAdapter = CateAdapter(suzhou)
            3 -> cateAdapter = CateAdapter(wuxi)
            4 -> cateAdapter = CateAdapter(nanjing)
            5 -> cateAdapter = CateAdapter(jiaxing)
            6 -> cateAdapter = CateAdapter(huangsan)
            7 -> cateAdapter = CateAdapter(yangzhou)
            else -> cateAdapter = CateAdapter(arrayListOf())
        }
        requireView().findViewById<RecyclerView>(R.id.skill_list).adapter = cateAdapter

        requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("精美壁纸")
        val back = requireView().findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton()
        back.setImageResource(R.drawable.back)
        back.setOnClickListener {
            // Finishes the whole host activity rather than popping this fragment.
            activity?.finish()
        }
    }
}
