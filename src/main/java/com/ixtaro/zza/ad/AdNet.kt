package com.ixtaro.zza.ad

object AdNet {
    /** When set, the optional ads (reward before the camera, interstitial on wallpapers) stay off. */
    var adLimit = false
}
