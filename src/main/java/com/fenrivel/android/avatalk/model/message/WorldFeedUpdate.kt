/*
 * Groups one feed update: a new-feed count defaulting to 0, updated feed records, and nullable
 * string lists for follow, unfollow, delete and report changes.
 */
package com.fenrivel.android.avatalk.model.message

import com.fenrivel.android.avatalk.db.data.FeedData

data class WorldFeedUpdate(
    var new_feed: Int? = 0,
    var update_feed: List<FeedData>? = null,
    var follow_user: List<String>? = null,
    var unfollow_user: List<String>? = null,
    var delete_feed: List<String>? = null,
    var report_feed: List<String>? = null,
)
