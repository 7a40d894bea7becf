/*
 * Shows the comments on one world feed item in a full-screen bottom dialog, loads them page by
 * page through a shared WorldViewModel, and lets the user post, reply to or delete comments.
 * initView wires the views and the input bar, initEvent attaches the refresh, load-more, send,
 * item-click and touch handlers, and initData asks for the first page. The replies are handled in
 * initObserve, which updates the adapter, the header count and the empty view. currentPage,
 * currentCid and lastReplyUid are shared between the click handlers and the observers, and unsent
 * text is stored per fid and cid through WorldCommentManager. onCommentCallback passes updated
 * totals back to whoever opened the dialog.
 */
package com.fenrivel.android.avatalk.dialog.world

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.EmptyView
import com.fenrivel.android.avatalk.manager.WorldCommentManager
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.world.model.WorldCommentData
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.DisplayTimeUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.avatalk.view.KeyboardLayoutForDialogFragment
import com.fenrivel.android.avatalk.view.world.CommentNameContainer
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * fid selects the feed item whose comments are loaded and posted, and uid is compared with the
 * logged-in user to choose the empty-list text. totalCount seeds the header before the first page
 * arrives, and fragmentInDetail picks which analytics event names are sent.
 */
class WorldCommentDialog(
    val fid: String = "",
    val uid: String = "",
    var totalCount: Int = 0,
    var fragmentInDetail: Boolean = false,
    val myThumbs: Boolean = false,
    val fromScreen: String = ""
) : AvatalkBaseDialog<Nothing>() {
    private var dialogContainer: View? = null
    private var keyboardLayout: KeyboardLayoutForDialogFragment? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var emptyView: EmptyView? = null
    private var tvClose: View? = null
    private var inputLayout: InputLayout? = null
    private var tvCommentNum1: TextView? = null
    private var tvCommentNum2: TextView? = null
    private var commentList: RecyclerView? = null
    /**
     * An empty value, or the current user's own uid, means the next send is a top-level comment;
     * any other uid makes it a reply to that user.
     */
    private var lastReplyUid: String? = ""
    /**
     * A 1-based page index. Load-more raises it before the request, and the list observer lowers
     * it again if that request fails.
     */
    private var currentPage = 1
    /**
     * The cid of the last tapped comment, or empty for the top-level slot. It keys the saved
     * drafts, so each reply target keeps its own unsent text.
     */
    private var currentCid = ""
    private var hasMore = false
    private var mCommentAdapter: CommentAdapter? = null

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so the LiveData observed
     * below is the activity's instance and not one created for this dialog.
     */
    private val worldViewModel by sharedViewModel<WorldViewModel>()

    /**
     * Used only to delay hiding the keyboard after a send.
     */
    val mHandler = Handler()

    /**
     * Receives the new comment total and this dialog's fid after each successful list load, post
     * or delete.
     */
    var onCommentCallback: ((commentCount: Int, fid: String?) -> Unit)? = null

    override fun resourceId(): Int {
        return R.layout.dialog_world_comment
    }


    override fun initView() {
        // The window is not resized when the keyboard opens. Keyboard state is read from
        // keyboardLayout instead, which is handed this dialog below.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        mCommentAdapter = CommentAdapter()
        dialogContainer = findViewById(R.id.dialogContainer)
        keyboardLayout = findViewById(R.id.keyboardLayout)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        emptyView = findViewById(R.id.emptyView)
        tvClose = findViewById(R.id.tvClose)
        inputLayout = findViewById(R.id.inputLayout)
        tvCommentNum1 = findViewById(R.id.tvCommentNum1)
        tvCommentNum2 = findViewById(R.id.tvCommentNum2)
        commentList = findViewById(R.id.commentList)

        keyboardLayout?.dialogFragment = this

        commentList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(MyItemDecoration())
            it.adapter = mCommentAdapter
        }

        // The window fills the screen and sits at the bottom. The area above dialogContainer stays
        // part of the window, and the touch listener in initEvent treats a touch there as a tap
        // outside the sheet.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }

        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)

        // Strips the input bar down to text and emoji, with no audio, more-input or face bottom
        // bar.
        initInputLayout(inputLayout)

        updateCommentNum(totalCount)

        // Restores any draft saved for this fid, so text typed before closing the dialog comes
        // back on reopen.
        inputLayout?.setEditContent(WorldCommentManager.INSTANCE.loadUnSendComment(fid))
    }

    private fun initInputLayout(inputLayout: InputLayout?) {
        inputLayout?.setHint(ResourcesUtils.getString(R.string.say_something))
        inputLayout?.disableMoreInput(true)
        inputLayout?.disableAudioInput(true)
        //不显示更多按钮
        inputLayout?.disableMoreFunction(true)
        //不显示气泡按钮
        inputLayout?.hideFaceBottomBar = true
        // The input layout asks for a fragment manager through this callback and gets the dialog's
        // child manager.
        inputLayout?.onGetFragmentManagerCallbackListener = {
            childFragmentManager
        }
    }

    override fun initEvent() {
        tvClose?.setOnClickListener {
            if (keyboardLayout?.mIsKeyboardActive == true) {
                inputLayout?.hideSoftInput()
            }
            dismiss()
        }
        smartRefreshLayout?.setOnRefreshListener {
            // A pull-to-refresh always starts again at page 1. The list observer then replaces the
            // adapter contents instead of appending.
            currentPage = 1
            worldViewModel.getCommentList(fid, currentPage, false)
        }
        smartRefreshLayout?.setOnLoadMoreListener {
            // The page is advanced before the request. If it fails, the observer steps back so the
            // same page is asked for again.
            currentPage++
            worldViewModel.getCommentList(fid, currentPage, false)
        }

        inputLayout?.messageHandler = object : MessageHandler {
            override fun sendMessage(msg: MessageInfo) {
                if (fragmentInDetail) {
                    StatisticsUtil.onEvent("world_feed_comment_send_click_event")
                } else {
                    StatisticsUtil.onEvent("feed_comment_send_click_event")
                }
                // A logged-out user is sent to login and nothing is posted. The typed text stays
                // saved because every text change is already stored.
                if (!UserInfoManager.getInstance().isLogin) {
                    UserInfoManager.getInstance().gotoHomeLogin(context)
                    return
                }
                // With no reply target, or with the user replying to themselves, the comment is
                // posted without a reply uid. Otherwise lastReplyUid is passed as the reply
                // target.
                if (lastReplyUid.isNullOrEmpty() || UserInfoManager.getInstance()
                        .isMySelf(lastReplyUid)
                ) {
                    worldViewModel.postComment(fid, null, null, msg?.extra.toString())
                } else {
                    worldViewModel.postComment(
                        fid,
                        lastReplyUid,
                        null,
                        msg?.extra.toString()
                    )
                }
                // The keyboard is hidden after 300 ms instead of at once.
                mHandler.postDelayed({
                    this@WorldCommentDialog.inputLayout?.hideSoftInput()
                }, 300)
            }
        }

        // Tapping a comment makes it the current target. For the user's own comment, lastReplyUid
        // is cleared and the delete prompt opens. For anyone else's, their uid becomes the reply
        // target, the hint names them and the keyboard opens. In both cases the draft stored for
        // that cid is loaded into the input.
        mCommentAdapter?.setOnItemClickListener { _, _, position ->
            val commentItemInfo = mCommentAdapter?.getItem(position) as WorldCommentData.WorldCommentInfo
            currentCid = commentItemInfo.cid ?: ""
            lastReplyUid =
                if (UserInfoManager.getInstance().uid == commentItemInfo.comment_owner_info?.uid) {
                    ""
                } else {
                    commentItemInfo.comment_owner_info?.uid
                }
            if (UserInfoManager.getInstance().uid == commentItemInfo.comment_owner_info?.uid) {
                inputLayout?.setHint("")
                showDeleteDialog(
                    fid,
                    commentItemInfo.cid
                )
            } else {
                inputLayout?.setHint(
                    ResourcesUtils.getString(
                        R.string.reply_user,
                        commentItemInfo.comment_owner_info?.nickname ?: "",
                        ""
                    )
                )
                inputLayout?.showSoftInput()
            }
            inputLayout?.setEditContent(
                WorldCommentManager.INSTANCE.loadUnSendComment(
                    fid,
                    currentCid
                )
            )
        }
        // A touch above the dialog container closes the dialog
        view?.setOnTouchListener { _, event ->
            if (event.y < (dialogContainer?.top ?: 0)) {
                if (keyboardLayout?.mIsKeyboardActive == true) {
                    inputLayout?.hideSoftInput()
                }
                dismiss()
            }
            true
        }

        // Every edit is saved under the current fid and cid. This is what lets a draft survive a
        // dismiss or a switch to another reply target.
        inputLayout?.onTextChangedListener = {
            WorldCommentManager.INSTANCE.saveUnSendComment(fid, currentCid, it)
        }

    }

    /**
     * The keyboard is hidden and the tap event is logged before the cid check. A null cid
     * therefore ends the method without showing any prompt.
     */
    private fun showDeleteDialog(fid: String, cid: String?) {
        StatisticsUtil.onEvent("feed_delete_comment_click_event")
        if (keyboardLayout?.mIsKeyboardActive == true) {
            inputLayout?.hideSoftInput()
        }
        if (cid == null) {
            return
        }
        // Deletion is requested only from the confirm callback of the prompt.
        DialogUtils.deleteCommentDialog(context) {
            StatisticsUtil.onEvent("feed_delete_comment_agree_click_event")
            if (fragmentInDetail) {
                StatisticsUtil.onEvent("world_feed_comment_delete_click_event")
            }
            worldViewModel.deleteComment(fid, cid)
        }
    }

    override fun initData() {
        // The first load uses the view model's default for the third argument, while refresh and
        // load-more pass false.
        worldViewModel.getCommentList(fid, currentPage)
    }

    override fun initObserve() {
        super.initObserve()
        // On success the deleted comment is taken out of the list and the header shows the
        // comments_count returned by the server. A failure only shows the server's error text, if
        // there is one.
        worldViewModel.listModeDeleteComment.observe(this) {
            if (it != null && it.isSuccess) {
                if (fragmentInDetail) {
                    StatisticsUtil.onEvent("world_feed_comment_delete_success_event")
                }
                it.response?.apply {
                    StatisticsUtil.onEvent("feed_delete_comment_success_event")
                    if (this is WorldCommentData.WorldCommentInfo) {
                        // The row to remove is found by matching cid against the returned comment,
                        // taking the first match.
                        val tempCommentItemInfo = mCommentAdapter?.data?.firstOrNull { commentItemInfo ->
                            commentItemInfo.cid == this.cid
                        }
                        if (tempCommentItemInfo != null) {
                            mCommentAdapter?.data?.remove(tempCommentItemInfo)
                            mCommentAdapter?.notifyDataSetChanged()
                        }
                        totalCount = this.comments_count ?: 0
                        onCommentCallback?.invoke(
                            totalCount,
                            this@WorldCommentDialog.fid
                        )
                        updateCommentNum(totalCount)
                        ToastUtil.showSnackShortMessage(
                            view,
                            ResourcesUtils.getString(R.string.comment_moment_delete_tips)
                        )
                    }

                }
                // The empty view follows the adapter's item count after each delete result,
                // including failures.
                emptyView?.let {
                    it.visibility = if ((mCommentAdapter?.itemCount ?: 0) > 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            } else {
                it?.showError?.let { it1 ->
                    ToastUtil.showSnackLongMessage(
                        view,
                        it1
                    )
                }
            }
        }
        worldViewModel.listModelPostComment.observe(this) {
            if (it != null && it.isSuccess) {
                if (fragmentInDetail) {
                    StatisticsUtil.onEvent("world_feed_comment_send_success_event")
                } else {
                    StatisticsUtil.onEvent("feed_comment_success_event")
                }
                // After a successful post, the draft for the current cid is cleared so the sent
                // text is not restored later.
                WorldCommentManager.INSTANCE.saveUnSendComment(fid, currentCid, "")
                it.response?.let { commentData ->
                    mCommentAdapter?.addData(0, commentData)

                    totalCount = commentData.comments_count ?: 0
                    onCommentCallback?.invoke(
                        totalCount,
                        this.fid
                    )
                    updateCommentNum(totalCount)
                    commentList?.scrollToPosition(0)
                }
                emptyView?.let {
                    it.visibility = if ((mCommentAdapter?.itemCount ?: 0) > 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            } else {
                it?.showError?.let { it1 ->
                    ToastUtil.showSnackLongMessage(
                        view,
                        it1
                    )
                }
            }
        }
        // Both refresh and load-more are finished here because one observer serves both kinds of
        // request.
        worldViewModel.listModelGetCommentList.observe(this) {
            smartRefreshLayout?.finishLoadMore()
            smartRefreshLayout?.finishRefresh()
            if (it != null && it.isSuccess) {
                it.response?.apply {
                    // Any is_more above zero keeps load-more enabled; zero or less shows the
                    // no-more-data footer.
                    hasMore = is_more > 0
                    totalCount = comments_count?.toInt() ?: 0
                    if (hasMore) {
                        smartRefreshLayout?.resetNoMoreData()
                    } else {
                        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                    // Pages after the first are appended, skipping empty pages. Page 1 replaces
                    // the whole list.
                    if (currentPage > 1) {
                        if (!comments.isNullOrEmpty()) {
                            mCommentAdapter?.addData(comments!!)
                        }
                    } else {
                        mCommentAdapter?.setList(comments)
                    }
                    onCommentCallback?.invoke(
                        totalCount,
                        this@WorldCommentDialog.fid
                    )

                    updateCommentNum(totalCount)
                }
            } else {
                // This undoes the increment made by load-more. For example, if the request for
                // page 3 fails, currentPage goes back to 2 and the next pull asks for page 3
                // again.
                if (currentPage > 1) {
                    currentPage--
                }
                it?.showError?.let { showtips ->
                    ToastUtil.showSnackLongMessage(
                        view,
                        showtips
                    )
                }
            }
            // The empty view and its text are refreshed after every list result, successful or
            // not.
            emptyView?.let {
                it.visibility = if ((mCommentAdapter?.itemCount ?: 0) > 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            setEmptyViewText()
        }
    }

    /**
     * Fills the two header text views. The first is formatted with the count as a string, and the
     * second holds a fixed label.
     */
    private fun updateCommentNum(commentNum: Int) {
        if (tvCommentNum1?.isRtl() == true) {
            tvCommentNum1?.setText(
                ResourcesUtils.getString(
                    R.string.comment_dialog_header_num1,
                    commentNum.toString()
                )
            )
            tvCommentNum2?.setText(
                ResourcesUtils.getString(
                    R.string.comment_dialog_header_num2
                )
            )
        } else {
            tvCommentNum1?.setText(
                ResourcesUtils.getString(
                    R.string.comment_dialog_header_num1,
                    commentNum.toString()
                )
            )
            tvCommentNum2?.setText(
                ResourcesUtils.getString(
                    R.string.comment_dialog_header_num2
                )
            )
        }
    }

    /**
     * Shows a different empty-list message depending on whether the feed's uid belongs to the
     * logged-in user.
     */
    private fun setEmptyViewText() {
        emptyView?.setEmptyText(
            if (uid == UserInfoManager.getInstance().uid) {
                ResourcesUtils.getString(R.string.comment_dialog_empty_tips_myself)
            } else {
                ResourcesUtils.getString(R.string.comment_dialog_empty_tips_other)
            }
        )
    }


    /**
     * Releases keyboardLayout when the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        keyboardLayout?.release()
    }

    /**
     * The base dialog is typed with Nothing and gets no view model of its own; this dialog uses
     * the shared worldViewModel.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    /**
     * Binds each comment row with its avatar, commenter name, an optional reply-to name, the time
     * and the emoji-rendered text.
     */
    class CommentAdapter :
        BaseQuickAdapter<WorldCommentData.WorldCommentInfo, BaseViewHolder>(
            R.layout.adapter_dialog_comment_item
        ) {
        override fun convert(holder: BaseViewHolder, item: WorldCommentData.WorldCommentInfo) {
            val avatarFrameView = holder.getView<AvatarFrameView>(
                R.id.avatarFrameView
            )
            val nameContainer = holder.getView<CommentNameContainer>(
                R.id.layoutName
            )
            val tvCommentDate = holder.getView<TextView>(
                R.id.tvCommentDate
            )
            val tvCommentMessage =
                holder.getView<TextView>(R.id.tvCommentMessage)

            val commentUserInfo = item.comment_owner_info
            val replyUserInfo = item.reply_owner_info

            avatarFrameView.apply {
                setHeadImage(commentUserInfo?.originalHeadUrl, false)
            }
            nameContainer.apply {
                name1 = commentUserInfo?.nickname
                userInfo1 = commentUserInfo
            }
            // created_time is parsed as a number, and a value of 0 hides the date view. If
            // created_time is null, the date view is left as the recycled row had it.
            item.created_time?.apply {
                val time = this.toLong()
                tvCommentDate.visibility = if (time == 0L) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                tvCommentDate.text = DisplayTimeUtils.formatTime(time)
            }
            // The reply name and its click handler are set only for replies. hideReply runs
            // otherwise so a recycled row does not keep an earlier reply target.
            if (replyUserInfo != null) {
                nameContainer.apply {
                    name2 = replyUserInfo.nickname
                    userInfo2 = replyUserInfo
                    onName2ClickListener = {
                        UserInfoNav.navToUserInfoPageWithMomentSelect(
                            this@CommentAdapter.context,
                            replyUserInfo.uid
                        )
                    }
                    showReply()
                }
            } else {
                nameContainer.hideReply()
            }

            // Opening a profile from the avatar or the commenter name requires login, while the
            // reply-to name opens its profile without that check.
            avatarFrameView.setOnClickListener {
                if (!UserInfoManager.getInstance().isLogin) {
                    UserInfoManager.getInstance().gotoHomeLogin(context)
                    return@setOnClickListener
                }
                UserInfoNav.navToUserInfoPageWithMomentSelect(context, item.comment_owner_info?.uid)
            }

            nameContainer.onName1ClickListener = onName1Click@{
                if (!UserInfoManager.getInstance().isLogin) {
                    UserInfoManager.getInstance().gotoHomeLogin(context)
                    return@onName1Click
                }
                UserInfoNav.navToUserInfoPageWithMomentSelect(context, item.comment_owner_info?.uid)
            }
            // FaceManager renders emoji in the content after it has been passed through
            // trimMiddle.
            FaceManager.getInstance().handlerEmojiText(tvCommentMessage, item.content?.trimMiddle(), false)
        }

    }

    /**
     * Adds a 5dp top gap above every row except the first.
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) > 0) {
                outRect.top = DisplayUtils.dp2px(5f)
            }
        }
    }
}
