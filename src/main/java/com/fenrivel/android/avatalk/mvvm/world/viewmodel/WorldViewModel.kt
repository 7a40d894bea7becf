/*
 * WorldViewModel hands the screen's requests for world feeds, topic feeds, likes, comments,
 * follows, blocks, fan and follow lists and feed messages to WorldRepository, each time passing
 * this ViewModel and one of its LiveData fields along with the request. It also subscribes to the
 * default EventBus from construction until onCleared and turns broadcast events into LiveData
 * values. The "UpdateFeed" and "UpdateFeedUser" events carry only ids, which are looked up in the
 * repository's local feed and user DAOs on the IO dispatcher before one combined result is set.
 * mFeedsCommentInfo is shared by the three feed-loading methods, so its observers see results from
 * all of them.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.event.BaseEvent
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.model.FeedInfo
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.message.WorldFeedUpdate
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextUrlConstant
import com.fenrivel.android.avatalk.mvvm.world.domain.WorldRepository
import com.fenrivel.android.avatalk.mvvm.world.model.FansListInfo
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageDetail
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageList
import com.fenrivel.android.avatalk.mvvm.world.model.FeedPraiseModel
import com.fenrivel.android.avatalk.mvvm.world.model.FollowListInfo
import com.fenrivel.android.avatalk.mvvm.world.model.FollowMicListInfo
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldLikeList
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorldViewModel(private val repository: WorldRepository) : AvatalkBaseViewModel() {

    /**
     * The factory ignores modelClass and always builds a WorldViewModel around the given
     * repository. Because of the unchecked cast, asking it for another ViewModel class does not
     * fail here but later, where the result is used as that class.
     */
    open class ViewModelFactory(private val repository: WorldRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WorldViewModel(repository = repository) as T
        }
    }

    /**
     * The show_type parameter of getWorldFeeds shadows this property, so that method passes its
     * own argument (default "") and never reads this value.
     */
    var show_type: String = "square"
    val tabSwitchLoadData: UnPeekLiveData<Boolean> = UnPeekLiveData()

    var listModelGetCommentList: UnPeekLiveData<ListModel<WorldCommentData>> = UnPeekLiveData()
    var listModelPostComment: UnPeekLiveData<ListModel<WorldCommentData.WorldCommentInfo>> = UnPeekLiveData()
    var listModelblockUser: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()
    var listModelUnblockUser: UnPeekLiveData<ListModel<Any>> = UnPeekLiveData()
    var mFeedsCommentInfo: UnPeekLiveData<ListModel<WorldListDataWithAction>> = UnPeekLiveData()
    var listModelFollowUser: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()
    var listModelunFollowUser: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()
    var listModeLikeUser: UnPeekLiveData<ListModel<FeedPraiseModel>> = UnPeekLiveData()
    var listModeLikeList: UnPeekLiveData<ListModel<WorldLikeList>> = UnPeekLiveData()
    var listModeDeleteComment: UnPeekLiveData<ListModel<WorldCommentData.WorldCommentInfo>> = UnPeekLiveData()
    var listModeFollowList: UnPeekLiveData<ListModel<FollowListInfo>> = UnPeekLiveData()
    var listModeFansList: UnPeekLiveData<ListModel<FansListInfo>> = UnPeekLiveData()
    var listModeFeedsList: UnPeekLiveData<ListModel<WorldListData>> = UnPeekLiveData()
    var listModeDeleteFeeds: UnPeekLiveData<FeedInfo> = UnPeekLiveData()
    var listModeBlockUser: UnPeekLiveData<UserInfo> = UnPeekLiveData()
    var listModeUpdateSexLogic: UnPeekLiveData<Any> = UnPeekLiveData()
    var listModeWorldFeedUpdate: UnPeekLiveData<WorldFeedUpdate> = UnPeekLiveData()

    /**
     * These event-driven fields are plain MutableLiveData, so an observer that attaches later
     * still receives the last value set, unlike the UnPeekLiveData fields above.
     */
    var listModeUpdateFollowStatusByEventBus: MutableLiveData<UserInfo> = MutableLiveData()
    var listModeUpdateUnfollowStatusByEventBus: MutableLiveData<UserInfo> = MutableLiveData()

    var listModeMyinfoUpdate: UnPeekLiveData<Any> = UnPeekLiveData()
    var listModeUpdateFeedByEventBus: MutableLiveData<UpdateFeed> = MutableLiveData()
    var listModeUpdateUserByEventBus: MutableLiveData<UpdateFeedUser> = MutableLiveData()

    val listModeMessageList: UnPeekLiveData<ListModel<FeedMessageList>> = UnPeekLiveData()
    val listModeFeedDetail: UnPeekLiveData<ListModel<FeedMessageDetail>> = UnPeekLiveData()

    var listModeFollowMicList: UnPeekLiveData<ListModel<FollowMicListInfo>> = UnPeekLiveData()

    /**
     * Every argument has a default, so a bare call requests with an empty fid and action, no cache
     * and the loading dialog shown; the result goes to mFeedsCommentInfo.
     */
    fun getWorldFeeds(
        fid: String = "",
        action: String = "",
        loadCache: Boolean = false,
        show_type: String = "",
        isShowDialog: Boolean = true
    ) {
        repository.getWorldFeeds(
            fid,
            action,
            loadCache,
            show_type,
            this,
            mFeedsCommentInfo,
            isShowDialog
        )
    }

    /**
     * The page size is fixed at 30 here and in the topic search below; both write to the same
     * mFeedsCommentInfo as getWorldFeeds.
     */
    fun getWorldTopicDetailsFeeds(page: Int, topic_id: Int, isShowDialog: Boolean = true) {
        repository.getWorldTopicDetailFeeds(
            page,
            30,
            topic_id,
            this,
            mFeedsCommentInfo,
            isShowDialog
        )
    }

    fun getWorldTopicSearchFeeds(page: Int, keyword: String, isShowDialog: Boolean = true) {
        repository.getWorldTopicSearchFeeds(
            page,
            30,
            keyword,
            this,
            mFeedsCommentInfo,
            isShowDialog
        )
    }

    /**
     * This differs from blockUser only in the true flag passed to the repository; both report to
     * listModelblockUser, so observers cannot tell the two calls apart by field.
     */
    fun daoMemberBlockUser(uid: String) {
        repository.blockUser(uid, true, this, listModelblockUser)
    }

    fun blockUser(uid: String) {
        repository.blockUser(uid, false, this, listModelblockUser)
    }

    fun unblockUser(uid: String) {
        repository.unblockUser(uid, this, listModelUnblockUser)
    }

    /**
     * fragmentInDetail is accepted but not passed on, so it has no effect on the request or on
     * listModeLikeUser.
     */
    fun like(
        fid: String,
        action: String,
        fragmentInDetail: Boolean = false
    ) {
        repository.like(fid, action, this, listModeLikeUser)
    }

    fun postComment(fid: String, reply_uid: String? = null, reply_cid: String? = null, content: String) {
    }

    fun getCommentList(fid: String, page: Int, isShowDialog: Boolean = true) {
    }

    //关注
    fun follow(follow_uid: String, showLoading: Boolean = true) {
        repository.follow(follow_uid, this, listModelFollowUser, showLoading)
    }

    //取消关注
    fun unfollow(follow_uid: String, showLoading: Boolean = true) {
        repository.unfollow(follow_uid, this, listModelunFollowUser, showLoading)
    }

    //获取点赞列表
    fun getLikeList(fid: String, page: Int, isShowDialog: Boolean = true) {
        repository.getLikeList(
            fid,
            page,
            this,
            listModeLikeList,
            isShowDialog
        )
    }

    fun deleteComment(fid: String, cid: String) {
        repository.deleteComment(fid, cid, this, listModeDeleteComment)
    }

    /**
     * uid defaults to an empty string rather than null; a null passed explicitly is forwarded to
     * the repository unchanged.
     */
    fun getFollowList(uid: String? = "", page: Int, showLoading: Boolean = true) {
        repository.getFollowList(uid, page, this, listModeFollowList, showLoading)
    }

    fun getFansList(uid: String? = "", page: Int, showLoading: Boolean = true) {
        repository.getFansList(uid, page, this, listModeFansList, showLoading)
    }

    /**
     * With a null userInfo nothing is requested and listModeFeedsList is not touched, so an
     * observer waiting for a page gets no value at all.
     */
    fun getFeedList(
        userInfo: UserInfo?,
        category: LongImageTextUrlConstant.Category? = null,
        draft: Int = 0,
        page: Int,
        page_size: Int? = null
    ) {
        if (userInfo != null) {
            repository.getFeedList(
                userInfo,
                page,
                category,
                draft,
                page_size,
                this, listModeFeedsList
            )
        }
    }

    /**
     * This overload wraps a non-null uid in a fresh UserInfo with only uid set and delegates to
     * the UserInfo version; a null uid is a silent no-op.
     */
    fun getFeedList( uid: String?,
                     category: LongImageTextUrlConstant.Category? = null,
                     draft: Int = 0,
                     page: Int,
                    page_size: Int? = null) {
        if (uid != null) {
            val userInfo = UserInfo()
            userInfo.uid = uid
            getFeedList(userInfo,category,draft,page,page_size)
        }
    }

    /**
     * Defaults to the first page; results land in listModeMessageList.
     */
    fun getFeedMessageList(page: Int = 1) {
        repository.getFeedMessageList(page, this, listModeMessageList)
    }

    fun getFeedDetail(feedId: String) {
        repository.getFeedMessageDetail(feedId, this, listModeFeedDetail)
    }

    /**
     * Carries the feeds found locally next to the ids that had no local row, so an observer can
     * refresh the first and drop the second from its list.
     */
    data class UpdateFeed (
        var updateFeedDataList: List<FeedData>? = null,
        var removeFids: List<String>? = null
    )

    data class UpdateFeedUser (
        var updateUserInfoList: List<UserInfo>? = null,
        var removeUids: List<String>? = null
    )

    /**
     * Unregistering first is harmless for a subscriber EventBus does not know, and it means
     * register is not reached while this instance is still registered, which EventBus rejects with
     * an exception.
     */
    init {
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here stops event delivery once the ViewModel is cleared; otherwise EventBus
     * would keep this instance and keep setting values on its LiveData.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * The action string travels with an optional WorldListData, letting observers of the shared
     * mFeedsCommentInfo separate results by action.
     */
    class WorldListDataWithAction(var action: String, var value: WorldListData? = null)

    /**
     * MAIN thread mode matters because each branch sets LiveData.value directly, which LiveData
     * only allows on the main thread. Unknown actions, and payloads of the wrong type, are dropped
     * without any update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage<*>) {
        when (message.event_action) {

            "feedUserFollow" -> {
                if (message.data is UserInfo) {
                    listModeUpdateFollowStatusByEventBus.value =  message.data as UserInfo
                }
            }

            "feedUserUnfollow" -> {
                if (message.data is UserInfo) {
                    listModeUpdateUnfollowStatusByEventBus.value =  message.data as UserInfo
                }
            }

            "feedUserBlock" -> {
                if (message.data is UserInfo) {
                    listModeBlockUser.value = message.data as UserInfo
                }
            }

            "EVENT_LOG_IN" -> {
                // The empty string is only a signal; observers react to the emission, not to the
                // value.
                listModeUpdateSexLogic.value = ""
            }

            "EVENT_FEED_DELETE" -> {
                if (message.data is FeedInfo) {
                    listModeDeleteFeeds.value =  message.data as FeedInfo
                }
            }

            "UpdateFeed" -> {
                // Each id is looked up one at a time. For ids [a, b], where only a has a stored
                // feed, the result is UpdateFeed([feed a], [b]). If feedDataDao is null, every id
                // counts as removed. A thrown error ends the loop, and the lists gathered so far
                // are still sent after withContext returns.
                launchOnUI {
                    val fids = message.data as List<String>?
                    val mFeedDatas = arrayListOf<FeedData>()
                    val removeFids = arrayListOf<String>()
                    withContext(Dispatchers.IO){
                        try {
                            fids?.forEach { it ->
                                val feedData = repository.feedDataDao?.getFeed(it)
                                if (feedData == null) {
                                    removeFids.add(it)
                                } else {
                                    mFeedDatas.add(feedData)
                                }
                            }
                        } catch (_: Throwable) { }
                    }
                    listModeUpdateFeedByEventBus.value = UpdateFeed(mFeedDatas, removeFids)
                }
            }

            "UpdateFeedUser" -> {
                // Same flow as "UpdateFeed" but over userDataDao: ids with a stored user go to
                // updateUserInfoList, the rest to removeUids, and a null DAO marks every id as
                // removed.
                launchOnUI {
                    val uids = message.data as List<String>?
                    val mUserInfos = arrayListOf<UserInfo>()
                    val removeUids = arrayListOf<String>()
                    withContext(Dispatchers.IO){
                        try {
                            uids?.forEach { it ->
                                val userData = repository.userDataDao?.getUser(it)
                                if (userData == null) {
                                    removeUids.add(it)
                                } else {
                                    mUserInfos.add(userData)
                                }
                            }
                        } catch (_: Throwable) { }
                    }
                    listModeUpdateUserByEventBus.value = UpdateFeedUser(mUserInfos, removeUids)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent2(message: MessageEvent<Any>) {
        when (message.code) {
            // Only code 51 is handled, and only when its payload is a WorldFeedUpdate; other codes
            // are ignored.
            51 -> {
                if (message.data is WorldFeedUpdate) {
                    listModeWorldFeedUpdate.value = message.data as WorldFeedUpdate
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetUserInfo(message: BaseEvent) {
        // A user change and a logout produce the same empty-string signal, so observers reload
        // their own info in either case.
        when (message.type) {
            "EVENT_CHANGE_USER",
            "EVENT_LOG_OUT" -> {
                listModeMyinfoUpdate.value = ""
            }
        }
    }

    /**
     * Returns the response of the last value set on listModeFeedDetail, or null before any detail
     * has arrived or when that value has no response.
     */
    fun getCurrentFeedData(): FeedMessageDetail? {
        return listModeFeedDetail.value?.response
    }
}
