/*
 * Shows a top bar whose back button closes the host activity, above a vertical list of skills
 * rendered by FindAdapter. fragment_find must contain both top_bar and skill_list, because
 * onViewCreated looks up both.
 */
package com.ixtaro.zza.act

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.ixtaro.zza.R
import com.ixtaro.zza.utils.AssetUtil
import com.ixtaro.zza.widget.FindAdapter

class SkillFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_find, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pressing this button finishes the whole host activity, not just the fragment. If the
        // fragment is detached, activity is null and the click does nothing.
        val backButton = requireView().findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton()
        backButton.setImageResource(R.drawable.back)
        backButton.setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<RecyclerView>(R.id.skill_list).layoutManager = LinearLayoutManager(context)
        // Rows come from AssetUtil.getSkills, read with the fragment's current context.
        requireView().findViewById<RecyclerView>(R.id.skill_list).adapter =
            FindAdapter(
                AssetUtil.getSkills(context)
            )
    }
}
