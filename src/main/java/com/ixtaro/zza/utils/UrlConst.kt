package com.ixtaro.zza.utils

object UrlConst {
    /** Where FeedbackActivity sends its mail. */
    const val FEEDBACK_MAIL = "feedback@docs.example"

    fun getAppPrivacy() = "https://docs.example/docs/privacy?from=from_copylink"
}
