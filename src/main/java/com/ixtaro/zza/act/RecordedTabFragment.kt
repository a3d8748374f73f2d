/*
 * Shows a fixed vertical list of ten Rank entries through a FilmAdapter, each pairing one of the
 * drawables r1 to r10 with a document link. onCreateView inflates fragment_recorded2, and
 * onViewCreated then looks up record_list in that view, so the layout must hold a RecyclerView
 * with that id. Nothing is loaded at run time, and this fragment never changes the list after
 * setting it.
 */
package com.ixtaro.zza.act

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtaro.zza.R
import com.ixtaro.zza.widget.FilmAdapter

class RecordedTabFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recorded2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a vertical LinearLayoutManager built from the fragment's context. requireView()
        // here returns the same view passed in, because onCreateView has already returned it.
        requireView().findViewById<RecyclerView>(R.id.record_list).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context)
        // With nested scrolling off, the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.record_list).isNestedScrollingEnabled = false
        // Entries appear in the order written, with r1 first. The list is rebuilt and a new
        // adapter is attached each time the view is created.
        requireView().findViewById<RecyclerView>(R.id.record_list).adapter =
            FilmAdapter(
                mutableListOf(
                    Rank(
                        R.drawable.r1,
                        "https://docs.example/docs/rank01?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r2,
                        "https://docs.example/docs/rank02?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r3,
                        "https://docs.example/docs/rank03?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r4,
                        "https://docs.example/docs/rank04?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r5,
                        "https://docs.example/docs/rank05?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r6,
                        "https://docs.example/docs/rank06?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r7,
                        "https://docs.example/docs/rank07?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r8,
                        "https://docs.example/docs/rank08?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r9,
                        "https://docs.example/docs/rank09?from=from_copylink"
                    ),
                    Rank(
                        R.drawable.r10,
                        "https://docs.example/docs/rank10?from=from_copylink"
                    ),
                )
            )
    }
}
