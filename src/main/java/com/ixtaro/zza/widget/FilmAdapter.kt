package com.ixtaro.zza.widget

import com.ixtaro.zza.act.Rank
import com.ixtaro.zza.ad.FeedAdWrap
import com.ixtaro.zza.adapter.CommonFeedAdapter

/** Rank rows in the given order, shown as CommonFeedAdapter's type 5. */
class FilmAdapter(list: MutableList<Rank>) :
    CommonFeedAdapter(list.map { FeedAdWrap(5, it) }.toMutableList())
