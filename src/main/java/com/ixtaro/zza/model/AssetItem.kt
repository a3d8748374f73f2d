package com.ixtaro.zza.model

/** A titled entry of the asset data: its cover image address and the document it opens. */
data class AssetItem(val title: String, val cover: String, val link: String)
