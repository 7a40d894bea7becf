/*
 * Shows a single feed post, with its praise and comment lists in two tabs and a comment input bar
 * underneath. The companion launchers put the feed id, the starting tab and optional comment ids
 * into the intent, and initViewPager copies them into FeedDetailViewModel. The detail result comes
 * back through feedDetailLiveData. It fills the header, the content and the tab counts, and sets
 * mFeedDeleteLiveData, which then decides whether page changes show the input bar. Sent comments,
 * likes, follows and blocks go through ViewModel calls, and the results return through the
 * observers set up in initObserve. ChatInputDetector receives keyboard events and positions the
 * input bar and emoji panel.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.Fragment
import android.text.style.ImageSpan
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.androidnetworking.retrofit.ListModel
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.databinding.ActivityFeedDetailPageBinding
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.model.FeedInfo
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.model.CommentInputModel
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageDetail
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.CommentListFragment
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.FeedDetailTabFragment
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.PraiseListFragment
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.FeedDetailViewModel
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.ui.feed.FeedCachesUtils
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.model.MessageInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fid为必填项，其他参数based on具体业务
 */
class FeedDetailActivity : AvatalkBaseActivity<Nothing>() {

    val TAG = "FeedDetailActivity"

    private val binding: ActivityFeedDetailPageBinding by ActivityViewBinding(ActivityFeedDetailPageBinding::class.java, this)
    private val mFeedDetailViewModel: FeedDetailViewModel by viewModel()
    private val worldViewModel : WorldViewModel by viewModel()
    /**
     * Stays null until initInputLayout builds it, so the earlier keyboard callbacks use safe calls
     * and do nothing before that point.
     */
    private var mChatInputDetector: ChatInputDetector? = null

    /**
     * Resolves share tokens from shared cards; its result and loading LiveData are observed in
     * initObserve.
     */
    private val mCommonSharedViewModel: CommonSharedViewModel by viewModel()

    companion object {
        // Intent extra keys. The value stored under TAB_FLAG is PRAISE_FLAG or COMMENT_FLAG, and
        // initViewPager maps it to a pager index.
        private const val FID_FLAT = "fid_flag"
        private const val TAB_FLAG = "tab_flag"
        private const val FIRST_CID_FLAG = "FIRST_CID"
        private const val COMMENT_FLAG = "COMMENT"
        private const val PRAISE_FLAG = "PRAISE"
        private const val CID_FLAG = "CID"
        // Shared launcher. A blank fid such as "" or "  ", or a null context, returns without
        // starting anything; tab, firstCid and cid may be null and are then stored as null extras.
        private fun startToFeedDetailPage(
            context: Context?,
            fid: String,
            tab: String?,
            firstCid: String?,
            cid: String?
        ) {
            if (fid.isBlank()) return
            context?.let {
                val intent = Intent(context, FeedDetailActivity::class.java).apply {
                    putExtra(FID_FLAT, fid)
                    putExtra(TAB_FLAG, tab)
                    putExtra(FIRST_CID_FLAG, firstCid)
                    putExtra(CID_FLAG, cid)
                }
                context.startActivity(intent)
            }
        }

        // Opens the page on the comment tab (index 1) with no comment ids.
        fun startToFeedDetailPageWithComment(context: Context?, fid: String) {
            if (fid.isBlank()) return
            startToFeedDetailPage(context, fid, COMMENT_FLAG, null, null)
        }

        // Opens the page on the praise tab (index 0).
        fun startToFeedDetailPageWithPraise(context: Context?, fid: String) {
            if (fid.isBlank()) return
            startToFeedDetailPage(context, fid, PRAISE_FLAG, null, null)
        }

        // Also passes firstCid and cid, which initViewPager stores as mFirstCid and mCid on the
        // ViewModel; the inner launcher still drops a blank fid.
        fun startToFeedDetailPageInMessageList(context: Context?, fid: String, firstCid: String, cid: String) {
            startToFeedDetailPage(context, fid, COMMENT_FLAG, firstCid, cid)
        }
    }

    override fun resourceId() = R.layout.activity_feed_detail_page

