/*
 * Room entity for one cached page per user, keyed by userIdPage, which stores userId, page and the
 * cached data text in their own columns.
 */
package com.fenrivel.android.avatalk.db.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cache_data")
data class CacheData(
    @PrimaryKey
    var userIdPage: String = "",
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "data")
    val data: String,
    @ColumnInfo(name = "page")
    val page: Int
)
