/*
 * Backs a feed detail screen: it holds the current feed id and exposes one LiveData per request or
 * UI event. Each request method passes the repository itself together with the LiveData meant for
 * that request's result. The state is shared through these fields: the feed detail, the like
 * result, comment and like counters, keyboard state, follow and block results. Callers must set
 * mFeedId before calling getFeedDetail, and getCurrentFeedDetail returns only what the detail
 * LiveData currently holds.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewmodel

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.world.domain.WorldRepository
import com.fenrivel.android.avatalk.mvvm.world.model.CommentInputModel
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageDetail
import com.fenrivel.android.avatalk.mvvm.world.model.FeedPraiseModel

class FeedDetailViewModel(private val repository: WorldRepository) : AvatalkBaseViewModel() {

    /**
     * An empty mFeedId means getFeedDetail sends no request.
     */
    var mFeedId = ""
    var mCid: String? = null
    var mFirstCid: String = ""

    // 动态删除状态
    var mFeedDeleteLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取动态详情
     */
    val feedDetailLiveData: UnPeekLiveData<ListModel<FeedMessageDetail>> = UnPeekLiveData()

    /**
     * When mFeedId is still empty the call is skipped without notice, so feedDetailLiveData keeps
     * whatever value it had before.
     */
    fun getFeedDetail() {
        if (mFeedId.isNotEmpty()) {
            repository.getFeedMessageDetail(mFeedId, this, feedDetailLiveData)
        }
    }

    var likeFeedLiveData: UnPeekLiveData<ListModel<FeedPraiseModel>> = UnPeekLiveData()
    fun likeFeed(fid: String, action: String) {
        repository.like(fid, action, this, likeFeedLiveData)
    }

    // 弹起键盘
    val inputLayoutStatusLiveData = UnPeekLiveData<CommentInputModel>()

    // 提交评论
    val commentInputCompleteLiveData = UnPeekLiveData<CommentInputModel>()

    // 修改评论数量
    val commentCountChangeLiveData = UnPeekLiveData<Int>()

    // 修改点赞数量
    val praiseCountChangeLiveData = UnPeekLiveData<Int>()

    // 修改点赞状态
    val feedPraiseIconChangeLiveData = UnPeekLiveData<Boolean>()

    // 修改键盘的弹起
    val softInputHiddenLiveData = UnPeekLiveData<Boolean>()

    /**
     * postValue lets this be called from any thread; observers get the value on the main thread.
     */
    fun updateSoftInputStatus(hidden: Boolean) {
        softInputHiddenLiveData.postValue(hidden)
    }

    // 关注用户liveDate
    var followLiveData: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()

    /**
     * 关注用户
     */
    fun follow(follow_uid: String) {
        repository.follow(follow_uid, this, followLiveData)
    }

    // 拉黑用户liveDate
    val blockUserLiveData: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()

    // 拉黑该用户
    fun blockUser(uid: String) {
        // The false flag is passed to repository.blockUser unchanged; its meaning is set there.
        repository.blockUser(uid, false, this, blockUserLiveData)
    }

    /**
     * Reads the value last stored in feedDetailLiveData. This is null until a detail result
     * arrives, or when that result carries no response.
     */
    fun getCurrentFeedDetail(): FeedMessageDetail? {
        return feedDetailLiveData.value?.response
    }
}