    /**
     * No base-class view model is used; every view model here comes from a Koin viewModel delegate
     * instead.
     */
    override fun viewModelClass(): Class<Nothing>? = null

    override fun initView() {
        // Gives a white status bar with dark icons and moves the header below it. Keyboard show
        // and hide events, with the keyboard height, are passed to ChatInputDetector so the input
        // bar can follow the keyboard.
        ImmersionBar.with(this).statusBarColor(R.color.white).titleBarMarginTop(binding.header).statusBarDarkFont(true)
            .keyboardEnable(true).setOnKeyboardListener { isPopup, keyboardHeight ->
                mChatInputDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight)
            }.init()
        initViewPager()
        // Only pull-to-refresh is used; the tab fragments handle their own lists.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        initInputLayout()
    }

    override fun initData() {
        // Takes no arguments, so the request depends on the ids that initViewPager placed on the
        // ViewModel.
        mFeedDetailViewModel.getFeedDetail()
    }

    override fun initEvent() {
        binding.back.clickWithTrigger {
            finish()
        }
        // A refresh reloads the detail and asks each tab fragment to reload. It skips fragments
        // that are detached, being removed, or whose isSafeRunning check fails.
        binding.smartRefreshLayout.setOnRefreshListener {
            initData()

            mFragmentList.forEach {
                if (!it.isDetached && !it.isRemoving && it.isSafeRunning()) {
                    it.onRefresh()
                }
            }
        }
        binding.inputLayout.messageHandler = object :MessageHandler{
            override fun sendMessage(msg: MessageInfo) {
                // inputLayoutStatusLiveData holds the comment being replied to, or an empty model
                // for a top-level comment. The sent text is attached to it and handed to
                // commentInputCompleteLiveData observers. The status is then reset so the next
                // message defaults to a top-level comment.
                val value = mFeedDetailViewModel.inputLayoutStatusLiveData.value ?: CommentInputModel()
                value.content = msg?.extra.toString()
                mFeedDetailViewModel.commentInputCompleteLiveData.postValue(value)
                // The observer sees a null comment and puts the hint back to the default text.
                mFeedDetailViewModel.inputLayoutStatusLiveData.postValue(CommentInputModel())
                // 点击发送按钮，1. 收起键盘 2.表情球复位
                binding.inputLayout.hideSoftInput()
                binding.inputLayout.faceButton.reset()
            }
        }
        // 发送消息之后隐藏键盘
        binding.inputLayout.onAfterSendClick = {
            // 延迟200ms之后，再关闭键盘
            binding.inputLayout.postDelayed({
                // Hides the keyboard a second time, 200 ms after the send click.
                binding.inputLayout.hideSoftInput()
            }, 200)
        }
        // 关注回调
        binding.worldCardHeader.onFollowClickListener = { feedInfo, isFollowed ->
            if (isFollowed) worldViewModel.unfollow(feedInfo.uid?:"")
            else worldViewModel.follow(feedInfo.uid?:"")
        }
        // 帖子被删除，回退页面
        binding.worldCardHeader.deleteSuccess = {
            WorldEventHelper.deleteSuccessEvent(
                "feed详情",
                "帖子"
            )
            finish()
        }
        // 拉黑
        binding.worldCardHeader.onBlockClickListener = {
            mFeedDetailViewModel.blockUser(it.uid ?: "")
        }

        binding.worldCardHeader.onAvatarClickListener = {
            UserInfoNav.navToUserInfoPage(this, it.uid)
        }
        binding.worldCardHeader.onNameClickListener = {
            UserInfoNav.navToUserInfoPage(this, it.uid)
        }

        // 标题变化时，刷新头部信息
        binding.feedContent.onTitleChangeListener = {
            binding.worldCardHeader.bindData(it, false)
        }

        // A tap on the share card follows its link. A tap on any other view in the content closes
        // the keyboard and resets the emoji button.
        binding.feedContent.onViewClickListener = { id, data -> // 点击分享卡片
            if (id == R.id.shareView) {
                clickOnShareView(data)
            } else {
                // 点击非分享卡片，隐藏键盘
                binding.inputLayout.hideSoftInput()
                binding.inputLayout.faceButton.reset()
            }
        }
        // If the feed author's uid matches the logged-in uid, the delete dialog opens; otherwise
        // the report/block dialog opens. Both return early when no feed info is loaded.
        binding.more.clickWithTrigger {
            // 删除按钮
            val isCanSend = mFeedDetailViewModel.getCurrentFeedDetail()?.userinfo?.uid == UserInfoManager.getInstance().getUid()
            val item = mFeedDetailViewModel.getCurrentFeedDetail()?.feedinfo
            if (isCanSend) onDeleteDialog(it.context, item) {}
            else onMorePrized(it.context, item)
        }
    }
    /**
     * Parses share_content into ShareWorldModel and stops on a blank link. For example, a link
     * carrying share_token=abc leads to getShareRoute("abc"), and the route observer performs the
     * jump. Without a token, the model's jump action is used if it has one; otherwise the link
     * opens in the web view.
     */
    private fun clickOnShareView(data: FeedData?){
        val shareContent = data?.share_content
        val shareModel = ShareWorldModel.fromJson(shareContent)
        if (shareModel?.link.isNullOrBlank()){
            return
        }

        // 1. 首先获取shareToken
        val shareToken = UrlUtils.getParametersByUrl(shareModel?.link, "share_token")
        if (!shareToken.isNullOrBlank()) {
            mCommonSharedViewModel.getShareRoute(shareToken)
            return
        }


        if (shareModel?.jump != null){
            AppJumpHelper.jumpAction(this, shareModel.jump)
        }else {
            WebViewActivity.startUrl(
                this,
                shareModel?.title,
                shareModel?.link,
                "world分享"
            )
        }
    }

    /**
     * Fresh fragments, created only when the pager has not restored one under its tag.
     */
    private val mCommentFragment: CommentListFragment by lazy { CommentListFragment() }
    private val mPraiseFragment: PraiseListFragment by lazy { PraiseListFragment() }

    /**
     * The order is fixed: index 0 is the praise tab and index 1 the comment tab. The tab flags at
     * the end of initViewPager and the position == 1 checks for the input bar depend on it.
     * The list is built on first use and takes the pager's restored fragments when they exist.
     */
    val mFragmentList: ArrayList<FeedDetailTabFragment> by lazy {
        // FragmentStateAdapter tags fragments as "f" plus the item id, which by default equals the
        // position. Reusing restored instances lets refresh calls reach the fragments that are
        // actually shown.
        arrayListOf<FeedDetailTabFragment>(
            supportFragmentManager.findFragmentByTag("f0") as? PraiseListFragment ?: mPraiseFragment,
            supportFragmentManager.findFragmentByTag("f1") as? CommentListFragment ?: mCommentFragment
        )
    }

    private fun initViewPager() {
        // A missing fid becomes an empty id here; the firstCid extra is treated the same way, but
        // mCid stays nullable.
        val feedId = intent?.getStringExtra(FID_FLAT) ?: ""
        mFeedDetailViewModel.mFeedId = feedId
        val cid = intent?.getStringExtra(FIRST_CID_FLAG) ?: ""
        mFeedDetailViewModel.mFirstCid = cid
        mFeedDetailViewModel.mCid = intent?.getStringExtra(CID_FLAG)
        // ui数据
        binding.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }

        }
        // 对应TabLayout联动
        binding.tabLayout.mTabClickListener = {
            binding.viewPager.setCurrentItem(it)
        }
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            // 选中第几个tab
            override fun onPageSelected(position: Int) {
                binding.tabLayout.notifyTabIndex(position)

                // 帖子加载成功时，仅在评论tab显示评论view
                val status = mFeedDetailViewModel.mFeedDeleteLiveData.value
                if (status == true) {
                    binding.inputLayout.visibility = if (position == 1) View.VISIBLE else View.GONE
                    binding.bottomView.visibility = if (position == 1) View.VISIBLE else View.GONE
                }
            }
        })

        // PRAISE_FLAG selects 0; COMMENT_FLAG, a missing extra or any other value selects 1.
        binding.viewPager.setCurrentItem(
            when (intent?.getStringExtra(TAB_FLAG)){
                PRAISE_FLAG -> 0
                COMMENT_FLAG -> 1
                else -> 1
            }
        )
    }

    /**
     * Stops both indicators of the refresh layout; nothing in this class calls it.
     */
    fun finishLoad(){
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    override fun initObserve() {
        super.initObserve()
        // postValue delivers later, so on success the input bar is shown directly when the comment
        // page is already current, without waiting for a page change.
        mFeedDetailViewModel.feedDetailLiveData.observe(this) {
            if (it.isSuccess){
                inflateFeedContent(it.response)
                // 请求成功，可以正常回复
                mFeedDetailViewModel.mFeedDeleteLiveData.postValue(true)
                if (binding.viewPager.currentItem == 1) {
                    binding.inputLayout.visibility = View.VISIBLE
                }

                // 埋点
                uploadReadEvent(it)
            }else{
                // On failure the error appears in a snackbar, the false flag stops page changes
                // from revealing the input bar, and the bar is hidden.
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
                // 请求失败，不能展示评论等，比如帖子被删除了
                mFeedDetailViewModel.mFeedDeleteLiveData.postValue(false)
                binding.inputLayout.visibility = View.GONE
            }
        }

        // 评论输入状态：1. 评论其他人、2.发帖者id
        mFeedDetailViewModel.inputLayoutStatusLiveData.observe(this) {
            // With a reply target, the hint becomes a reply icon plus the nickname and the
            // keyboard opens. For "Ann" the text is "  Ann", and the span replaces its first
            // space. An empty nickname keeps the previous hint but still opens the keyboard.
            val feed = it.comment
            if (feed != null ){
                val drawable = ImageSpan(this, R.drawable.ic_reply, ImageSpan.ALIGN_CENTER)

                val nickName = feed.comment_owner_info?.nickname ?: ""
                if (nickName.isNotEmpty()) {
                    val spannableString = SpannableString("  $nickName")
                    spannableString.setSpan(drawable, 0, 1, 0)
                    binding.inputLayout.setHint(spannableString)
                }
                binding.inputLayout.showSoftInput()
            }else {
                binding.inputLayout.setHint(ResourcesUtils.getString(R.string.say_something))
            }
        }

        // 评论数量消息
        mFeedDetailViewModel.commentCountChangeLiveData.observe(this) {
            // Count changes posted from elsewhere, for example the like response below, update the
            // tab labels.
            binding.tabLayout.commentCount = it
        }

        // 点赞数量消息
        mFeedDetailViewModel.praiseCountChangeLiveData.observe(this) {
            binding.tabLayout.praiseCount = it
        }

        // 喜欢帖子图标状态
        mFeedDetailViewModel.feedPraiseIconChangeLiveData.observe(this) {
            // The liked state switches the gift button between the coloured and grey like icons
            // and sets the tab's praise flag.
            binding.inputLayout.updateGiftSendIcon(
                if (it) R.mipmap.world_ic_like else R.mipmap.world_ic_like_gray
            )
            binding.tabLayout.praise = it
        }

        // 喜欢帖子响应
        mFeedDetailViewModel.likeFeedLiveData.observe(this) {
            // is_thumbs == 1 means liked, and the success event is reported only then. Writing
            // is_thumbs back into the cached feed info lets the next gift click choose "thumb" or
            // "cancel" correctly.
            if (it.isSuccess){
                if (it.response?.is_thumbs == 1) {
                    WorldEventHelper.praiseSuccessEvent(
                        "feed详情",
                        "帖子"
                    )
                }
                mFeedDetailViewModel.praiseCountChangeLiveData.postValue(it.response?.thumbs_count)
                mFeedDetailViewModel.feedPraiseIconChangeLiveData.postValue(it.response?.is_thumbs == 1)
                val feedDetailValue = mFeedDetailViewModel.feedDetailLiveData.value
                val feedInfo = feedDetailValue?.response?.feedinfo
                feedInfo?.is_thumbs = it.response?.is_thumbs ?: 0
            }else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        // 取消关注响应
        worldViewModel.listModelunFollowUser.observe(this){
            // The emitted value is not read; any emission sets the button to not followed, and the
            // follow observer below sets it to followed.
            binding.worldCardHeader.followButton?.followed = false
        }
        // 关注响应
        worldViewModel.listModelFollowUser.observe(this){
            binding.worldCardHeader.followButton?.followed = true
        }
        // 拉黑回调
        mFeedDetailViewModel.blockUserLiveData.observe(this){
            if (it.isSuccess){
                finish()
            }else ToastUtil.showSnackShortMessage(binding.root, it.showError)
        }
        // 隐藏输入按钮
        mFeedDetailViewModel.softInputHiddenLiveData.observe(this){
            binding.inputLayout.hiddenGiftInputBtn(it)
        }

        // 获取分享SubType，Param对应的Route页面
        mCommonSharedViewModel.getShareRouteLiveData.observe(this) {
            if (it.isSuccess) {
                AppJumpHelper.jumpAction(this, it.response)
            } else {
                it.showError?.let { error -> ToastUtil.showToast(error) }
            }
        }
        // Shows the progress dialog while the share route is being resolved.
        mCommonSharedViewModel.showLoadingLiveData.observe(this){
            if (it) showProgressDialog() else dismissProgressDialog()
        }
    }

    /**
     * Picks a label for the view event. A richtext feed with exactly 3 images gets the three-image
     * label, and any other richtext feed gets the single-image label. Other feeds get the picture
     * label when image_infos is non-empty and the text label otherwise.
     */
    private fun uploadReadEvent(it: ListModel<FeedMessageDetail>) {
        val feedInfo = it.response?.feedinfo
        val category = when {
            feedInfo?.category == "richtext" -> {
                when (feedInfo.image_infos?.size) {
                    3 -> "三图长图文"
                    1 -> "单图长图文"
                    else -> "单图长图文"
                }
            }
            feedInfo?.image_infos != null -> {
                if (!feedInfo.image_infos.isNullOrEmpty()) "图片"
                else "文字"
            }
            else -> "文字"
        }
        // true only when topic_list is non-null and non-empty.
        val hasTopic = feedInfo?.topic_list?.isNotEmpty() ?: false

        WorldEventHelper.worldViewSuccessEvent(
            category,
            hasTopic
        )
    }

    /**
     * A null detail leaves the page as it is. Otherwise the empty view gives way to the content,
     * and the like icon, content, header and tab counts are all filled from feedinfo.
     */
    fun inflateFeedContent(feedDetail: FeedMessageDetail?) {
        if (feedDetail == null) return
        updateTitleHeader(feedDetail)
        binding.detailContent.visibility = View.VISIBLE
        binding.detailEmptyView.visibility = View.GONE
        mFeedDetailViewModel.feedPraiseIconChangeLiveData.postValue(feedDetail.feedinfo?.is_thumbs == 1)

        // 更新feed内容
        binding.feedContent.bindData(feedDetail.feedinfo, null)
        binding.worldCardHeader.bindData(feedDetail.feedinfo, false)
        binding.tabLayout.updatePraiseAndCommentCount(
            feedDetail.feedinfo?.thumbs_count,
            feedDetail.feedinfo?.comments_count
        )

        binding.feedContent.bindLifeCycle {
            this
        }
    }

    // 更新标题信息
    private fun updateTitleHeader(feedDetail: FeedMessageDetail) {
        val feedInfo = feedDetail.feedinfo
        // Only richtext feeds hide the title and show the more button; other categories keep the
        // layout's visibility.
        if (feedInfo?.category == "richtext"){
            binding.title.visibility = View.GONE
            binding.more.visibility = View.VISIBLE
        }
    }

    private fun initInputLayout() {
        // 监听软键盘状态
        binding.inputLayout.onSoftInputCallback = {
            mChatInputDetector?.callFromEmotionInputDetector = false
            mChatInputDetector?.performSoftKeyboardVisible(false, 0)
        }

        binding.inputLayout.setHint(ResourcesUtils.getString(R.string.say_something))
        // 禁用一些输入按钮
        binding.inputLayout.disableMoreInput(true) // 禁用加号按钮
        binding.inputLayout.disableAudioInput(true) // 禁用发送语音按钮
        binding.inputLayout.disableMoreFunction(true) // 禁用功能分类
        binding.inputLayout.disableSendGift(false) // 启用发送礼物按钮
        binding.inputLayout.updateGiftSendIcon(R.mipmap.world_ic_like_gray)

        // 监听礼物按钮点击，用于点赞或取消点赞
        binding.inputLayout.giftButton.onClickListener { view ->
            val feedInfo = mFeedDetailViewModel.feedDetailLiveData.value?.response?.feedinfo
            // Nothing happens before a detail has loaded. is_thumbs 0 sends "thumb", and any other
            // value sends "cancel".
            if (feedInfo != null) {
                val isThumb = if (feedInfo.is_thumbs == 0) "thumb" else "cancel"
                mFeedDetailViewModel.likeFeed(feedInfo.fid, isThumb)
            }
        }

        // 表情按钮下面的底部bar是否隐藏
        binding.inputLayout.hideFaceBottomBar = true

        // Binds the detector to the input bar, its edit text, the emoji panel and the face button;
        // a face button click also switches the input bar's own button state.
        mChatInputDetector = ChatInputDetector.with(this)
            .bindToContent(binding.inputLayout)
            .bindToEditText(binding.inputLayout.editText)
            .setEmotionView(binding.inputLayout.panelContainer)
            .bindToEmotionButton(binding.inputLayout.faceButton) { // 表情按钮
                binding.inputLayout.performFaceButtonClick() // 模拟点击表情按钮状态，处理输入法按钮切换状态
            }.build()
        mChatInputDetector?.onInputLayoutHeightCallback = { binding.inputLayout.inputContainerHeight }
        // Supplies the navigation bar, status bar, 52dp title bar and input bar heights the
        // detector uses to place the input.
        mChatInputDetector?.softButtonsBarHeight = ImmersionBar.getNavigationBarHeight(this)
        mChatInputDetector?.statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mChatInputDetector?.titleBarHeight = DisplayUtils.dp2px(52f).toInt()
        mChatInputDetector?.inputLayoutHeight = ResourcesUtils.getDimen(R.dimen.inputlayout_height)
        mChatInputDetector?.isFromFeedDetail = true
        mChatInputDetector?.setAutoUpdatePosition(binding.inputLayout)
        mChatInputDetector?.showBottomContentHeight(false)
        // Gives the input layout the activity's fragment manager on request.
        binding.inputLayout.onGetFragmentManagerCallbackListener = {
            supportFragmentManager
        }
    }

    /**
     * Builds a FeedInfo holding only fid and uid for the cache removal. After the dialog is
     * confirmed, the page closes once the removal callback runs.
     */
    private fun onDeleteDialog(context: Context?, item: FeedData?, deleteSuccess: () -> Unit = {}) {
        if (item == null) return
        val feedInfo = FeedInfo()
        feedInfo.fid = item.fid
        feedInfo.uid = item.uid
        DialogUtils.deleteFeedMoreDialog(context) {
            FeedCachesUtils.getInstance().removeFeedInfo(feedInfo) {
                finish()
            }
        }
    }

    private fun onMorePrized(context: Context?, item: FeedData?) {
        if (item == null) return
        DialogUtils.addFeedMoreDialog(context, object : DialogUtils.OnFeedMoreInfoListener {
            override fun onReportClicked() {
                // Report opens the complaint page for this fid, and block goes through a
                // confirmation dialog first.
                ComplaintActivity.reportWorldFeed(context, item.fid)
            }

            override fun onBlockClicked() {
                initBlockDialog(context, item)
            }

            override fun onShareClicked() {
            }
        })
    }

    /**
     * Shows the block confirmation; on confirm, blockUser is called with the author's uid, or ""
     * when it is missing.
     */
    internal fun initBlockDialog(context: Context?, item: FeedData) {
        FeedCachesUtils.getInstance().showBlockDialog(context) {
            mFeedDetailViewModel.blockUser(item.uid ?: "")
        }
    }
}
