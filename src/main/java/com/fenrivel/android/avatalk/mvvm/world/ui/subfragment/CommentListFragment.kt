/*
 * Shows a feed's comments in a vertical list whose adapter belongs to CommentListViewModel, and
 * handles paging, replies, praise, deletion, reporting and translation of those comments. Requests
 * go through the view model, and their results come back as LiveData observed in initObserve,
 * which merges them into the adapter. The shared mFeedDetailViewModel supplies the feed id, the
 * comment ids used for the first page and the composed reply text, and receives the keyboard state
 * and updated comment counts. mCommentListFragmentHidden, set in onResume and onPause, decides
 * whether onRefresh reloads. Translations are cached per comment id in CommentTranslateManager so
 * that later taps switch text without a new request.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentCommentListLayoutBinding
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.TextTranslationViewModel
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.mvvm.world.CommentTranslateManager
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.model.ChildCommentItemModel
import com.fenrivel.android.avatalk.mvvm.world.model.CommentBaseModel
import com.fenrivel.android.avatalk.mvvm.world.model.CommentEntity
import com.fenrivel.android.avatalk.mvvm.world.model.CommentInputModel
import com.fenrivel.android.avatalk.mvvm.world.model.ParentCommentItemModel
import com.fenrivel.android.avatalk.mvvm.world.ui.CommentHandleDialog
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.CommentListViewModel
import com.fenrivel.android.avatalk.utils.SoftKeyBoardListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentListFragment : FeedDetailTabFragment() {

    private val binding: FragmentCommentListLayoutBinding by FragmentViewBinding(FragmentCommentListLayoutBinding::class.java, this)

    val mCommentListViewModel: CommentListViewModel by viewModel()

    private val mTranslateViewModel: TextTranslationViewModel by viewModel()

    override fun resourceId(): Int {
        return R.layout.fragment_comment_list_layout
    }

    override fun initData() {
    }

    override fun initView() {
        binding.commentListView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mCommentListViewModel.mCommentListAdapter//设置适配器
        }
        mCommentListViewModel.initAdapter()
        emptyView.setEmptyText(ResourcesUtils.getString(R.string.comment_dialog_empty_tips_myself))
        emptyView.setEmptyView(R.drawable.activity_event_empty)
        mCommentListViewModel.mCommentListAdapter.setEmptyView(emptyView)

        // Keyboard shown passes false and keyboard hidden passes true, so the flag given to
        // updateSoftInputStatus is the reverse of keyboard visibility.
        SoftKeyBoardListener.setListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                mFeedDetailViewModel.updateSoftInputStatus(false)
            }

            override fun keyBoardHide(height: Int) {
                mFeedDetailViewModel.updateSoftInputStatus(true)
            }
        })
        // Pull-to-refresh is turned off, so the layout only offers load-more; reloading page 1
        // goes through onRefresh instead.
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun initEvent() {
        binding.smartRefreshLayout.setOnLoadMoreListener {
            val model = mCommentListViewModel.commentListModel.value
            // Without an earlier response the page defaults to 1, so the first load-more asks for
            // page 2. Empty comment ids are sent, unlike the first-page request in loadData.
            val page = model?.response?.page ?: 1
            mCommentListViewModel.getCommentList(mFeedDetailViewModel.mFeedId, page + 1, "", "")
        }
    }

    override fun onResume() {
        super.onResume()
        mCommentListViewModel.mCommentListFragmentHidden = false
    }
    override fun onPause() {
        super.onPause()
        mCommentListViewModel.mCommentListFragmentHidden = true
    }

    override fun initObserve() {
        super.initObserve()
        mCommentListViewModel.commentListModel.observe(this) {
            // Both indicators are stopped before the success check, so a failed request does not
            // leave a spinner running.
            finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                // A page above 1 is appended, and page 1 or a missing page replaces the list. A
                // response for page 3, for example, gives isLoadMore true.
                val isLoadMore = (it.response?.page ?: 1) > 1
                mCommentListViewModel.addData(it.response?.comments?.toMutableList(), isLoadMore, mFeedDetailViewModel.mCid)
                if (it.showEnd) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        mCommentListViewModel.loadMoreSecondaryCommentLiveData.observe(this) {
            if (it.isSuccess) {
                // filterCommentMap maps a parent cid to child cids that are already listed.
                // Matching replies are dropped before they are added: with p1 mapped to [c2], a
                // page of c1, c2 and c3 adds only c1 and c3. If the key maps to null, nothing is
                // filtered.
                if (mCommentListViewModel.filterCommentMap.containsKey(it.response?.parentCid)) {
                    val containsList = mCommentListViewModel.filterCommentMap[it.response?.parentCid]
                    val unContainList = it.response?.secondary_comment_list?.filter { !(null != containsList && containsList.contains(it.cid)) }
                    it.response?.secondary_comment_list = unContainList?.toMutableList()
                }
                mCommentListViewModel.addMoreSecondaryComment(it.response)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        mCommentListViewModel.commentPraiseResultLiveData.observe(this) {
            if (it.isSuccess) {
                WorldEventHelper.praiseSuccessEvent("feed详情", "评论")
                mCommentListViewModel.updateCommentPraiseStatus(it.response)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        mCommentListViewModel.commentItemClick.observe(this) {
            // Clicking a comment hands it to the shared input layout, so the next text typed is a
            // reply to that comment.
            mFeedDetailViewModel.inputLayoutStatusLiveData.postValue(CommentInputModel(it))
        }

        mFeedDetailViewModel.commentInputCompleteLiveData.observe(this) {
            val parentComment = it.comment
            if (parentComment != null) {
                // A top-level comment has parentCid equal to its own cid, so replying to it sends
                // an empty reply-to uid. Replying to a child sends that child's owner uid, or an
                // empty string if the owner is unknown.
                mCommentListViewModel.postComment(mFeedDetailViewModel.mFeedId, it.content, parentComment.cid, if (parentComment.parentCid == parentComment.cid) "" else parentComment.comment_owner_info?.uid ?: "")
            } else {
                // With no target comment, both ids are empty and the text is posted as a comment
                // on the feed itself.
                mCommentListViewModel.postComment(mFeedDetailViewModel.mFeedId, it.content, "", "")
            }
        }

        mCommentListViewModel.postCommentLiveData.observe(this) {
            if (it.isSuccess) {
                // The type of the created item chooses the event label: a parent item counts as a
                // comment on the post and a child item as a reply.
                val comment = it.response?.createCommentItem()
                if (comment is ParentCommentItemModel) {
                    WorldEventHelper.commentSuccessEvent("帖子")
                } else if (comment is ChildCommentItemModel) {
                    WorldEventHelper.commentSuccessEvent("评论")
                }
                // The new item is inserted under reply_cid, or under an empty id if none was
                // returned. The feed screen then receives the count from the server.
                mCommentListViewModel.insertComment(comment, it.response?.reply_cid ?: "")
                mFeedDetailViewModel.commentCountChangeLiveData.postValue(it.response?.comments_count)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }

        }

        mCommentListViewModel.commentMenuClick.observe(this) { comment ->
            val dialog = CommentHandleDialog(comment)
            // The dialog reports the id of the tapped view, and each of the three ids leads to a
            // single action.
            dialog.onItemClick = { id, comment ->
                if (id == R.id.tvTranslate) {
                    doTranslate(comment)
                } else if (id == R.id.tvDelete) {
                    mCommentListViewModel.deleteComment(comment.fid, comment.cid)
                } else if (id == R.id.tvReport) {
                    ComplaintActivity.reportComment(context, comment.content, comment.cid)
                }
            }
            // showNow adds the dialog at once instead of queueing the transaction.
            dialog.showNow(childFragmentManager, "commentHandle")
        }

        mCommentListViewModel.deleteCommentLiveData.observe(this) {
            if (it.isSuccess) {
                WorldEventHelper.deleteSuccessEvent("feed详情", "评论")
                // The row is removed first, and then the new total from the server updates the
                // feed screen's counter.
                mCommentListViewModel.removeComment(it.response?.cid)
                mFeedDetailViewModel.commentCountChangeLiveData.postValue(it.response?.comments_count)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        mCommentListViewModel.toastLiveData.observe(this) {
            ToastUtil.showSnackShortMessage(binding.root, it)
        }
    }

    override fun onRefresh() {
        // While paused the flag is true and refresh requests are ignored. Otherwise the reply
        // filter is cleared before page 1 is loaded again, so that stale ids do not hide replies.
        if (!mCommentListViewModel.mCommentListFragmentHidden) {
            mCommentListViewModel.filterCommentMap.clear()
            loadData()
        }
    }

    override fun loadData() {
        // The first page is requested with mCid (empty if null) and mFirstCid, and its result
        // replaces the list.
        mCommentListViewModel.getCommentList(mFeedDetailViewModel.mFeedId, 1, mFeedDetailViewModel.mCid ?: "", mFeedDetailViewModel.mFirstCid)
    }

    fun updateCommentText(cid: String, text: String) {
        // Only the first adapter item with the matching id is changed. Nothing happens if there is
        // no match or the item is not a CommentBaseModel.
        val comment = mCommentListViewModel.mCommentListAdapter.data.firstOrNull { it.getCommentID() == cid }
        if (comment is CommentBaseModel) {
            comment.updateComment(text)
        }
    }

    /**
     * A cached entry is switched without a network call: status 1 shows the original and sets 2,
     * and status 2 shows the translation and sets 1. Any other status does nothing, and a comment
     * with no cache entry is sent to postTranslate.
     */
    fun doTranslate(comment: CommentBaseModel?) {
        if (comment != null) {
            val transModel = CommentTranslateManager.INSTANCE.getCacheTranslateModel(comment.cid)
            if (transModel == null) {
                postTranslate(comment)
            } else {
                if (transModel.translateStatus == 1) {
                    updateCommentText(comment.cid, transModel.originText)
                    CommentTranslateManager.INSTANCE.updateTranslateStatus(comment.cid, 2)
                } else if (transModel.translateStatus == 2) {
                    updateCommentText(comment.cid, transModel.translateText)
                    CommentTranslateManager.INSTANCE.updateTranslateStatus(comment.cid, 1)
                }
            }
        }
    }

    fun postTranslate(comment: CommentBaseModel?) {
        if (comment != null) {
            // The item's status goes to 0 before the request, then to 1 on success or 2 on
            // failure. The cache is written only on success, so a failed comment is requested
            // again next time. A response without text caches and shows an empty string.
            val moreComment = mCommentListViewModel.mCommentListAdapter.data.firstOrNull { it.getCommentID() == comment.cid }
            updateTranslateStatus(moreComment, 0)
            mTranslateViewModel.translateText(comment.content) {
                if (it.isSuccess) {
                    CommentTranslateManager.INSTANCE.addTransModel(comment.cid, comment.content, it.response?.translate ?: "")
                    updateCommentText(comment.cid, it.response?.translate ?: "")
                    updateTranslateStatus(moreComment, 1)
                } else {
                    updateTranslateStatus(moreComment, 2)
                }
            }
        }
    }

    fun updateTranslateStatus(comment: CommentEntity?, status: Int) {
        // Null items and items that are not a CommentBaseModel are skipped without error.
        if (comment is CommentBaseModel) {
            comment.updateTranslateStatus(status)
        }
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun lazyLoadData() {
    }
}
