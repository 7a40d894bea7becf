/*
 * Syncs the cached feed after a comment deletion and then broadcasts UpdateFeed with the comment's
 * fid.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import org.greenrobot.eventbus.EventBus

internal fun deleteCommentUpdate(
    repository: WorldRepository, info:WorldCommentData.WorldCommentInfo?
){
    val feed: FeedData? = info?.fid?.let { repository.feedDataDao.getFeed(it) }
    var count :Int = 0
    if (feed != null) {
        // The server's count replaces the cached one, and a null comments_count stores 0.
        count = info?.comments_count ?: 0
    feed.comments_count = count
        repository.feedDataDao?.updateFeedData(feed)
    }
    // This is posted whether or not a cached feed was found, and with a null info the list holds a
    // single null.
    EventBus.getDefault().post(EventMessage("UpdateFeed",arrayListOf(info?.fid)))
}
