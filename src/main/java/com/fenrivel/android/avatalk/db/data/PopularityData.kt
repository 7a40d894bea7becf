/*
 * Room table popularity_data pairing a uid with a dao_id and a dao_popularity.
 */
package com.fenrivel.android.avatalk.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only _id is unique, so a uid may repeat.
 */
@Entity(tableName = "popularity_data")
data class PopularityData (
        @PrimaryKey(autoGenerate = true)
        val _id: Int = 0,
        var uid: String,
        var dao_id: Int = 0,
        var dao_popularity: Int = 0
)
