/*
 * Every public call opens an asset by name, reads it whole and parses it as a JSON array. Nothing
 * is cached, so each call rereads the file.
 */
package com.ixtaro.zza.utils

import android.content.Context
import com.ixtaro.zza.model.AssetItem
import org.json.JSONArray

/** Reads the app's JSON data files from its assets. */
object AssetUtil {
    fun getSkills(context: Context?) = items(context, "skills.json")

    fun getBZData(context: Context?) = items(context, "bz.json")

    fun getBridgeData(context: Context?): MutableList<String> {
        val array = read(context, "bridge.json")
        return MutableList(array.length()) { array.getString(it) }
    }

    /**
     * Each element must be an object with a title and a link, or getString throws JSONException; a
     * missing cover becomes an empty string.
     */
    private fun items(context: Context?, name: String): MutableList<AssetItem> {
        val array = read(context, name)
        return MutableList(array.length()) {
            val item = array.getJSONObject(it)
            AssetItem(item.getString("title"), item.optString("cover"), item.getString("link"))
        }
    }

    /**
     * context must be non-null; use closes the reader even when reading fails.
     */
    private fun read(context: Context?, name: String) =
        JSONArray(context!!.assets.open(name).bufferedReader().use { it.readText() })
}
