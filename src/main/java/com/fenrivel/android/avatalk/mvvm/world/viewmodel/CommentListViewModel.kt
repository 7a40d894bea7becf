/*
 * Keeps one comment thread as a flat adapter list of parent comments, their child replies,
 * load-more rows and dividers, and changes that list in place as comments are loaded, folded,
 * added, removed or praised. Network work goes through the repository, which receives this view
 * model and the UnPeekLiveData field for the result. Clicks reach the view model through the two
 * listener objects, which initAdapter attaches to the adapter. Clicks and toasts go back out to
 * observers through further UnPeekLiveData fields.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.world.adapter.CommentListAdapter
import com.fenrivel.android.avatalk.mvvm.world.domain.WorldRepository
import com.fenrivel.android.avatalk.mvvm.world.listener.LoadMoreClickListener
import com.fenrivel.android.avatalk.mvvm.world.listener.OnChildViewClickListener
import com.fenrivel.android.avatalk.mvvm.world.model.ChildCommentItemModel
import com.fenrivel.android.avatalk.mvvm.world.model.CommentBaseModel
import com.fenrivel.android.avatalk.mvvm.world.model.CommentDividerItemModel
import com.fenrivel.android.avatalk.mvvm.world.model.CommentEntity
import com.fenrivel.android.avatalk.mvvm.world.model.CommentPraiseModel
import com.fenrivel.android.avatalk.mvvm.world.model.FirstCommentMainModel
import com.fenrivel.android.avatalk.mvvm.world.model.LoadMoreItemModel
import com.fenrivel.android.avatalk.mvvm.world.model.ParentCommentItemModel
import com.fenrivel.android.avatalk.mvvm.world.model.PostCommentResultModel
import com.fenrivel.android.avatalk.mvvm.world.model.SecondCommentMainModel
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class CommentListViewModel(private val repository: WorldRepository): AvatalkBaseViewModel() {
    var mCommentListFragmentHidden = false
    /**
     * Maps a parent cid to the child cids that addData saw under it; only addFilterCid writes it.
     */
    val filterCommentMap = HashMap<String, ArrayList<String>>()
    /**
     * foldComment keeps this many child replies per parent and removes the rest.
     */
    val childCommentItemDefaultCount = 2
    val mCommentListAdapter: CommentListAdapter by lazy {
        CommentListAdapter()
    }
    var loadMoreSecondaryCommentLiveData: UnPeekLiveData<ListModel<SecondCommentMainModel>> = UnPeekLiveData()
    var commentPraiseResultLiveData: UnPeekLiveData<ListModel<CommentPraiseModel>> = UnPeekLiveData()
    //评论列表供外部点击
    val commentItemClick = UnPeekLiveData<CommentBaseModel>()
    //自己的评论菜单点击
    val commentMenuClick = UnPeekLiveData<CommentBaseModel>()
    /**
     * toast event
     */
    val toastLiveData = UnPeekLiveData<String>()

    val mLoadMoreClick = object : LoadMoreClickListener {
        override fun loadMoreClick(loadMoreItem: LoadMoreItemModel) {
            // Status 0 asks for the next page of replies, 1 folds them back, and any other value
            // is ignored; for example a row at page 0 requests page 1.
            when (loadMoreItem?.loadMoreStatus?.get()) {
                //加载更多
                0 -> {
                    loadMoreItem?.let {
                        val page = loadMoreItem.page + 1
                        // The replies arrive in loadMoreSecondaryCommentLiveData rather than being
                        // returned here.
                        repository.loadMoreSecondaryComment(this@CommentListViewModel, loadMoreItem.parentCid, page, loadMoreSecondaryCommentLiveData)
                    }
                }
                //收起
                1 -> {
                    loadMoreItem?.parentCid?.let {
                        foldComment(it)
                    }
                }
                else -> null
            }
        }
    }

    val mChildViewClickListener = object : OnChildViewClickListener {
        override fun onChildViewClick(resID: Int, comment: CommentBaseModel) {
            when (resID) {
                R.id.praise -> {
                    // Sends the comment's cid and its current thumb state, and the outcome is
                    // posted to commentPraiseResultLiveData.
                    repository.commentPraise(this@CommentListViewModel, comment.cid, comment.commentIsThumb(), commentPraiseResultLiveData)
                }
                R.id.itemView -> {
                    // A tap on the user's own comment opens the menu, and a tap on anyone else's
                    // is reported as an item click.
                    if (UserInfoManager.getInstance().isMySelf(comment.comment_owner_info?.uid)) {
                        //自己的 展示菜单
                        commentMenuClick.postValue(comment)
                    } else {
                        commentItemClick.postValue(comment)
                    }
                }
                R.id.commentMenu -> {
                    //仅自己的评论显示菜单项
                    commentMenuClick.postValue(comment)
                }
                else -> null
            }
        }
    }

    var commentListModel: UnPeekLiveData<ListModel<FirstCommentMainModel>> = UnPeekLiveData()

    val postCommentLiveData = UnPeekLiveData<ListModel<PostCommentResultModel>>()

    val deleteCommentLiveData = UnPeekLiveData<ListModel<WorldCommentData.WorldCommentInfo>>()

    /**
     * Both listeners are assigned before initProvider runs.
     */
    fun initAdapter() {
        mCommentListAdapter.mLoadMoreClickListener = mLoadMoreClick
        mCommentListAdapter.mChildViewClickListener = mChildViewClickListener
        mCommentListAdapter.initProvider()
    }

    /**
     * 要定位到的评论id
     */
    fun addData(commentList: MutableList<ParentCommentItemModel>?, addMore: Boolean, cid: String?) {
        // A null or empty list returns early, so even with addMore false the current rows are
        // kept.
        if (commentList.isNullOrEmpty()) return
        if (!addMore) {
            mCommentListAdapter.data.clear()
        }
        // Rows are built per parent in this order: the parent, its replies tagged with the parent
        // cid, a load-more row if more exist, then a divider. For example, parent A with two
        // replies and more pending gives A, r1, r2, LoadMore(A), Divider(A).
        val mList = mutableListOf<CommentEntity>()
        commentList?.forEach {
            mList.add(it)
            it.comment_data?.secondary_comment_list?.forEach { item ->
                item.parentCid = it.cid
                mList.add(item)
                //添加过滤
                addFilterCid(it.cid, item.cid)
            }
            if (it.comment_data?.getIsMore() == true) {
                mList.add(LoadMoreItemModel(it.cid))
            }
            //添加分割线
            mList.add(CommentDividerItemModel(it.cid))
        }
        //要定位的评论需要背景色变化动画
        var foundTargetComment: CommentEntity? = null
        // Every row matching cid is flagged for the highlight animation, and foundTargetComment
        // keeps the last one.
        mList.forEach {
            if (it is CommentBaseModel && it.cid == cid) {
                it.needShowBackgroundChangeAnim = true
                foundTargetComment = it
            }
        }
        // A null cid means there is no target; a cid that is not among the new rows shows the
        // toast.
        if (cid != null && foundTargetComment == null) {
            //表示没找到要定位的评论
            toastLiveData.postValue(ResourcesUtils.getString(R.string.world_comment_delete))
        }
        mCommentListAdapter.addData(mList)
    }

    /**
     * 收起次级评论
     */
    fun foldComment(parentCommentId: String) {
        //同一个parent comment id下 item最大索引> 1的removeAdapter
        val removeList = mutableListOf<CommentEntity>()
        // Children of the parent are counted in adapter order, so with a default of 2 the third
        // reply onward is removed.
        var sameParentCidChildCount = 0
        mCommentListAdapter.data.forEach {
            if (it is ChildCommentItemModel && it.parentCid == parentCommentId) {
                sameParentCidChildCount++
                if (sameParentCidChildCount > childCommentItemDefaultCount) {
                    removeList.add(it)
                }
            }
            if (it is LoadMoreItemModel && it.parentCid == parentCommentId) {
                // The load-more row is reset to page 0, so the next load requests page 1 again.
                it.updateStatus(true)
                it.page = 0
            }
        }
        if (removeList.size > 0) {
            // The removal is reported as one range of removeList.size rows, starting at the index
            // of the first removed child.
            val removeStart = mCommentListAdapter.data.indexOf(removeList.first())
            mCommentListAdapter.data.removeAll(removeList)
            mCommentListAdapter.notifyItemRangeRemoved(removeStart, removeList.size)
            removeList.clear()
        }
    }

    /**
     * 加载更多
     */
    fun addMoreSecondaryComment(comment: SecondCommentMainModel?) {
        comment?.let { it ->
            val parentCid = it.parentCid
            var loadIndex = -1
            var indexStart = -1
            var loadShowMoreItemModel: LoadMoreItemModel? = null
            // indexStart tracks each row's position, and loadIndex ends at the last load-more row
            // for this parent.
            mCommentListAdapter.data.forEach {
                indexStart++
                if (it is LoadMoreItemModel && it.parentCid == parentCid) {
                    loadShowMoreItemModel = it
                    loadIndex = indexStart
                }
            }
            //add everyData
            val hasNewest = !it.secondary_comment_list.isNullOrEmpty()
            if (loadIndex != -1 && hasNewest) {
                val addComponent = mutableListOf<CommentEntity>()
                it.secondary_comment_list?.forEach {component ->
                    component.parentCid = parentCid
                    addComponent.add(component)
                }
                // Inserting at loadIndex places the new replies just above the load-more row and
                // pushes it down.
                mCommentListAdapter.addData(loadIndex, addComponent)
                // The row takes the response's more flag and page, so the next click asks for page
                // + 1.
                loadShowMoreItemModel?.updateStatus(it.getIsMore())
                loadShowMoreItemModel?.page = it.page
            } else {
                // If there is no load-more row or the page is empty, the row is given status
                // false.
                loadShowMoreItemModel?.updateStatus(false)
            }
        }
    }

    fun insertComment(insertComment: CommentEntity?, insertCid: String) {
        // A new parent comment goes to the top, followed by its own divider.
        if (insertComment is ParentCommentItemModel) {
            val list = ArrayList<CommentEntity>()
            list.add(insertComment)
            list.add(CommentDividerItemModel(insertComment.cid))
            mCommentListAdapter.addData(0, list)
        } else if (insertComment is ChildCommentItemModel){
            var index = 0
            var position = 0
            var parentCommentId = ""
            // Looks for the row whose cid equals insertCid, copies that row's parent id onto the
            // reply, and inserts the reply right after it. If nothing matches, index stays 0, so
            // the reply lands at position 1 and its parentCid is not set.
            for (i in mCommentListAdapter.data) {
                if (i is CommentBaseModel && i.cid == insertCid) {
                    parentCommentId = i.getParentCommentID()
                    insertComment.parentCid = parentCommentId
                    index = position
                    break
                }
                position++
            }
            mCommentListAdapter.addData(index + 1, insertComment)
        }
    }

    fun removeComment(cid: String?) {
        if (cid.isNullOrEmpty()) return
        // Takes the first row whose comment id equals cid.
        val removeComment = mCommentListAdapter.data.find { it.getCommentID() == cid }
        if (removeComment is ChildCommentItemModel) {
            mCommentListAdapter.remove(removeComment)
        } else if (removeComment is ParentCommentItemModel) {
            //二级评论
            val child = mutableListOf<CommentEntity>()
            // For a parent, every row whose getParentCommentID() equals cid is collected first and
            // then removed one at a time.
            mCommentListAdapter.data.forEach {
                if (it.getParentCommentID() == cid) {
                    child.add(it)
                }
            }
            child.forEach {
                mCommentListAdapter.remove(it)
            }
        }

    }

    /**
     * Appends the child cid under its parent, so the same cid seen twice is stored twice.
     */
    private fun addFilterCid(parentCid: String, cid: String) {
        if (filterCommentMap.containsKey(parentCid)) {
            filterCommentMap[parentCid]?.add(cid)
        } else {
            val filterCidList = mutableListOf<String>()
            filterCidList.add(cid)
            // The cast relies on mutableListOf producing an ArrayList.
            filterCommentMap[parentCid] = filterCidList as ArrayList<String>
        }
    }

    fun getCommentList(fid: String, page: Int, cid: String, firstCid: String) {
        // The repository posts the page to commentListModel.
        repository.getCommentList(this, fid, page, cid, firstCid, commentListModel)
    }

    /**
     * 更新评论点赞状态
     */
    fun updateCommentPraiseStatus(resultModel: CommentPraiseModel?) {
        // Each row with the result's cid gets the new thumb state and count.
        resultModel?.let {
            mCommentListAdapter.data.forEach {  entity ->
                if (entity is CommentBaseModel && entity.cid == resultModel.cid) {
                    entity.updateThumb(resultModel.is_thumbs, resultModel.thumbs_count)
                }
            }
        }
    }

    /**
     * 发布评论
     */
    fun postComment(fid: String, content: String, replyCid: String, replyUid: String) {
        // The result of posting is delivered through postCommentLiveData.
        repository.postComment(this, fid, content, replyCid, replyUid, postCommentLiveData)
    }

    /**
     * 删除评论
     */
    fun deleteComment(fid: String, cid: String) {
        // Unlike the other repository calls here, this one takes the ids before the view model,
        // and it reports through deleteCommentLiveData.
        repository.deleteComment(fid, cid, this, deleteCommentLiveData)
    }
}
