/*
 * Repository for the world feed, topic, comment, follow, fan, like and block screens. Each public
 * method follows the same pattern: it puts its arguments into a fresh string-keyed map and hands
 * that map to the inherited `request`. `request` is given the calling view model, a block that
 * makes the call, and success and error handlers built around the caller's `UnPeekLiveData`. Only
 * `getWorldFeeds` does extra work: it may also start a cache load on the view model's scope. Some
 * success handlers also receive the view model and this repository.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.dao.FeedDataDao
import com.fenrivel.android.avatalk.db.dao.UserDataDao
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.world.model.CommentPraiseModel
import com.fenrivel.android.avatalk.mvvm.world.model.FansListInfo
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageDetail
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageList
import com.fenrivel.android.avatalk.mvvm.world.model.FeedPraiseModel
import com.fenrivel.android.avatalk.mvvm.world.model.FirstCommentMainModel
import com.fenrivel.android.avatalk.mvvm.world.model.FollowListInfo
import com.fenrivel.android.avatalk.mvvm.world.model.PostCommentResultModel
import com.fenrivel.android.avatalk.mvvm.world.model.SecondCommentMainModel
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import com.fenrivel.android.avatalk.mvvm.world.model.WorldLikeList
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no request state between calls, so its methods can be called in any order and repeatedly.
 * The only fields are the two DAOs.
 */
class WorldRepository: BaseVMRepository() {

    /**
     * Taken from the `AppDataBase` singleton once, when the repository is constructed. None of the
     * shown methods touch it directly, but several handlers receive `this` and can reach it
     * through that reference.
     */
    var userDataDao: UserDataDao = AppDataBase.getInstance().UserDataDao()
    var feedDataDao: FeedDataDao = AppDataBase.getInstance().FeedDataDao()

