package com.fenrivel.android.avatalk.mvvm.world.domain

import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.mvvm.world.model.FeedPraiseModel
import org.greenrobot.eventbus.EventBus

/**
 * 喜欢或取消喜欢后的结果存储
 */
internal fun updateLikedFeed(repository: WorldRepository, fid: String, model: FeedPraiseModel?) {
    // Update local database
    val feedData = repository.feedDataDao?.getFeed(fid)
    // A missing row or a null dao skips the write, but the UpdateFeed event below is still posted.
    if (feedData != null) {
        // A null model keeps the stored values here and in thumbs_count.
        feedData.is_thumbs = model?.is_thumbs ?: feedData.is_thumbs
        feedData.thumbs_count = model?.thumbs_count ?: feedData.thumbs_count
        repository.feedDataDao?.updateFeedData(feedData)
    }
    // Notify feed updated
    EventBus.getDefault().post(EventMessage("UpdateFeed", arrayListOf(fid)))
}
