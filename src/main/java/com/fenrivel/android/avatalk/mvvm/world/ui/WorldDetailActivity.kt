/*
 * Shows one feed post with its comment thread and lets the user like it, follow or block its
 * author, report or delete it, and post, reply to or delete comments from a bottom input bar.
 * initData reads the feed id from the intent and asks WorldViewModel for the detail. The detail
 * observer puts a single "detail" row in the adapter, loads rich text if the feed has none, and
 * then requests the comments for the current page. The comment observer appends "comment" rows and
 * takes its page number from the server. The fields page, feedId, lastReplyUid and currentCid are
 * shared by the click handlers and the observers. Unsent input is saved as a draft keyed by feed
 * id and comment id.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.ActivityWorldDetailBinding
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.manager.WorldCommentManager
import com.fenrivel.android.avatalk.model.FeedInfo
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.mvvm.world.adapter.WorldDetailAdapter
import com.fenrivel.android.avatalk.mvvm.world.model.WorldDetailListInfo
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.LongImageTextViewModel
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.ui.feed.FeedCachesUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.view.world.DetailDividerItemDecoration
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.model.MessageInfo

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Passes Nothing to the base activity and returns null from viewModelClass; the two view models it
 * uses are fetched lazily through Koin's getViewModel.
 */
class WorldDetailActivity : AvatalkBaseActivity<Nothing>() {
    private val worldViewModel by lazy { getViewModel<WorldViewModel>() }
    private val mPostDraftViewModel by lazy { getViewModel<LongImageTextViewModel>() }
    private val binding by ActivityViewBinding(ActivityWorldDetailBinding::class.java, this)
    /**
     * Comment page to request. It is reset to 1 on refresh and increased on load-more, replaced by
     * the server's page on success, and lowered again when a later page fails.
     */
    private var page = 1
    private val mAdapter by lazy { WorldDetailAdapter() }
    /**
     * Filled in initData from the KEY_DATA extra, or left empty if that extra is missing.
     */
    private var feedId = ""
    private var header_left: View? = null
    private var header_title: TextView? = null
    /**
     * Uid of the comment author being replied to. Empty means the comment goes to the feed itself;
     * it is also cleared when the user taps their own comment.
     */
    private var lastReplyUid = ""
    /**
     * Together with feedId, this keys the unsent-comment draft. It starts as an empty string and
     * becomes the tapped comment's cid, which may be null.
     */
    private var currentCid: String? = ""
    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var fromScene: String
    /**
     * Last rich content handed to the adapter, either from the feed itself or from the loaded
     * HTML.
     */
    private var lastRichText = ""

    companion object {
        const val KEY_DATA = "data"
        const val KEY_SCENE = "from_scene"
        /**
         * Does nothing for an empty feedId. A non-null bundle is passed as activity options
         * through ActivityCompat, for example for a shared-element transition; otherwise the
         * activity is started plainly.
         */
        fun start(context: Activity, feedId: String, bundle: Bundle? = null, from_scene: String = "其他") {
            if (feedId.isEmpty()) {
                return
            }
            if (bundle != null) {
                ActivityCompat.startActivity(
                    context,
                    Intent(context, WorldDetailActivity::class.java)
                        .putExtra(KEY_DATA, feedId)
                        .putExtra(KEY_SCENE, from_scene),
                    bundle
                )
            } else {
                context.startActivity(
                    Intent(context, WorldDetailActivity::class.java)
                        .putExtra(KEY_DATA, feedId)
                        .putExtra(KEY_SCENE, from_scene)
                )
            }
        }
    }

    override fun resourceId(): Int = R.layout.activity_world_detail

    override fun viewModelClass(): Class<Nothing>? = null

