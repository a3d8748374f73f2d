package com.ixtaro.zza.act

/**
 * A drawable shown in a list and the document link its row opens.
 */
data class Rank(val img: Int, val link: String)
