/*
 * Handles a successful comment post. It stamps the result with the reply target and publishes it
 * to the observing LiveData. Then, on the IO dispatcher, it copies the server's comment count into
 * the cached feed row and broadcasts an "UpdateFeed" event carrying the feed id. Observers get the
 * result first, because the cache write and the event run in a coroutine launched afterwards.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.mvvm.world.model.PostCommentResultModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class WorldRepositoryPostCommentCallback(private val replyCid: String,
                                         private val listModel: UnPeekLiveData<ListModel<PostCommentResultModel>>,
                                         private val viewModel: AvatalkBaseViewModel,
                                         private val repository: WorldRepository
) : (PostCommentResultModel?) -> Unit {

    override fun invoke(result: PostCommentResultModel?) {
        // The caller's reply cid overwrites the value on the result. A null result skips this and
        // is posted as a null response.
        result?.reply_cid = replyCid
        listModel.postValue(ListModel(isSuccess = true, response = result))

        // update comment count in feedList
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A null fid or a missing local feed row leaves the cache untouched, but the event
            // below is still posted.
            val feed = result?.fid?.let { repository.feedDataDao.getFeed(it) }
            if (feed != null) {
                // A null count from the server is stored as 0.
                feed.comments_count = result?.comments_count?:0
                repository.feedDataDao?.updateFeedData(feed)
            }
            val eventMessageFeedList: EventMessage<ArrayList<String?>> =
                EventMessage("UpdateFeed", arrayListOf(result?.fid))
            EventBus.getDefault().post(eventMessageFeedList)
        }
    }
}
