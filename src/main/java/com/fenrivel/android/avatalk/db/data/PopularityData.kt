package com.fenrivel.android.avatalk.db.data

/**
 * uid is a required String here, unlike FeedHistory's Int uid.
 */
data class PopularityData (
        val _id: Int = 0,
        var uid: String,
        var dao_id: Int = 0,
        var dao_popularity: Int = 0
)