    override fun getInputLayoutResId(): Int = R.id.chat_input_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Postponed before super.onCreate so the entering transition waits for the content. The
        // adapter listeners in initView and the failed-detail branch resume it; the transition
        // does not run until one of them calls startPostponedEnterTransition.
        ActivityCompat.postponeEnterTransition(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        mAdapter.onSetTransitionNameListener = { view ->
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first so it fires only once. It starts the
                    // transition just before the first draw of the view carrying the transition
                    // name, and returning true lets that frame draw.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    ActivityCompat.startPostponedEnterTransition(this@WorldDetailActivity)
                    return true
                }
            })
        }
        // No row has a transition name, so there is nothing to wait for and the transition starts
        // at once.
        mAdapter.onSetNoTransitionNameListener = {
            ActivityCompat.startPostponedEnterTransition(this@WorldDetailActivity)
        }
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        binding.commonTitleBar.headerRight.setText(R.string.iconf_more_menu)
        header_left = binding.commonTitleBar.headerLeft
        header_title = binding.commonTitleBar.headerTitle
        header_title?.text = ResourcesUtils.getString(R.string.world_detail_title)
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            // Dividers are inset 50dp from the start edge.
            addItemDecoration(
                DetailDividerItemDecoration(context, LinearLayoutManager.VERTICAL)
                    .setMarginStart(DisplayUtils.dp2px(50f))
            )
            adapter = mAdapter
        }
        mAdapter.onTagClickListener = {
            ThinkDataManager.getInstance().onEvent(
                "join_topic_details_event", mapOf<String, Any>("source" to "feed详情")
            )
            TopicActivity.navToTopicDetailPage(
                this@WorldDetailActivity, it.topic_id
            )
        }
        // Limits the bar to plain text: the more, audio and extra-function inputs are disabled and
        // the face bar is hidden.
        binding.chatInputLayout.apply {
            // 设置输入框默认提示文字
            setHint(ResourcesUtils.getString(R.string.say_something))
            disableMoreInput(true)
            disableAudioInput(true)
            disableMoreFunction(true)
            hideFaceBottomBar = true
        }
    }

    override fun initEvent() {
        header_left?.setOnClickListener {
            onBackPressed()
        }
        binding.commonTitleBar.headerRight.clickWithTrigger {
            // Not logged in: the user is sent to login and no menu is shown.
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(this)
                return@clickWithTrigger
            }
            // getCurrentFeedData is read twice; if it is null, both dialog helpers do nothing
            // because they guard on item.
            val userInfo = worldViewModel.getCurrentFeedData()?.userinfo
            val feedData = worldViewModel.getCurrentFeedData()?.feedinfo
            // The author sees the delete dialog, with an empty success callback. Anyone else gets
            // the report and block menu.
            if (userInfo?.uid == UserInfoManager.getInstance().uid) {
                onDeleteDialog(it.context, feedData) {
                }
            } else {
                onMorePrized(it.context, feedData)
            }
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            // A refresh reloads only the detail. The detail observer then replaces the list and
            // asks for comments with page 1.
            page = 1
            worldViewModel.getFeedDetail(feedId)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            page += 1
            worldViewModel.getCommentList(feedId, page)
        }
        binding.chatInputLayout.messageHandler = object : MessageHandler {
            override fun sendMessage(msg: MessageInfo) {
                // Sends with a reply target only when lastReplyUid is set and is not the current
                // user. The third argument is null in both branches.
                if (lastReplyUid.isEmpty() || UserInfoManager.getInstance().isMySelf(lastReplyUid)) {
                    worldViewModel.postComment(feedId, null, null, "${msg?.extra}")
                } else {
                    worldViewModel.postComment(feedId, lastReplyUid, null, "${msg?.extra}")
                }
                // hideSoftKeyboard also resets the hint, so a "reply to" prompt does not carry
                // over to the next message.
                hideSoftKeyboard()
                binding.chatInputLayout.hideInputMoreLayout()
            }
        }
        mAdapter.onLikeClickListener = {
            if (it.is_thumbs > 0) {
                worldViewModel.like(feedId, "cancel", false)
            } else {
                worldViewModel.like(feedId, "thumb", false)
            }
        }
        mAdapter.onAvatarClickListener = {
            UserInfoNav.navToUserInfoPageWithMomentSelect(
                this,
                it.uid
            )
        }
        mAdapter.onFollowClickListener = { it, isFollow ->
            if (isFollow) {
                worldViewModel.unfollow(it.uid ?: "")
            } else
                worldViewModel.follow(it.uid ?: "")
        }
        mAdapter.onCommentItemClickListener = {
            it?.run {
                // Replying to your own comment sets no target.
                lastReplyUid =
                    if (comment_owner_info?.uid == UserInfoManager.getInstance().uid) {
                        ""
                    } else {
                        comment_owner_info?.uid ?: ""
                    }
                //判断是不是自己的回复
                if (UserInfoManager.getInstance().uid == it.comment_owner_info?.uid) {
                    binding.chatInputLayout.setHint("")
                    showDeleteDialog(feedId, it.cid)
                } else {
                    binding.chatInputLayout.setHint(
                        ResourcesUtils.getString(
                            R.string.reply_user,
                            buildShortNickname(it.comment_owner_info?.nickname ?: ""),
                            ""
                        )
                    )
                    binding.chatInputLayout.showSoftInput()
                }
                // Switching currentCid swaps drafts: the text saved for this comment replaces what
                // is in the input.
                currentCid = it.cid
                binding.chatInputLayout.setEditContent(
                    WorldCommentManager.INSTANCE.loadUnSendComment(feedId, currentCid)
                )
            }
        }
        // Returns the deleted value to the caller with RESULT_OK and closes the page.
        mAdapter.deleteSuccess = {
            val intent = Intent()
            intent.putExtra(KEY_DATA, it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mAdapter.onBlockClickListener = {
            worldViewModel.blockUser(it.uid ?: "")
        }
        mAdapter.onCommentClickListener = {
            binding.chatInputLayout.showSoftInput()
        }
        binding.chatInputLayout.onTextChangedListener = {
            WorldCommentManager.INSTANCE.saveUnSendComment(feedId, currentCid, it)
        }
    }

    /**
     * 删除动态的弹框
     */
    private fun onDeleteDialog(
        context: Context,
        item: FeedData?,
        deleteSuccess: (() -> Unit)? = null
    ) {
        // A FeedInfo holding only fid and uid is enough for the cache removal. deleteSuccess runs
        // in the removal callback, after the user confirms.
        item?.let {
            val info = FeedInfo().apply {
                fid = item.fid
                uid = item.uid
            }
            DialogUtils.deleteFeedMoreDialog(context) {
                FeedCachesUtils.getInstance().removeFeedInfo(info) {
                    deleteSuccess?.invoke()
                }
            }
        }
    }

    private fun onMorePrized(
        context: Context,
        item: FeedData?
    ) {
        item?.let {
            DialogUtils.addFeedMoreDialog(context, object : DialogUtils.OnFeedMoreInfoListener {
                override fun onReportClicked() {
                    ComplaintActivity.reportWorldFeed(context, item.fid)
                }

                override fun onBlockClicked() {
                    initBlockDialog(context, item)
                }

                override fun onShareClicked() {
                }
            })
        }
    }

    // 拉黑的event
    private fun initBlockDialog(context: Context, item: FeedData) {
        // Blocks only after the user confirms. The listModelblockUser observer then closes this
        // page.
        FeedCachesUtils.getInstance().showBlockDialog(context) {
            worldViewModel.blockUser(item.uid ?: "")
        }
    }

    private fun buildShortNickname(nickname: String): String {
        // Example: a 20-character nickname becomes its first 15 characters plus "...", and a
        // nickname of 15 characters or fewer is returned unchanged.
        if (nickname.length > 15) {
            return nickname.substring(0, 15) + "..."
        }
        return nickname
    }

    private fun showDeleteDialog(fid: String, cid: String?) {
        // The keyboard is hidden and the hint reset even when cid is null; the delete dialog needs
        // a cid.
        hideSoftKeyboard()
        cid ?: return
        DialogUtils.deleteCommentDialog(this) {
            //删除
            worldViewModel.deleteComment(fid, cid)
        }
    }

    override fun initData() {
        // Missing extras become empty strings. An empty feedId still sends the detail request.
        feedId = intent.getStringExtra(KEY_DATA).orEmpty()
        fromScene = intent.getStringExtra(KEY_SCENE).orEmpty()
        ThinkDataManager.getInstance().onEvent(
            "world_show_feed_detail",
            mapOf<String, Any>("feed_id" to feedId, "source" to fromScene)
        )

        // 加载缓存的本地数据
        binding.chatInputLayout.setEditContent(
            WorldCommentManager.INSTANCE.loadUnSendComment(feedId)
        )

        worldViewModel.getFeedDetail(feedId)
    }

    override fun initObserve() {
        super.initObserve()
        worldViewModel.listModeFeedDetail.observe(this) {
            // Both indicators are finished, because this response can follow either a refresh or
            // the initial load.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                it.response?.run {
                    val listInfo = arrayListOf<WorldDetailListInfo>()
                    listInfo.add(WorldDetailListInfo("detail", feedinfo))
                    // setList replaces the whole list with the single detail row. Comments from
                    // before a refresh are therefore dropped, not duplicated.
                    mAdapter.setList(listInfo)
                    // The title is hidden for the "richtext" category.
                    header_title?.isVisible = feedinfo?.category != "richtext"
                    //判断是否已有富文本内容
                    if (feedinfo?.rich_content.isNullOrBlank()) {
                        feedinfo?.getRichTextUrl()?.apply {
                            //去加载长图文
                            mPostDraftViewModel.getHtmlContent(this)
                        }
                    } else {
                        lastRichText = feedinfo?.rich_content ?: ""
                        mAdapter.updateRichText(lastRichText)
                    }
                }
                // Comments are requested only after a successful detail, so they are appended
                // below the detail row.
                worldViewModel.getCommentList(feedId, page)
                binding.chatInputLayout.visibility = View.VISIBLE
                binding.worldDetailEmptyView.visibility = View.GONE
            } else {
                // On failure the postponed transition is resumed so the screen does not wait for a
                // row that never arrives. The input bar is also hidden.
                ActivityCompat.startPostponedEnterTransition(this)
                ToastUtil.showTop(WecoModule.context, it.showError.orEmpty())
                binding.chatInputLayout.visibility = View.GONE
            }
        }
        // 获取评论列表
        worldViewModel.listModelGetCommentList.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                it.response?.apply {
                    // The server's page wins over the local counter; a failed load-more rolls
                    // page back below.
                    this@WorldDetailActivity.page = this.page
                    // is_more above 0 re-enables load-more; otherwise the footer shows that there
                    // is no more data.
                    if (is_more > 0) {
                        binding.smartRefreshLayout.resetNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    val listInfo = arrayListOf<WorldDetailListInfo>()
                    // map is used only for its side effect of filling listInfo; null comments
                    // append nothing.
                    comments?.map { item ->
                        listInfo.add(WorldDetailListInfo("comment", item))
                    }
                    mAdapter.appendList(listInfo)
                }
            } else if (page > 1) {
                // Example: if loading page 2 fails, page goes back to 1, so the next load-more
                // asks for page 2 again. A failed page 1 leaves page at 1.
                page -= 1
            }
        }
        // 发送评论
        worldViewModel.listModelPostComment.observe(this) { data ->
            val success = data?.isSuccess == true
            if (success) {
                // Clears the draft of the comment target it was written for.
                WorldCommentManager.INSTANCE.saveUnSendComment(feedId, currentCid, "")
                data?.response?.run {
                    // Inserted at position 1, directly under the detail row at position 0, with
                    // the total taken from comments_count or 0.
                    mAdapter.add(1, WorldDetailListInfo("comment", this))
                    mAdapter.updateTotalComment(this?.comments_count ?: 0)
                }
            } else {
                ToastUtil.showTop(WecoModule.context, data?.showError.orEmpty())
            }
        }

        worldViewModel.listModelFollowUser.observe(this) {
            if (it.isSuccess) {
                mAdapter.updateFollowStatus(it.response?.follow_status)
            } else {
                ToastUtil.showTop(WecoModule.context, it.showError.orEmpty())
            }
        }
        worldViewModel.listModelunFollowUser.observe(this) {
            if (it.isSuccess) {
                mAdapter.updateFollowStatus(it.response?.follow_status)
            } else {
                ToastUtil.showTop(WecoModule.context, it.showError.orEmpty())
            }
        }
        worldViewModel.listModeLikeUser.observe(this) {
            if (it.isSuccess) {
                // The count and thumb state come from the server response, not from a local
                // toggle.
                mAdapter.updateThumbsCount(it.response?.thumbs_count, it.response?.is_thumbs)
            } else {
                ToastUtil.showTop(WecoModule.context, it.showError.orEmpty())
            }
        }

        worldViewModel.listModeDeleteComment.observe(this) { it ->
            if (it.isSuccess) {
                it.response?.run {
                    // The adapter removes the comment matching the response, then the total is
                    // updated from comments_count or 0.
                    mAdapter.deleteComment(this)

                    mAdapter.updateTotalComment(it.response?.comments_count ?: 0)
                    ToastUtil.showTop(
                        WecoModule.context,
                        ResourcesUtils.getString(R.string.comment_moment_delete_tips)
                    )
                }
            } else {
                ToastUtil.showTop(WecoModule.context, it.showError.orEmpty())
            }
        }
        // Finishes whether or not the block succeeded.
        worldViewModel.listModelblockUser.observe(this) {
            //拉黑后关闭详情页
            finish()
        }

        mPostDraftViewModel.getHtmlContentLiveData.observe(this) {
            // Closes any progress dialog, then stores the HTML and passes it to the adapter as
            // rich text.
            dismissProgressDialog()
            lastRichText = it
            mAdapter.updateRichText(it)
        }
    }

    private fun hideSoftKeyboard() {
        // Restores the default hint, which clears any "reply to" prompt.
        binding.chatInputLayout.hideSoftInput()
        binding.chatInputLayout.setHint(ResourcesUtils.getString(R.string.say_something))
    }
}