    /**
     * Feed loader. `fid`, `action` and `show_type` are always sent, even when they are the empty
     * default.
     */
    fun getWorldFeeds(
        fid: String =  "",
        action: String = "",
        loadCache: Boolean = false,
        show_type: String = "", //some、all
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?,
        isShowDialog: Boolean = true
    ){
        logd("获取世界页数据:$action $show_type","WorldRepository")
        // The cache load runs only when both conditions hold. For example, action "refresh" with
        // `loadCache` false, or action "more" with `loadCache` true, goes straight to the network.
        if ("refresh" == action && loadCache) {
            // `launch` returns at once, so the cache load on the IO dispatcher and the network
            // request below run side by side. Either one may reach `listModel` first. The launched
            // job is cancelled with the view model's scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                loadWorldFeeds(action, show_type, listModel)
            }
        }
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("action",action)
            put("show_type", show_type)
        }

        // The success handler gets `action` and `show_type` as well as `this`, so it can tell a
        // refresh from other actions when it handles the result.
        request(
            viewModel,
            block = { fetchWorldFeeds(params) },
            success = WorldFeedsLambda(viewModel, action, show_type, this, listModel),
            error = WorldFeedsErrorLambda(listModel),
            isShowDialog = isShowDialog
        )

    }

    // 获取话题帖子
    fun getWorldTopicDetailFeeds(
        page: Int,
        pageSize: Int,
        topic_id: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?,
        isShowDialog: Boolean = true
    ){

        // Paging keys are "page" and "page_size" here, and the topic id goes under "topic_id".
        val params = hashMapOf<String,Any>().apply {
            put("page",page)
            put("page_size",pageSize)
            put("topic_id",topic_id)
        }

        request(
            viewModel,
            block = { fetchTopicDetailFeeds(params) },
            success = TopicDetailFeedsSuccess(listModel),
            error = TopicDetailFeedsError(listModel),
            isShowDialog = isShowDialog
        )
    }

    // 搜索话题列表
    fun getWorldTopicSearchFeeds(
        page: Int,
        pageSize: Int,
        keyword: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?,
        isShowDialog: Boolean = true
    ){

        // The search keyword is sent under the key "text", not "keyword".
        val params = hashMapOf<String,Any>().apply {
            put("page",page)
            put("page_size",pageSize)
            put("text",keyword)
        }

        request(
            viewModel,
            block = { fetchTopicSearchFeeds(params) },
            success = TopicSearchFeedsSuccess(listModel),
            error = WorldTopicSearchFeedsErrorHandler(listModel),
            isShowDialog = isShowDialog
        )

    }

    //拉黑
    fun blockUser(
        uid: String,
        isFromDaoMember: Boolean,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>?
    ){
        // `TextUtils.isEmpty` is true for both null and "". In either case nothing is sent and no
        // handler runs, so `listModel` gets no update at all.
        if (TextUtils.isEmpty(uid)) return
        val params = hashMapOf<String,Any>().apply {
            // "from_source" is sent only for dao members. Otherwise the map holds just "uid".
            if(isFromDaoMember) put("from_source", "dao_user")
            put("uid",uid)
        }
        request(
            viewModel,
            block = { blockUserCall(params) },
            success = viewModel.blockUserSuccess(this, uid, listModel),
            error = blockUserError(listModel)
        )

    }

    //取消拉黑
    fun unblockUser(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ){
        // Unlike `blockUser`, there is no empty check, so an empty `uid` is still sent.
        val params = hashMapOf<String,Any>().apply {
            put("uid",uid)
        }
        // Here the block is an object built from `params` instead of a lambda calling a member.
        request(
            viewModel,
            block = WorldRepositoryUnblockUser(params),
            success = WorldRepositoryUnblockUserCallback(listModel),
            error = WorldRepositoryUnblockUserError(listModel)
        )

    }
    //点赞
    fun like(
        fid: String,
        action: String, //thumb
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FeedPraiseModel>>?
    ){
        // `action` is forwarded as given. The same action and `fid` go to the success handler so
        // it can match the result to the post.
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("action",action)
        }
        request(
            viewModel,
            block = { likeRequest(params) },
            success = LikeSuccessHandler(action, fid, listModel, viewModel, this),
            error = LikeErrorHandler(listModel)
        )
    }

    //关注
    fun follow(
        follow_uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>?,
        showLoading: Boolean = true
    ){
        // The followed user's id travels under the key "uid", not "follow_uid".
        val params = hashMapOf<String,Any>().apply {
            put("uid",follow_uid)
        }
        // `showLoading` is mapped to `request`'s `isShowDialog`.
        request(
            viewModel,
            block = { requestFollow(params) },
            success = WorldRepositoryFollowSuccess(follow_uid, listModel, viewModel, this),
            error = WorldRepositoryFollowError(listModel),
            isShowDialog = showLoading
        )
    }

    //取消关注
    fun unfollow(
        follow_uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>?,
        showLoading: Boolean = true
    ){
        // Same map as `follow`. Only the block and the handlers differ.
        val params = hashMapOf<String,Any>().apply {
            put("uid",follow_uid)
        }
        request(
            viewModel,
            block = WorldRepositoryUnfollow(params),
            success = WorldRepositoryUnfollowCallback(follow_uid, listModel, viewModel, this),
            error = WorldRepositoryUnfollowError(listModel),
            isShowDialog = showLoading
        )
    }
    //点赞列表
    fun getLikeList(
        fid: String,
        page: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<WorldLikeList>>?,
        isShowDialog: Boolean = true
    ){
        // `fid` and `page` are always sent, with no check for empty values.
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("page",page)
        }
        request(
            viewModel,
            block = { fetchLikeList(params) },
            success = LikeListSuccess(listModel),
            error = LikeListFailure(listModel),
            isShowDialog = isShowDialog
        )
    }
    //删除评论
    fun deleteComment(
        fid: String,
        cid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<WorldCommentData.WorldCommentInfo>>?
    ){
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("cid",cid)
        }
        // The success handler gets the view model and this repository, not the removed comment's
        // ids.
        request(
            viewModel,
            block = { deleteCommentCall(params) },
            success = WorldRepositoryDeleteCommentSuccess(listModel, viewModel, this),
            error = WorldRepositoryDeleteCommentError(listModel)
        )
    }
    // 关注
    fun getFollowList(
        uid: String? = "",
        page: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FollowListInfo>>?,
        showLoading: Boolean
    ){
        val params = hashMapOf<String,Any>().apply {
            // `isNullOrEmpty` covers both null and "", and in either case "other_uid" is left out
            // of the map. The raw `uid` is still handed to the success handler, including null.
            if (!uid.isNullOrEmpty()) put("other_uid",uid)
            put("page",page)
        }
        request(
            viewModel,
            block = { fetchFollowList(params) },
            success = FollowListSuccess(uid, listModel),
            error = FollowListFailure(listModel),
            isShowDialog = showLoading
        )

    }
    // 粉丝
    fun getFansList(
        uid: String? = "",
        page: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FansListInfo>>?,
        showLoading: Boolean
    ){
        val params = hashMapOf<String,Any>().apply {
            // Same rule as the follow list: "other_uid" is present only for a non-empty `uid`.
            if (!uid.isNullOrEmpty()) put("other_uid",uid)
            put("page",page)
        }
        request(
            viewModel,
            block = { requestFansList(params) },
            success = FansListSuccess(uid, listModel),
            error = FansListFailure(listModel),
            isShowDialog = showLoading
        )

    }

    // 帖子
    fun getFeedList(
        userInfo: UserInfo?,
        page: Int,
        category: LongImageTextUrlConstant.Category? = null,
        draft: Int = 0,
        page_size: Int? = null,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<WorldListData>>?
    ){
        val params = hashMapOf<String,Any>().apply {
            // A null `userInfo` or a null `uid` both become "". The key is always present.
            put("uid",userInfo?.uid?: "")
            put("page",page)
            // The category's `value` is sent only when a category is given. With the null default,
            // the key is left out.
            category?.let {
                put("category", it.value)
            }
            // `draft` is always sent, as 0 unless the caller passes another number.
            put("draft", draft)
            // The key is present only when the caller passes `page_size`. Passing null behaves
            // like the default.
            page_size?.let {
                put("page_size", it)
            }
        }
        request(
            viewModel,
            block = { fetchFeedList(params) },
            success = FeedListSuccess(viewModel, listModel, userInfo),
            error = FeedListFailure(listModel)
        )

    }
    // 消息
    fun getFeedMessageList(
        page: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FeedMessageList>>?
    ){
        // Only the page number is sent. Which user's messages come back is not decided by anything
        // in this map.
        val params = hashMapOf<String,Any>().apply {
            put("page",page)
        }
        request(
            viewModel,
            block = { fetchFeedMessageList(params) },
            success = FeedMessageListSuccess(listModel),
            error = FeedMessageListFailure(listModel)
        )

    }
    // 消息详情
    fun getFeedMessageDetail(
        fid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FeedMessageDetail>>
    ){
        // This method takes a non-null `listModel`, unlike the list loaders above.
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
        }
        request(
            viewModel,
            block = { fetchFeedMessageDetail(params) },
            success = FeedMessageDetailSuccess(listModel),
            error = FeedMessageDetailFailure(listModel)
        )
    }

    // 评论列表
    fun getCommentList(
        viewModel: AvatalkBaseViewModel,
        fid: String,
        page: Int = 1,
        cid: String = "",
        parent_cid: String = "",
        listModel: UnPeekLiveData<ListModel<FirstCommentMainModel>>
    ){
        // `page` defaults to 1 and is always sent.
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("page",page)
            // A reply thread is selected by the parent id, sent under "first_cid". Both ids are
            // left out when empty, so a plain first-page call sends only "fid" and "page".
            if(cid.isNotEmpty()) put("cid",cid)
            if (parent_cid.isNotEmpty()) put("first_cid",parent_cid)
        }
        request(
            viewModel,
            block = { requestCommentList(params) },
            success = WorldRepositoryCommentListSuccess(listModel),
            error = WorldRepositoryCommentListError(listModel)
        )

    }

    fun loadMoreSecondaryComment(viewModel: AvatalkBaseViewModel,
                                 parentCid: String,
                                 page: Int,
                                 listModel: UnPeekLiveData<ListModel<SecondCommentMainModel>>
    ) {
        // Uses the same "first_cid" key as `getCommentList` for the parent comment.
        val params = hashMapOf<String,Any>().apply {
            put("first_cid", parentCid)
            put("page", page)
        }
        request(
            viewModel,
            block = { loadMoreSecondaryCommentRequest(params) },
            success = LoadMoreSecondaryCommentSuccessHandler(parentCid, page, listModel),
            error = LoadMoreSecondaryCommentErrorHandler(listModel)
        )
    }

    // 评论点赞
    fun commentPraise(
        viewModel: AvatalkBaseViewModel,
        cid: String,
        thumb: Boolean,
        listModel: UnPeekLiveData<ListModel<CommentPraiseModel>>
    ){
        val params = hashMapOf<String,Any>().apply {
            put("cid",cid)
            // `thumb` is the comment's current state, so the action is its opposite. Passing true
            // sends "cancel" and passing false sends "thumb".
            put("action",if (thumb) "cancel" else "thumb")
        }
        request(
            viewModel,
            block = { commentPraiseCall(params) },
            success = commentPraiseSuccess(listModel),
            error = commentPraiseError(listModel)
        )
    }

    // 回复-发送评论
    fun postComment(
        viewModel: AvatalkBaseViewModel,
        fid: String,
        content: String,
        reply_cid: String = "",
        reply_uid: String = "",
        listModel: UnPeekLiveData<ListModel<PostCommentResultModel>>
    ){
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("content",content)
            // "reply_cid" and "reply_uid" are each sent only when non-empty. With both empty the
            // post is a plain top-level comment made of "fid" and "content".
            if(reply_cid.isNotEmpty()) put("reply_cid",reply_cid)
            if(reply_uid.isNotEmpty()) put("reply_uid",reply_uid)
        }
        request(
            viewModel,
            block = { postCommentRequest(params) },
            success = WorldRepositoryPostCommentCallback(reply_cid, listModel, viewModel, this),
            error = WorldRepositoryPostCommentError(listModel)
        )

    }
}
