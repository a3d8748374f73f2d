/*
 * Shows the bridge data from AssetUtil as a two-column grid, with the list reversed so the last
 * entry appears first. The CateAdapter built from it is kept in cateAdapter, which is only
 * assigned in onViewCreated.
 */
package com.ixtaro.zza.main

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.ixtaro.zza.R
import com.ixtaro.zza.utils.AssetUtil
import com.ixtaro.zza.widget.CateAdapter

class BridgePicFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {

        return inflater.inflate(R.layout.fragment_bridge, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.skill_list).layoutManager =
            GridLayoutManager(context, 2)
        val bridgeData = AssetUtil.getBridgeData(activity)
        // Reversal only changes the display order: reversed() builds a new list, so the list
        // returned by getBridgeData is not modified.
        val reversedData = bridgeData.reversed().toMutableList()
        cateAdapter = CateAdapter(reversedData)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.skill_list).adapter = cateAdapter

    }

    /**
     * Lateinit: reading this before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cateAdapter: CateAdapter



}
