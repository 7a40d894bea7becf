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
 * Each method sends a map of form params through request and writes the result or failure to
 * listModel; local cache writes run on viewModelScope with Dispatchers.IO.
 */
class WorldRepository: BaseVMRepository() {

    /**
     * Both DAOs come from the AppDataBase singleton once per repository instance.
     */
    var userDataDao: UserDataDao = AppDataBase.getInstance().UserDataDao()
    var feedDataDao: FeedDataDao = AppDataBase.getInstance().FeedDataDao()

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
        // On refresh with loadCache, cached feeds are read on IO while the network request runs,
        // so the list can show before the server answers.
        if ("refresh" == action && loadCache) {
            viewModel.viewModelScope.launch(Dispatchers.IO, block = {
                val cacheList = feedDataDao.loadFeeds().map {
                    it.toWorldListDataAction(action, show_type)
                }
                if (cacheList.isNotEmpty()) {
                    // postValue is used because this block runs on Dispatchers.IO; an empty cache
                    // posts nothing, so the list is not blanked.
                    listModel?.postValue(
                        ListModel<WorldViewModel.WorldListDataWithAction>().apply {
                            data = cacheList
                        }
                    )
                }
            })
        }
        // fid, action and show_type are always sent, even when empty.
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("action",action)
            put("show_type", show_type)
        }

        request(
            viewModel,
            block = {
                Api.Instance.apiService.world_feed(params)
            },
            success = { data->
                val feedInfos = data.data
                listModel?.value = data.transform {
                    it.map {
                        val p = it.post
                        logd("after total: ${it.refresh_status}", "WorldRepository")
                        // Each post gets its own IO coroutine that is not awaited, so the UI list
                        // is built without waiting for the database. Writes on viewModelScope are
                        // cancelled when the ViewModel is cleared.
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = {
                            //插入和更新数据
                            val userData = p.walker.transformUser().apply {
                                // The post's author is stored with both isFollow and followed set
                                // to 1.
                                isFollow = 1
                            }.apply {
                                followed = 1
                            }.transform()
                            userDataDao.insertAndUpdate(userData)

                            val targetData = it.re_post.post.walker?.transformUser().apply {
                                this?.isFollow = 0
                            }?.apply {
                                followed = 1
                            }?.transform()

                            targetData?.let { userData -> userDataDao.insertAndUpdate(userData) }
                            feedDataDao.insertAndUpdate(it.transform(p.walker.walker_id))
                            feedInfos.forEach { feed ->
                                val moreData = feed.transform()
                                feedDataDao.insertAndUpdate(moreData)
                            }
                        })



                        // This UI model, not the database row, is what the map returns to
                        // listModel.
                        it.transformUIModel(action, show_type)
                    }
                }
            }, failed = {
                it.forEach { applyFailed(listModel, WorldViewModel.WorldListDataWithAction()) }
            }, isShowDialog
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

        val params = hashMapOf<String,Any>().apply {
            put("page",page)
            put("page_size",pageSize)
            put("topic_id",topic_id)
        }

        request(
            viewModel,
            block = {
                Api.Instance.apiService.world_topic_detail_feeds(params)
            },
            success = {
                listModel?.value = it.map {
                    it.map{
                        // Items here are always tagged "refresh" and "some", whatever the caller's
                        // screen state.
                        it.transformUIModel(action = "refresh", show_type = "some")
                    }
                }
            }, failed = {
                it.forEach { applyFailed(listModel, WorldViewModel.WorldListDataWithAction()) }
            }, isShowDialog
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

        val params = hashMapOf<String,Any>().apply {
            put("page",page)
            put("page_size",pageSize)
            put("text",keyword)
        }

        request(
            viewModel,
            block = {
                Api.Instance.apiService.world_topic_search_feeds(params)
            },
            success = {
                listModel?.value = it.map {
                    it.map{
                        // Same fixed tags as the topic detail list.
                        it.transformUIModel(action = "refresh", show_type = "some")
                    }
                }
            }, failed = {
                it.forEach { applyFailed(listModel, WorldViewModel.WorldListDataWithAction()) }
            }, isShowDialog
        )

    }

    //拉黑
    fun blockUser(
        uid: String,
        isFromDaoMember: Boolean,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>?
    ){
        // An empty uid returns without a request, so listModel gets neither success nor failure.
        if (TextUtils.isEmpty(uid)) return
        val params = hashMapOf<String,Any>().apply {
            // from_source is sent only for blocks made from a dao member.
            if(isFromDaoMember) put("from_source", "dao_user")
            put("uid",uid)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.block(params)
            },
            success = { data->
                listModel?.value = data.transform { model->
                    model.let {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // Only users already stored locally get is_block set; no row is
                            // created for an unknown uid.
                            val userData = userDataDao.queryByUID(uid)?.apply { is_block = true }
                            userData?.let {
                                userDataDao.insertAndUpdate(userData)
                            }
                        }
                        // The block status is passed as the string "1", not a boolean.
                        DaoUserHelper.tryUpdateBlockStatus(uid = uid, isBlocked = "1")
                        model.transform()
                    } ?: UserInfo()
                }
            }, failed = {
                it.forEach { applyFailed(listModel, UserInfo()) }
            }
        )

    }

    //取消拉黑
    fun unblockUser(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ){
        // Only the server is called; local user rows and helpers are not changed here.
        val params = hashMapOf<String,Any>().apply {
            put("uid",uid)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.unblock(params)
            },
            success = { data->
                listModel?.value = data.transform { model->
                    model
                }
            }, failed = {
                it.forEach { applyFailed(listModel, it) }
            }
        )

    }
    //点赞
    fun like(
        fid: String,
        action: String, //thumb
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FeedPraiseModel>>?
    ){
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("action",action)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.like(params)
            },
            success = {
                listModel?.value = it.transform { data->

                    when (action) {
                        "thumb" -> {
                            // The recommend cache is updated only when a recommended user's uid
                            // equals fid.
                            RecommendUserDataHelper.currentRecommendUsers?.let {
                                    list->
                                (list.find { it.uid == fid }?:null)?.let {
                                    RecommendUserDataHelper.updateLikeLocalDataStatus(LikeUserEvent(
                                        likeUserId = fid, true
                                    ))
                                }
                            }
                            // The like count comes from the server response, not from a local
                            // increment.
                            val totalCount = data.likes
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                feedDataDao.updateIsLike(
                                    fid = fid,
                                    isliked = true,
                                    likedCount = totalCount
                                )
                            }
                            // fid is passed as the uid here.
                            DaoMemberHelper.tryUpdateDaoStatus(uid = fid, isLike = true)
                        }
                        "cancel" -> {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                feedDataDao.updateIsLike(
                                    fid = fid,
                                    isliked = false,
                                    likedCount = data.likes
                                )
                            }
                            DaoMemberHelper.tryUpdateDaoStatus(uid = fid, isLike = false)
                        }
                    }
                    // An action other than thumb or cancel skips every local update but still
                    // returns the server data.
                    data
                }
            }, failed = {
                it.forEach { applyFailed(listModel, FeedPraiseModel()) }
            }
        )
    }

    //关注
    fun follow(
        follow_uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>?,
        showLoading: Boolean = true
    ){
        val params = hashMapOf<String,Any>().apply {
            put("uid",follow_uid)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.followAdd(params)
            },
            success = { data->
                listModel?.value = data.transform { model->
                    model?.let {
                        // Only a stored user row gets followed = 1; a missing row is not inserted.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            val userData = userDataDao.queryByUID(follow_uid)?.apply { followed = 1 }
                            userData?.let {
                                userDataDao.insertAndUpdate(userData)
                            }
                        }
                    }?: applyFailed(listModel, UserInfo())
                    // This runs whether the response model was null or not.
                    DaoMemberHelper.tryUpdateDaoStatus(uid = follow_uid, isFollow = true)
                    model.transform()
                }
            }, failed = {
                it.forEach { applyFailed(listModel, UserInfo()) }
            }, showLoading
        )
    }

    //取消关注
    fun unfollow(
        follow_uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>?,
        showLoading: Boolean = true
    ){
        val params = hashMapOf<String,Any>().apply {
            put("uid",follow_uid)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.followCancel(params)
            },
            success = { data->
                listModel?.value = data.transform { model->
                    model?.let {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // Only a stored user row gets followed = 0; a missing row is not
                            // inserted.
                            val userData = userDataDao.queryByUID(follow_uid)?.apply { followed = 0 }
                            userData?.let {
                                userDataDao.insertAndUpdate(userData)
                            }
                        }
                    }?: applyFailed(listModel, UserInfo())
                    // This runs whether the response model was null or not.
                    DaoMemberHelper.tryUpdateDaoStatus(uid = follow_uid, isFollow = false)
                    model.transform()
                }
            }, failed = {
                it.forEach { applyFailed(listModel, UserInfo()) }
            }, showLoading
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
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("page",page)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.like_list(params)
            },
            success = {
                listModel?.value = it.transform { data->
                    return@transform data
                }
            }, failed = {
                it.forEach { applyFailed(listModel, WorldLikeList()) }
            }, isShowDialog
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
        request(
            viewModel,
            block = {
                Api.Instance.apiService.delete_comment(params)
            },
            success = {
                listModel?.value = it.transform { data->
                    feedDataDao.getCommentLiveData(fid).value?.let {
                        // The author's speak count is lowered by one to match the removed comment.
                        DaoMemberHelper.tryUpdateDaoSpeakCount(uid = it.walker_id, count = -1)
                        // A local value, e.g. 5 comments gives 4, is written to the recommend
                        // cache and the DAO instead of a server count.
                        val updateCount = it.commentCount -1

                        RecommendUserDataHelper.currentRecommendUsers?.let {
                                list->
                            (list.find { it.uid == fid }?:null)?.let {

                                // The recommend cache is changed only when a recommended user's
                                // uid equals fid.
                                RecommendUserDataHelper.updateFeedCommentLocalDataCount(feedId = fid, count = updateCount)
                            }
                        }

                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            feedDataDao.updateCommentCount(fid, count = updateCount)
                        }
                    }
                    return@transform data
                }
            }, failed = {
                it.forEach { applyFailed(listModel, WorldCommentData.WorldCommentInfo()) }
            }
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
            // other_uid is left out for a null or empty uid.
            if (!uid.isNullOrEmpty()) put("other_uid",uid)
            put("page",page)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.follow_list(params)
            },
            success = {
                listModel?.value = it.transform { data->
                    data
                }
            }, failed = {
                it.forEach { applyFailed(listModel, FollowListInfo()) }
            }, showLoading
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
            // other_uid is left out for a null or empty uid.
            if (!uid.isNullOrEmpty()) put("other_uid",uid)
            put("page",page)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.fansList(params)
            },
            success = {
                listModel?.value = it.transform { data->
                    data
                }
            }, failed = {
                it.forEach { applyFailed(listModel, FansListInfo()) }
            }, showLoading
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
            // A null user or uid is sent as an empty uid.
            put("uid",userInfo?.uid?: "")
            put("page",page)
            category?.let {
                // category and page_size are sent only when given; draft is always sent, 0 by
                // default.
                put("category", it.value)
            }
            put("draft", draft)
            page_size?.let {
                put("page_size", it)
            }
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.feed_list(params)
            },
            success = {

                listModel?.value = it.transform { data->
                    return@transform data
                }

            }, failed = {
                it.forEach { applyFailed(listModel, WorldListData()) }
            }
        )

    }
    // 消息
    fun getFeedMessageList(
        page: Int,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FeedMessageList>>?
    ){
        val params = hashMapOf<String,Any>().apply {
            put("page",page)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.msg_list(params)
            },
            success = {
                listModel?.value = it.transform {
                    return@transform it
                }
            }, failed = {
                it.forEach { applyFailed(listModel, FeedMessageList()) }
            }
        )

    }
    // 消息详情
    fun getFeedMessageDetail(
        fid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FeedMessageDetail>>
    ){
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.msg_detail(params)
            },
            success = {
                listModel.value = it.transform {
                    return@transform it
                }
            }, failed = {
                it.forEach { applyFailed(listModel, FeedMessageDetail()) }
            }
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
        val params = hashMapOf<String,Any>().apply {
            put("fid",fid)
            put("page",page)
            // cid and first_cid are added only when non-empty; parent_cid goes out under the key
            // first_cid.
            if(cid.isNotEmpty()) put("cid",cid)
            if (parent_cid.isNotEmpty()) put("first_cid",parent_cid)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.comment_list(params)
            },
            success = {
                listModel.value = it.transform {
                    // First-level comments are reshaped before they reach listModel.
                    return@transform it.transformFirstComment()
                }
            }, failed = {
                it.forEach { applyFailed(listModel, FirstCommentMainModel()) }
            }
        )

    }

    fun loadMoreSecondaryComment(viewModel: AvatalkBaseViewModel,
                                 parentCid: String,
                                 page: Int,
                                 listModel: UnPeekLiveData<ListModel<SecondCommentMainModel>>
    ) {
        val params = hashMapOf<String,Any>().apply {
            // The parent comment id uses the same first_cid key as getCommentList.
            put("first_cid", parentCid)
            put("page", page)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.comment_second_list(params)
            },
            success = {
                listModel.value = it.transform {
                    return@transform it
                }
            }, failed = {
                it.forEach { applyFailed(listModel, SecondCommentMainModel()) }
            }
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
            // thumb is the current state, so the action sent is its opposite: true sends "cancel"
            // to unlike, false sends "thumb" to like.
            put("action",if (thumb) "cancel" else "thumb")
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.comment_thumb(params)
            },
            success = {
                listModel.value = it.transform {
                    return@transform it
                }
            }, failed = {
                it.forEach { applyFailed(listModel, CommentPraiseModel()) }
            }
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
            // Reply fields are sent only when non-empty, so a plain comment has neither key.
            if(reply_cid.isNotEmpty()) put("reply_cid",reply_cid)
            if(reply_uid.isNotEmpty()) put("reply_uid",reply_uid)
        }
        request(
            viewModel,
            block = {
                Api.Instance.apiService.comment_add(params)
            },
            success = {
                listModel.value = it.transform {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // The spike from the response is passed as the count to both the DAO and
                        // the recommend cache; no local increment is done here.
                        val spike = it.spike
                        // Only a top-level comment, one without reply_cid, changes the feed's
                        // comment count, the author's speak count and the recommend cache; replies
                        // leave all three as they are.
                        if (reply_cid.isEmpty()) {
                            feedDataDao.updateCommentCount(fid, spike)
                            feedDataDao.queryFeedsById(fid)?.let {
                                // walker_id is turned into a string for the helper; if the feed
                                // has no local row, the speak count is not touched.
                                DaoMemberHelper.tryUpdateDaoSpeakCount(it.walker_id.toString())
                            }
                            RecommendUserDataHelper.updateFeedCommentLocalDataCount(fid, spike)
                        }
                    }
                    return@transform it
                }
            }, failed = {
                it.forEach { applyFailed(listModel, PostCommentResultModel()) }
            }
        )

    }
}
