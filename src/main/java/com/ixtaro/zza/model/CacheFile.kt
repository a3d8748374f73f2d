package com.ixtaro.zza.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/** A row of cache_file_info; ids come from SQLite's AUTOINCREMENT sequence. */
@DatabaseTable(tableName = "cache_file_info")
class CacheFile {
    @DatabaseField(generatedId = true)
    var id: Int = 0
}
