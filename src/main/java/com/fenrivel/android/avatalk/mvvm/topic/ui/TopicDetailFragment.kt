/*
 * Shows one topic's header and a paged feed of its posts, using the topic id and entry options
 * read from the fragment arguments. initData asks TopicViewModel for the topic detail, while
 * lazyLoadData and pull-to-refresh request feed pages from the activity-shared WorldViewModel;
 * initObserve applies each result to WorldAdapter, and currentPage advances after every successful
 * page. Adapter callbacks set in initEvent turn taps into view-model calls such as like, follow or
 * block, or into navigation, and the matching LiveData observers then patch adapter rows in place.
 * A scroll listener sums the scroll offset in tempY to switch the title bar between a transparent
 * overlay and a solid white bar. On resume or unhide, the like animations on the first visible
 * rows are refreshed.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui

import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.LinearDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentTopicDetailBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.mvvm.topic.viewmodel.TopicViewModel
import com.fenrivel.android.avatalk.mvvm.world.LikeSvgaManager
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.adapter.WorldAdapter
import com.fenrivel.android.avatalk.mvvm.world.ui.FeedDetailActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.LongTextImageEditActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.PostDraftActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.dialog.WorldPostDialog
import com.fenrivel.android.avatalk.dialog.world.WorldLikeDialog
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.LongImageTextViewModel
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.opensource.svgaplayer.SVGAImageView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopicDetailFragment : AvatalkBaseFragment() {

    private val binding: FragmentTopicDetailBinding by FragmentViewBinding(FragmentTopicDetailBinding::class.java, this)
    /**
     * Picks the back behaviour in onPageBackPressed: when true the host activity is finished,
     * otherwise the fragment navigates up.
     */
    private var isFromTopicActivity = false
    /**
     * Vertical scroll offset in pixels, summed by the scroll listener and clamped at zero; it is
     * reset to 0 when the adapter asks to scroll back to the top, so the title bar state matches
     * the new position.
     */
    var tempY = 0f
    /**
     * The base fragment's state view model is the same activity-scoped WorldViewModel that serves
     * the feed pages here.
     */
    override fun setStateViewModel(): WorldViewModel = mScopeViewModel
    override fun resourceId(): Int = R.layout.fragment_topic_detail
    private var topicDetail: TopicInfoModel? = null
    /**
     * Stays 0 when the argument is missing, and both the detail and feed requests send it as is.
     */
    private var topicId = 0
    /**
     * Passed on unchanged to user-profile navigation and to the like-list dialog.
     */
    private var show_type: String = ""

    /**
     * sharedViewModel scopes this to the host activity, so its LiveData can carry results started
     * elsewhere; the observers below therefore match rows by fid or uid rather than by position.
     */
    private val mScopeViewModel: WorldViewModel by sharedViewModel()

    private val topicViewModel: TopicViewModel by viewModel()

    private val mLongImageTextViewModel: LongImageTextViewModel by viewModel()
    /**
     * 1-based page for the next feed request. It is set to 1 on refresh and incremented only after
     * a successful response that carries a value, so a failed load-more retries the same page.
     */
    private var currentPage = 1


    private val mAdapter: WorldAdapter by lazy { WorldAdapter() }

    /**
     * Arguments are read before the detail request so that topicId is set; the feed itself is
     * first requested from lazyLoadData, not from here.
     */
    override fun initData() {
        arguments?.let {
            topicId = it.getInt("topic_id_key", 0)
            show_type = it.getString("from_topic_showtype_key", "")
            isFromTopicActivity = it.getBoolean("from_topic_activity_key", false)
        }
        getTopicDetailInfo()
    }

    private fun getTopicDetailInfo() {
        // The result arrives in worldHotTopicDetailLiveData and is handled in initObserve.
        topicViewModel.getWorldTopicsDetail(topicId)

    }

    private fun getWoldFeedsData() {
        // The response lands in mFeedsCommentInfo, where currentPage decides whether the list is
        // replaced or appended.
        mScopeViewModel.getWorldTopicDetailsFeeds(currentPage, topicId, false)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.titleBar.titleBar)
            .init()
        // The title text stays hidden until the list scrolls past the header threshold in
        // mOnScrollListener.
        binding.titleBar.headerTitle.visibility = View.GONE
        // Registered with this fragment as the lifecycle owner, so the callback goes away with the
        // fragment; system back and the title bar's left button both go through onPageBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onPageBackPressed()
            }
        })

        binding.emptyView.setEmptyText(com.fenrivel.android.avatalk.utils.ResourcesUtils.getString(R.string.world_topic_list_empty))
        binding.emptyView.setEmptyView(R.drawable.blacklist_ic_empty_tips)
        // Guests are sent to login. Logged-in users trigger a role-info request and a progress
        // dialog, which the getRoleInfoLiveData observer dismisses before it picks the posting
        // flow.
        binding.ivFeedEdit.clickWithTrigger {
            if (UserInfoManager.getInstance().isLogin().not()) {
                UserInfoManager.getInstance().gotoHomeLogin(this.activity)
            } else {
                WorldEventHelper.otherPageClickPublishEvent("话题详情页")
                mLongImageTextViewModel.getRoleInfo()
                showProgressDialog()
            }
        }

        binding.postList.run {
            layoutManager = LinearLayoutManager(context)
            // Adds 9dp of transparent spacing between rows.
            addItemDecoration(
                LinearDividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL,
                    DisplayUtils.dip2px(context, 9f),
                    ResourcesUtils.getColor(R.color.transparent),
                    true
                )
            )
            adapter = mAdapter
        }
        // A tag tap opens another topic's detail page only when that tag's topic differs from the
        // one shown; a tap on the current topic's tag does nothing.
        mAdapter.onTagClickListener = {
            if (topicId != it.topic_id) {
                ThinkDataManager.getInstance()
                    .onEvent("join_topic_details_event", mapOf("source" to "feed列表"))
                TopicActivity.navToTopicDetailPage(activity, it.topic_id)
            }
        }
        mAdapter.onMoreShowListener = {
            tempY = 0f
            binding.postList.smoothScrollToPosition(0)
        }
        // The list starts with no feed rows but with the banner key, so the topic header can show
        // before any feed page arrives.
        mAdapter.setList(
            null,
            "banner_topic_detail"
        )
    }

    private fun onPageBackPressed() = if (isFromTopicActivity) activity?.finish() else nav()?.runCatchingNavigateUp()

    override fun initEvent() {
        binding.titleBar.headerLeft.clickWithTrigger {
            onPageBackPressed()
        }
        binding.postList.addOnScrollListener(mOnScrollListener)

        // Refresh resets to page 1 and reloads both the topic header and the feed, while load-more
        // fetches only the next page.
        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getTopicDetailInfo()
            getWoldFeedsData()
        }

        binding.smartRefreshLayout.setOnLoadMoreListener { getWoldFeedsData() }

        mAdapter.onBannerItemClick = {
            AppJumpHelper.jumpAction(activity, it, "banner")
        }

        mAdapter.onBlockClickListener = {
            mScopeViewModel.blockUser(it.uid.orEmpty())
        }

        mAdapter.onFollowClickListener = { it, isFollowed ->
            if (isFollowed) mScopeViewModel.unfollow(it.uid.orEmpty()) else mScopeViewModel.follow(it.uid.orEmpty())
        }

        // is_thumbs above zero means the post is already liked, so a tap sends "cancel"; otherwise
        // it sends "thumb". The new state comes back through listModeLikeUser.
        mAdapter.onLikeClickListener = {
            if (it.is_thumbs > 0) {
                mScopeViewModel.like(
                    it.fid, "cancel"
                )
            } else {
                WorldEventHelper.praiseSuccessEvent("话题详情", "帖子")
                mScopeViewModel.like(
                    it.fid, "thumb"
                )
            }
        }

        // A null or blank hall value opens the user's profile; any other value is passed to
        // HallJoinManager to enter that hall.
        mAdapter.onAvatarClickListener = {
            if (it.userinfo?.is_in_hall().isNullOrBlank()) {
                UserInfoNav.navToUserInfoPageWithMomentSelect(context, it.uid, show_type)
            } else {
                activity?.let { act ->
                    HallJoinManager.instance.intoHall(act, it.userinfo?.is_in_hall(), "世界页")
                }
            }
        }

        mAdapter.onNameClickListener = {
            UserInfoNav.navToUserInfoPageWithMomentSelect(context, it.uid, show_type)
        }

        mAdapter.onLikeTagClickListener = {
            val likeDialog = WorldLikeDialog(it.fid, it.uid.orEmpty(), it.getThumbsCount(), false, show_type)
            likeDialog.showNow(childFragmentManager, "WorldLikeDialog")
        }

        mAdapter.onTranslateClickListener = {
            StatisticsUtil.onEvent("feed_translate_click_event")
        }

        // The adapter gets its lifecycle owner from this lambda, which returns this fragment.
        mAdapter.onLifecycleOwner = {
            this
        }
        // The callback receives a feed id that may be null; null is turned into an empty string
        // for both the event and the navigation.
        mAdapter.onItemClickListener = {
            WorldEventHelper.enterFeedDetailEvent(it.orEmpty(), "话题详情")
            FeedDetailActivity.startToFeedDetailPageWithComment(context, it.orEmpty())
        }
        mAdapter.deleteSuccess = {
            WorldEventHelper.deleteSuccessEvent("话题详情", "帖子")
        }

    }

    /**
     * Requests whichever page currentPage points to, which is page 1 on the first load.
     */
    fun requestRefresh() {
        refreshing = true
        getWoldFeedsData()
    }

    fun requestFragmentLayout() {
        binding.smartRefreshLayout.requestLayout()
    }

    /**
     * Set to true here and by requestRefresh, and cleared as soon as any feed response arrives.
     */
    private var refreshing = true

    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        // The title bar turns opaque once tempY reaches this 220dp value, converted to pixels.
        var meetuHeadHeight = DisplayUtils.dp2px(220f)
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Skips scroll callbacks that fire during a layout pass, leaving tempY and the title
            // bar unchanged.
            if (recyclerView.isComputingLayout) {
                return
            }
            // Example: scrolling down 300 and then up 500 would give -200, which is clamped to 0,
            // so tempY never goes below zero.
            tempY = (tempY + dy).coerceAtLeast(0f)
            if (tempY >= meetuHeadHeight) {
                binding.titleBar.headerTitle.visibility = View.VISIBLE
                binding.titleBar.titleBar.setBackgroundColor(
                    ResourcesUtils.getColor(R.color.white)
                )

                binding.titleBar.headerLeft.setTextColor(ResourcesUtils.getColor(R.color.color_title_text))
                binding.titleBar.headerTitle.setTextColor(ResourcesUtils.getColor(R.color.color_title_text))
            } else {
                binding.titleBar.headerTitle.visibility = View.GONE
                binding.titleBar.headerLeft.setTextColor(ResourcesUtils.getColor(R.color.colorWhite))
                binding.titleBar.titleBar.setBackgroundColor(
                    ResourcesUtils.getColor(R.color.transparent)
                )
            }
        }
    }

    private fun showRequestErrorEmptyLayout() {
        binding.detailErrorLayout.visibility = View.VISIBLE
    }

    override fun initObserve() {
        // On success, the topic is stored and then used for the title and the adapter header; on
        // failure, the error layout is shown.
        topicViewModel.worldHotTopicDetailLiveData.observe(this) {
            if (it.isSuccess) {
                topicDetail = it.response?.topic_info
                binding.titleBar.headerTitle.text = topicDetail?.topic_name.orEmpty()
                mAdapter.setTopicDetailInfo(topicDetail)
            } else { // 失败
                showRequestErrorEmptyLayout()
            }
        }

        // Both the refresh and load-more indicators are stopped for every result, whether it
        // succeeded or failed.
        mScopeViewModel.mFeedsCommentInfo.observe(this) {
            refreshing = false
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                val response = it.response ?: return@observe
                // is_more above zero re-enables load-more; otherwise the footer is switched to its
                // no-more-data state.
                response.value?.let { worldList ->
                    if (worldList.is_more > 0) binding.smartRefreshLayout.resetNoMoreData()
                    else binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()

                    // Example: refresh sets page 1, so this result replaces the list and
                    // currentPage becomes 2; the next load-more then appends page 2 and moves
                    // currentPage to 3.
                    if (currentPage == 1) {
                        mAdapter.setList(
                            worldList.feedlist?.toMutableList(),
                            "banner_topic_detail"
                        )
                        binding.postList.scrollToPosition(0)
                    } else {
                        mAdapter.appendList(worldList.feedlist?.toMutableList())
                    }
                    currentPage++
                }
            } else {
                mAdapter.setTopicDetailFeedIsEmpty(true)
                if (!TextUtils.isEmpty(it.showError))
                    ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
            // A list with exactly one row counts as holding only the banner, so the empty state is
            // shown then as well.
            if (mAdapter.data == null || mAdapter.data.size == 1) { // banner
                mAdapter.setTopicDetailFeedIsEmpty(true)
            } else {
                mAdapter.setTopicDetailFeedIsEmpty(false)
            }
        }

        mScopeViewModel.listModeDeleteFeeds.observe(this) {
            // Removes the row whose fid matches the deleted feed; if no row matches, firstOrNull
            // passes null.
            mAdapter.removeData(mAdapter.data.firstOrNull { i -> i.fid == it?.fid })
        }
        // These LiveData are nullable, hence the safe call. Every row by the followed user gets
        // the new follow_status, and then the whole list is redrawn.
        mScopeViewModel.listModelFollowUser?.observe(this) {
            if (it.isSuccess) {
                mAdapter.data.filter { i -> i.uid == it.response?.uid }.forEach { f -> f.userinfo?.run { follow_status = it.response?.follow_status } }
                mAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }
        mScopeViewModel.listModelunFollowUser?.observe(this) {
            if (it.isSuccess) {
                mAdapter.data.filter { i -> i.uid == it.response?.uid }.forEach { f -> f.userinfo?.run { follow_status = it.response?.follow_status } }
                mAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }
        mScopeViewModel.listModeBlockUser.observe(this) {
            // Removes every row posted by the blocked user.
            val itemList = mAdapter.data.filter { i -> i.uid == it?.uid }
            mAdapter.removeDatas(itemList.toMutableList())
        }
        // When the signed-in user's profile changes, their info is copied into the userinfo of
        // each of their posts.
        mScopeViewModel.listModeMyinfoUpdate.observe(this) {
            mAdapter.data.filter { feed -> feed.uid == UserInfoManager.getInstance().uid }.forEach { i ->
                i.userinfo?.copyFrom(UserInfoManager.getInstance().userInfo)
            }
            mAdapter.notifyDataSetChanged()
        }

        mScopeViewModel.listModeLikeUser.observe(this) {
            if (it.isSuccess) {
                // Only the first row with a matching fid gets the new like state and count.
                mAdapter.data.firstOrNull { f -> f.fid == it.response?.fid }?.run {
                    it.response?.let { like ->
                        is_thumbs = like.is_thumbs
                        thumbs_count = like.thumbs_count
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        // The progress dialog is dismissed for every result; a failed request does nothing more.
        mLongImageTextViewModel.getRoleInfoLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // A true result from canPostLongImageText opens the chooser dialog; false, or a
                // null response, goes straight to a normal post.
                if (it.response?.canPostLongImageText() == true) {
                    showLongImageTextPostDialog()
                } else {
                    jumpToNormalPost()
                }
            }
        }
    }

    /**
     * Offers three choices: Moment falls back to a normal post, Write opens the long
     * text-and-image editor, and Draft opens the draft list. Each choice is logged with the same
     * source label.
     */
    private fun showLongImageTextPostDialog() {
        val from = "话题详情页"
        WorldEventHelper.worldFeedWindowPopEvent(from)
        WorldPostDialog().run {
            onMomentCallback = {
                WorldEventHelper.worldFeedWindowClickEvent("Moment", from)
                jumpToNormalPost()
            }
            onWriteCallback = {
                WorldEventHelper.worldFeedWindowClickEvent("Write", from)
                LongTextImageEditActivity.start(this@TopicDetailFragment.context, from, WorldEventHelper.EventParams("新建文章", from))
            }
            onDraftCallback = {
                WorldEventHelper.worldFeedWindowClickEvent("Draft", from)
                PostDraftActivity.start(this@TopicDetailFragment.context, WorldEventHelper.EventParams(from))
            }
            showNow(this@TopicDetailFragment.childFragmentManager, "WorldPostDialog")
        }
    }

    /**
     * Passes topicDetail, which stays null until the detail request has succeeded.
     */
    internal fun jumpToNormalPost() {
        val from = "话题详情页"
        AlbumHomeActivity.navToAlbumHomePage(activity, topicDetail, from)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the like animations of the visible rows each time the fragment resumes.
        reloadLikeSvgaFragment()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Does the same when a hidden fragment is shown again, since that does not go through
            // onResume.
            reloadLikeSvgaFragment()
        }
    }

    override fun lazyLoadData() {
        // The first feed page is loaded here rather than in initData.
        requestRefresh()
    }

    /**
     * Updates the like animation for the first visible row and for the row after it.
     */
    private fun reloadLikeSvgaFragment() {
        // fragment销毁时不用向下执行
        if ((lifecycle.currentState == Lifecycle.State.DESTROYED)) {
            return
        }
        // runCatching drops any exception thrown here, for example from reading the binding when
        // no view exists.
        kotlin.runCatching {
            if (binding.postList.layoutManager is LinearLayoutManager) {
                val startPosition = (binding.postList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                updateSvgaStatus(startPosition)
                // Example: with 5 items and row 4 as the first visible, 4 + 1 <= 4 fails, so only
                // row 4 is updated.
                if (startPosition + 1 <= (binding.postList.adapter?.itemCount ?: 0) - 1) updateSvgaStatus(startPosition + 1)
            }
        }
    }

    private fun updateSvgaStatus(updatePosition: Int) {
        // findViewByPosition returns null for positions that are not laid out; needSvga is then
        // null too.
        val updateLY = (binding.postList.layoutManager as LinearLayoutManager).findViewByPosition(updatePosition)
        val needSvga = updateLY?.findViewById<SVGAImageView>(R.id.likeSvga)
        // The animation is set up only while the fragment has a context; without one, nothing is
        // done.
        context?.let {
            val manager = LikeSvgaManager(needSvga, it)
            manager.showLikeSVGA()
        }

    }

}
