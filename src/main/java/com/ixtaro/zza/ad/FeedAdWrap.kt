package com.ixtaro.zza.ad

/**
 * One row of a CommonFeedAdapter: the type picks the row's view and data is what it shows.
 */
class FeedAdWrap(val type: Int, val data: Any)
