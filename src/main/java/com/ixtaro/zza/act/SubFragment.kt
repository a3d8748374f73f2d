/*
 * Shows one of four fixed image-and-link lists, chosen by a type number that the host passes in
 * the arguments under SubAct.VIDEO_TYPE. onCreate stores that number before onViewCreated reads
 * it, so the choice depends on that callback order. Types 1 and 2 use a one-column list and types
 * 3 and 4 a two-column grid, each with its own top-bar title. Each type's links are paired by
 * index with its drawable list, wrapped in FeedAdWrap and handed to a CommonFeedAdapter kept in
 * feedAdapter. Any other type gives an empty title and an empty adapter.
 */
package com.ixtaro.zza.act

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.ixtaro.zza.R
import com.ixtaro.zza.ad.FeedAdWrap
import com.ixtaro.zza.adapter.CommonFeedAdapter

class SubFragment : Fragment() {
    /**
     * Images for type 1, in the same order as its 11 links. mapIndexed reads index i here for link
     * i, so this list must hold at least as many entries as there are links.
     */
    var pizzazz = mutableListOf(
        R.drawable.pizzzazz1,
        R.drawable.pizzzazz2,
        R.drawable.pizzzazz3,
        R.drawable.pizzzazz4,
        R.drawable.pizzzazz5,
        R.drawable.pizzzazz6,
        R.drawable.pizzzazz7,
        R.drawable.pizzzazz8,
        R.drawable.pizzzazz9,
        R.drawable.pizzzazz10,
        R.drawable.pizzzazz11
    )
    /**
     * Images for type 2, also 11 entries, matched by index to the type-2 links.
     */
    var pizzacoco = mutableListOf(
        R.drawable.pizzacoco1,
        R.drawable.pizzacoco2,
        R.drawable.pizzacoco3,
        R.drawable.pizzacoco4,
        R.drawable.pizzacoco5,
        R.drawable.pizzacoco6,
        R.drawable.pizzacoco7,
        R.drawable.pizzacoco8,
        R.drawable.pizzacoco9,
        R.drawable.pizzacoco10,
        R.drawable.pizzacoco11
    )
    /**
     * Images for type 3, 12 entries for the 12 grid links.
     */
    var xxcp = mutableListOf(
        R.drawable.xxcp1,
        R.drawable.xxcp2,
        R.drawable.xxcp3,
        R.drawable.xxcp4,
        R.drawable.xxcp5,
        R.drawable.xxcp6,
        R.drawable.xxcp7,
        R.drawable.xxcp8,
        R.drawable.xxcp9,
        R.drawable.xxcp10,
        R.drawable.xxcp11,
        R.drawable.xxcp12,
    )
    /**
     * Images for type 4, 12 entries, paired by index in the same way.
     */
    var slsc = mutableListOf(
        R.drawable.slsc1,
        R.drawable.slsc2,
        R.drawable.slsc3,
        R.drawable.slsc4,
        R.drawable.slsc5,
        R.drawable.slsc6,
        R.drawable.slsc7,
        R.drawable.slsc8,
        R.drawable.slsc9,
        R.drawable.slsc10,
        R.drawable.slsc11,
        R.drawable.slsc12,
    )
    /**
     * onCreate always overwrites this value. If the key is missing, getInt yields 0, which falls
     * into the else branches below.
     */
    var type = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_learn, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments bundle. SubAct always supplies
        // one.
        type = requireArguments().getInt(SubAct.VIDEO_TYPE)
    }

    /**
     * Stays null until onViewCreated runs. A new adapter replaces it each time the view is
     * recreated, and the field outlives the view between those calls.
     */
    var feedAdapter: CommonFeedAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks the top-bar title by type. For a type such as 0 or 5, the title is set to an empty
        // string rather than left as the layout had it.
        when (type) {
            1 -> {
                requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("自制披萨")
            }
            2 -> {
                requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("热门可口披萨")
            }
            3 -> {
                requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("新秀菜谱")
            }
            4 -> {
                requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("时令食材")
            }
            else -> {
                requireView().findViewById<QMUITopBar>(R.id.top_bar).setTitle("")
            }
        }
        // The back button is added only when the host is not MainActivity, for example inside
        // SubAct, where finish closes that host activity.
        if (activity !is MainActivity) {
            val backButton =
                requireView().findViewById<QMUITopBar>(R.id.top_bar).addLeftBackImageButton()
            backButton.setImageResource(R.drawable.back_white)
            backButton.setOnClickListener {
                activity?.finish()
            }
        }
        // Each link is paired with the image at the same index; the list is shown in reverse order
        when (type) {
            1 -> {
                requireView().findViewById<RecyclerView>(R.id.skill_list).layoutManager =
                    LinearLayoutManager(context)
                // mapIndexed pairs index 0 with pizzazz1 and the first link, up to index 10 with
                // pizzazz11. After reversed(), adapter position 0 holds pizzazz11 with the
                // eleventh link, and position 10 holds pizzazz1.
                feedAdapter = CommonFeedAdapter(
                    listOf(
                        "https://docs.example/docs/pizza-a-01?from=from_copylink",
                        "https://docs.example/docs/pizza-a-02?from=from_copylink",
                        "https://docs.example/docs/pizza-a-03?from=from_copylink",
                        "https://docs.example/docs/pizza-a-04?from=from_copylink",
                        "https://docs.example/docs/pizza-a-05?from=from_copylink",
                        "https://docs.example/docs/pizza-a-06?from=from_copylink",
                        "https://docs.example/docs/pizza-a-07?from=from_copylink",
                        "https://docs.example/docs/pizza-a-08?from=from_copylink",
                        "https://docs.example/docs/pizza-a-09?from=from_copylink",
                        "https://docs.example/docs/pizza-a-10?from=from_copylink",
                        "https://docs.example/docs/pizza-a-11?from=from_copylink",
                    ).mapIndexed { index, string ->
                        FeedAdWrap(5, Rank(pizzazz[index], string))
                    }.reversed().toMutableList()
                )
            }
            // Built the same way as type 1, but with pizzacoco images and their own 11 links.
            2 -> {
                requireView().findViewById<RecyclerView>(R.id.skill_list).layoutManager =
                    LinearLayoutManager(context)
                feedAdapter = CommonFeedAdapter(
                    listOf(
                        "https://docs.example/docs/pizza-b-01?from=from_copylink",
                        "https://docs.example/docs/pizza-b-02?from=from_copylink",
                        "https://docs.example/docs/pizza-b-03?from=from_copylink",
                        "https://docs.example/docs/pizza-b-04?from=from_copylink",
                        "https://docs.example/docs/pizza-b-05?from=from_copylink",
                        "https://docs.example/docs/pizza-b-06?from=from_copylink",
                        "https://docs.example/docs/pizza-b-07?from=from_copylink",
                        "https://docs.example/docs/pizza-b-08?from=from_copylink",
                        "https://docs.example/docs/pizza-b-09?from=from_copylink",
                        "https://docs.example/docs/pizza-b-10?from=from_copylink",
                        "https://docs.example/docs/pizza-b-11?from=from_copylink",
                    ).mapIndexed { index, string ->
                        FeedAdWrap(5, Rank(pizzacoco[index], string))
                    }.reversed().toMutableList()
                )
            }
            // Uses two columns. With the default span size of one cell per item, the 12 items fill
            // 6 rows.
            3 -> {
                requireView().findViewById<RecyclerView>(R.id.skill_list).layoutManager =
                    GridLayoutManager(
                        context, 2
                    )
                // FeedAdWrap receives 6 here, where the one-column lists pass 5. The 12 links map
                // to xxcp by index and are reversed as in type 1.
                feedAdapter = CommonFeedAdapter(
                    listOf(
                        "https://docs.example/docs/recipe-01?from=from_copylink",
                        "https://docs.example/docs/recipe-02?from=from_copylink",
                        "https://docs.example/docs/recipe-03?from=from_copylink",
                        "https://docs.example/docs/recipe-04?from=from_copylink",
                        "https://docs.example/docs/recipe-05?from=from_copylink",
                        "https://docs.example/docs/recipe-06?from=from_copylink",
                        "https://docs.example/docs/recipe-07?from=from_copylink",
                        "https://docs.example/docs/recipe-08?from=from_copylink",
                        "https://docs.example/docs/recipe-09?from=from_copylink",
                        "https://docs.example/docs/recipe-10?from=from_copylink",
                        "https://docs.example/docs/recipe-11?from=from_copylink",
                        "https://docs.example/docs/recipe-12?from=from_copylink",
                    ).mapIndexed { index, string ->
                        FeedAdWrap(6, Rank(xxcp[index], string))
                    }.reversed().toMutableList()
                )
            }
            4 -> {
                requireView().findViewById<RecyclerView>(R.id.skill_list).layoutManager =
                    GridLayoutManager(
                        context, 2
                    )
                // Uses the same two-column grid and index pairing, here with the slsc images.
                feedAdapter = CommonFeedAdapter(
                    listOf(
                        "https://docs.example/docs/seasonal-01?from=from_copylink",
                        "https://docs.example/docs/seasonal-02?from=from_copylink",
                        "https://docs.example/docs/seasonal-03?from=from_copylink",
                        "https://docs.example/docs/seasonal-04?from=from_copylink",
                        "https://docs.example/docs/seasonal-05?from=from_copylink",
                        "https://docs.example/docs/seasonal-06?from=from_copylink",
                        "https://docs.example/docs/seasonal-07?from=from_copylink",
                        "https://docs.example/docs/seasonal-08?from=from_copylink",
                        "https://docs.example/docs/seasonal-09?from=from_copylink",
                        "https://docs.example/docs/seasonal-10?from=from_copylink",
                        "https://docs.example/docs/seasonal-11?from=from_copylink",
                        "https://docs.example/docs/seasonal-12?from=from_copylink",
                    ).mapIndexed { index, string ->
                        FeedAdWrap(6, Rank(slsc[index], string))
                    }.reversed().toMutableList()
                )
            }
            else -> {
                // No layout manager is set on this path, and the adapter starts with an empty
                // list.
                feedAdapter = CommonFeedAdapter(
                    arrayListOf()
                )
            }
        }
        // The adapter is attached after the layout manager, once per view creation, for every type
        // including the empty one.
        requireView().findViewById<RecyclerView>(R.id.skill_list).adapter = feedAdapter
    }
}
