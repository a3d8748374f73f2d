package com.ixtaro.zza.model

/** Wallpaper addresses of each city; element 1 is also the city's cover. */
val hangzhou = city("hangzhou")
val suzhou = city("suzhou")
val wuxi = city("wuxi")
val nanjing = city("nanjing")
val jiaxing = city("jiaxing")
val huangsan = city("huangsan")
val yangzhou = city("yangzhou")

private fun city(name: String) = mutableListOf(
    "file:///android_asset/city/${name}1.png",
    "file:///android_asset/city/${name}2.png",
)
