/*
 * Shows a paged feed of world posts for one show type, with header banners, a lucky banner and hot
 * topics above the posts, in a RecyclerView inside a refresh layout that supports both
 * pull-to-refresh and load-more. initView reads the show type, sets up the adapter and requests
 * header data. initEvent maps refresh and load-more gestures and every adapter callback to
 * view-model requests or navigation. initObserve writes each LiveData result back into the
 * adapter. The refreshing flag links the two halves: it stays true until a feed response arrives,
 * so a pull before that reloads the whole list, and a later pull fetches only posts newer than the
 * first one shown.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentWorldSubfragmentBinding
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.dialog.world.WorldLikeDialog
import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedDialog
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.mvvm.topic.viewmodel.TopicViewModel
import com.fenrivel.android.avatalk.mvvm.world.LikeSvgaManager
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.adapter.WorldAdapter
import com.fenrivel.android.avatalk.mvvm.world.ui.FeedDetailActivity
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.opensource.svgaplayer.SVGAImageView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Feed results arrive asynchronously through the observers, so the adapter's list is only changed
 * inside initObserve. Gestures and callbacks only issue requests.
 */
class TabSubWorldFragment : AvatalkBaseFragment() {
    private val mBannerViewModel by viewModel<BannerViewModel>()
    private val topicViewModel by viewModel<TopicViewModel>()
    private val mCommonSharedViewModel: CommonSharedViewModel by viewModel()
    private val binding by FragmentViewBinding(FragmentWorldSubfragmentBinding::class.java, this)
    private val mAdapter by lazy { WorldAdapter() }
    /**
     * Set true by requestRefresh and set false by every feed response, whether it succeeds or
     * fails. The refresh listener reads it to choose between a full "refresh" and a "prev" request
     * anchored on the first post.
     */
    private var refreshing = true
    /**
     * Gets true when requestRefresh starts and false 1000 ms after each feed response, including
     * failed ones.
     */
    var onRefreshListener: ((Boolean) -> Unit)? = null
    /**
     * Invoked during initView, so the host must assign it before the view is created or the call
     * is lost.
     */
    var onMeetGuideGoneListener: (() -> Unit)? = null
    /**
     * Its show_type is sent with every feed, topic and event request, and feed responses carrying
     * a different show_type are dropped.
     */
    private val mScopeViewModel by viewModel<WorldViewModel> ()
    override fun setStateViewModel(): WorldViewModel {
        return mScopeViewModel
    }

    override fun initData() {

    }
    override fun resourceId(): Int = R.layout.fragment_world_subfragment

    override fun initView() {
        // Falls back to "square" when the argument is missing or null. newInstance is what
        // normally supplies it.
        mScopeViewModel.show_type = arguments?.getString("show_type", "square")?:"square"
        binding.postList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(WorldTabItemDecoration())
        }
        mAdapter.fragmentInDetail = false
        binding.postList.adapter = mAdapter
        mAdapter.onTagClickListener = { feedTopicTag ->
            ThinkDataManager.getInstance().onEvent(
                "join_topic_details_event",
                mapOf("source" to "feed列表")
            )
            TopicActivity.navToTopicDetailPage(activity, feedTopicTag.topic_id)
        }
        // Seeds the adapter with no posts but the same "banner_topic" tag that a refresh uses
        // later.
        mAdapter.setList(null, "banner_topic")
        // The guide flag is keyed per uid, so each account on the device has its own flag.
        val isGone = SPUtils.getGuideSP().getBoolean(SPUtils.formatGuideKey("NEW_MEETU_GUIDE_WORLD_KEY",UserInfoManager.getInstance().getUid()))
        val uid = UserInfoManager.getInstance().getUid()
        // With no logged-in uid the new-register check is skipped and the guide callback cannot
        // fire.
        val isDisplayNewMeetuGuide = if (TextUtils.isEmpty(uid)) {
            false
        } else {
            SPUtils.getInstance().getBoolean("NEW_REGISTER_MEETU_GUIDE_WORLD_KEY" + uid)
        }
        // The callback fires only for a newly registered user whose guide has not yet been marked
        // as shown.
        if (!isGone && isDisplayNewMeetuGuide) {
            onMeetGuideGoneListener?.invoke()
        }
        getHeadShowData()
    }

    /**
     * Fires three independent requests whose results reach the adapter through the banner,
     * lucky-banner and hot-topic observers. It runs at startup, on every pull, on a tab-switch
     * signal and whenever the fragment is shown again.
     */
    private fun getHeadShowData() {
        mBannerViewModel.getBannerList("WORLD")
        topicViewModel.getWorldLuckyBanner()
        topicViewModel.getWorldHotTopics(mScopeViewModel.show_type)
    }

    /**
     * An empty anchor fid asks for the newest page. loadCache is true only on the first lazy load.
     */
    private fun getWoldFeedsRefresh(loadCache: Boolean) {
        mScopeViewModel.getWorldFeeds("", "refresh", loadCache, mScopeViewModel.show_type,false)
    }

    /**
     * Anchors on the first fid in the adapter so that only posts newer than the top one come back.
     * They are inserted at the top.
     */
    private fun getWoldFeedsPrev() {
        mScopeViewModel.getWorldFeeds(mAdapter.getFirstFid(), "prev", false, mScopeViewModel.show_type,false)
    }

    /**
     * Anchors on the last fid so the next older page is appended.
     */
    private fun getWoldFeedsNext() {
        mScopeViewModel.getWorldFeeds(mAdapter.getEndFid(), "next", false, mScopeViewModel.show_type,false)
    }

    /**
     * Parses the post's share_content and does nothing when the link is blank. A link with a
     * share_token parameter is resolved through getShareRoute, and the getShareRouteLiveData
     * observer performs the jump. Otherwise the parsed jump action is used, or the link opens in a
     * web view.
     */
    private fun clickOnShareView(feedData: FeedData?){
        val shareModel = ShareWorldModel.fromJson(feedData?.share_content)
        if (shareModel?.link.isNullOrBlank())
            return
        val url = UrlUtils.getParametersByUrl(shareModel?.link, "share_token")
        if(url.isNullOrBlank()){
            if (null != shareModel?.jump){
                AppJumpHelper.jumpAction(activity, shareModel.jump)
            }else{
                WebViewActivity.startUrl(context, shareModel?.title, shareModel?.link, "world分享")
            }
        }else{
            mCommonSharedViewModel.getShareRoute(url)
        }
    }
    
    override fun initEvent() {
        // A pull sends "refresh" until the first feed response clears the refreshing flag, and
        // "prev" after that.
        binding.smartRefreshLayout.setOnRefreshListener {
            if (refreshing) {
                //请求最新的feed
                getWoldFeedsRefresh(false)
            } else {
                //请求当前list第一条之前的feed
                getWoldFeedsPrev()
            }
            // Header banners and topics are reloaded together with the feed on every pull.
            getHeadShowData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener { getWoldFeedsNext() }
        // A topic_id of -1 marks the "More" entry, which opens the hot topic list. Any other id
        // opens that topic's detail page.
        mAdapter.onTopicItemClickListener = { topicInfoModel: TopicInfoModel ->
            when (topicInfoModel.topic_id) {
                -1 -> {
                    ThinkDataManager.getInstance()
                        .onEvent("join_topic_list_event", mapOf(
                            "source" to "世界页热门话题-More"
                        ))
                    TopicActivity.navToHotTopicPage(activity, mScopeViewModel.show_type)
                }
                else -> {
                    ThinkDataManager.getInstance()
                        .onEvent("join_topic_details_event", mapOf(
                            "source" to "世界页热门话题"
                        ))
                    TopicActivity.navToTopicDetailPage(activity, topicInfoModel.topic_id)
                }
            }
        }
        mAdapter.onBannerItemClick = { t ->
            ThinkDataManager.getInstance().onEvent(
                "home_click_banner_event",
                mapOf(
                    "banner_title" to t.title,
                    "source" to "世界页"
                )
            )
            AppJumpHelper.jumpAction(activity, t, "世界页")
        }
        mAdapter.onLuckyBannerItemClick = {
            ThinkDataManager.getInstance()
                .onEvent("world_click_win_information_event")
            AppJumpHelper.jumpAction(activity, it.target, "banner")
        }
        // A null uid is sent as an empty string.
        mAdapter.onBlockClickListener = {
            mScopeViewModel.blockUser(it.uid?:"")
        }
        // isFollowed reflects the current state, so a followed user is unfollowed. Only a new
        // follow is reported to analytics.
        mAdapter.onFollowClickListener = { item, isFollowed ->
            if (isFollowed) {
                mScopeViewModel.unfollow(item.uid?:"")
            } else {
                ThinkDataManager.getInstance()
                    .onEvent("otherpage_follow_user_event", mapOf("source" to mScopeViewModel.show_type))
                mScopeViewModel.follow(item.uid?:"")
            }
        }
        // is_thumbs above zero means the post is already liked, so the tap cancels the like; null
        // counts as 0, which sends a "thumb" like.
        mAdapter.onLikeClickListener = { item ->
            item.is_thumbs
            if ((item.is_thumbs?:0) > 0) {
                mScopeViewModel.like(item.fid, "cancel")
            } else {
                WorldEventHelper.praiseSuccessEvent(mScopeViewModel.show_type, "帖子")
                mScopeViewModel.like(item.fid, "thumb")
            }
        }
        // A blank is_in_hall value opens the user's profile. Any other value is passed to
        // HallJoinManager to enter that hall, which requires a non-null activity.
        mAdapter.onAvatarClickListener = {
            StatisticsUtil.onEvent("world_user_click_event")
            if (it.userinfo?.is_in_hall().isNullOrBlank()) {
                UserInfoNav.navToUserInfoPageWithMomentSelect(context, it.uid, mScopeViewModel.show_type)
            } else {
                activity?.let { actv ->
                    HallJoinManager.instance.intoHall(actv, it.userinfo?.is_in_hall(), "世界页")
                }
            }
        }
        mAdapter.onNameClickListener = {
            StatisticsUtil.onEvent("world_user_click_event")
            UserInfoNav.navToUserInfoPageWithMomentSelect(context, it.uid, mScopeViewModel.show_type)
        }
        // showNow commits the dialog at once instead of scheduling the transaction.
        mAdapter.onLikeTagClickListener = {
            val dialog =
                WorldLikeDialog(it.fid, it.uid?:"", it.getThumbsCount(), false, mScopeViewModel.show_type)
            dialog.showNow(childFragmentManager, "WorldLikeDialog")
        }
        mAdapter.onTranslateClickListener = {
            StatisticsUtil.onEvent("feed_translate_click_event")
        }
        // Hands this fragment to the adapter as its lifecycle owner. onDestroyView clears it
        // again.
        mAdapter.onLifecycleOwner = { this }
        // The share dialog gets the fid, a title built from the author's nickname, the post text
        // and the author's thumbnail head URL.
        mAdapter.onShareClickListener = {
            val fid = it.fid
            val title = it.userinfo?.nickname + "'s feed"
            val image = it.userinfo?.thumbnailHeadUrl
            val choose = it.content
            val dialog = CommonSharedDialog("", "feed", fid, title, choose, image)
            dialog.show(childFragmentManager, "CommonSharedDialog")
        }
        // A null fid is passed on as an empty string to both the event and the detail page.
        mAdapter.onItemClickListener = {
            WorldEventHelper.enterFeedDetailEvent(it ?: "", mScopeViewModel.show_type)
            FeedDetailActivity.startToFeedDetailPageWithComment(context, it ?: "")
        }
        mAdapter.deleteSuccess = {
            WorldEventHelper.deleteSuccessEvent(mScopeViewModel.show_type, "帖子")
        }
        mAdapter.onShareViewClickListener = {
            clickOnShareView(it)
        }
    }

    /**
     * Sets refreshing back to true, so pulls made before the response arrives also do a full
     * refresh.
     */
    fun requestRefresh(loadCache: Boolean) {
        onRefreshListener?.invoke(true)
        refreshing = true
        getWoldFeedsRefresh(loadCache)
    }

    /**
     * Forces a new layout pass on the refresh layout and its children.
     */
    fun requestFragmentLayout() {
        binding.smartRefreshLayout.requestLayout()
    }
    
    override fun initObserve() {
        // Failed banner responses are ignored and the previous banners stay.
        mBannerViewModel.bannerListLiveData.observe(this) {
            if (it.isSuccess) {
                mAdapter.setWorldHeadBannerList(it.response?.banners?.toMutableList())
            }
        }
        topicViewModel.worldHotTopicListLiveData.observe(this) {
            if (it.isSuccess) {
                it.response?.let { it ->
                    mAdapter.setWorldHotTopicList(it.list)
                }
            }
        }
        topicViewModel.worldLuckyBannerListLiveData.observe(this) {
            if (it.isSuccess) {
                it.response?.let { lucky ->
                    val luckyList = lucky.lucky_list
                    // An empty or missing lucky list keeps the banners already shown instead of
                    // clearing them.
                    if (luckyList != null && luckyList.size > 0) {
                        mAdapter.setWorldLuckyBannerList(luckyList)
                    }
                }
            }
        }
        // A true value reloads only the header data, not the feed.
        mScopeViewModel.tabSwitchLoadData.observe(this){
            if (it){
                getHeadShowData()
            }
        }
        // Both refresh and load-more indicators are stopped first, so neither keeps spinning after
        // a failed request.
        mScopeViewModel.mFeedsCommentInfo.observe(this) {
            refreshing = false
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                val feeds = it.response?: return@observe
                val action = feeds.action
                val value = feeds.value
                // A response with another show_type or no value leaves the list untouched, and its
                // images are not preloaded.
                if (value != null && value.show_type == mScopeViewModel.show_type) {
                    // feedlist & is_more
                    if (value.is_more > 0)
                        binding.smartRefreshLayout.resetNoMoreData()
                    else
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    // "next" appends, "prev" inserts at the top and "refresh" replaces the list.
                    // Both "prev" and "refresh" then scroll to position 0. Any other action leaves
                    // the list as it is, but its images are still preloaded.
                    when (action) {
                        "next" -> mAdapter.appendList(value.feedlist?.toMutableList())
                        "prev" -> {
                            mAdapter.insertFirst(value.feedlist?.toMutableList())
                            binding.postList.scrollToPosition(0)
                        }
                        "refresh" -> {
                            mAdapter.setList(value.feedlist?.toMutableList(), "banner_topic")
                            binding.postList.scrollToPosition(0)
                        }
                    }
                    //预加载feed中的大图
                    value.feedlist?.forEach { feedData ->
                        feedData.images?.forEach { imageStr ->
                            GlideUtil.loadBigImage(context, imageStr)
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(it.showError)) {
                ToastUtil.showSnackShortMessage(binding.layoutSnackbar, it.showError)
            }

            // Runs after both success and failure, so the host always gets its false signal about
            // a second after the response.
            binding.smartRefreshLayout?.postDelayed({
                onRefreshListener?.invoke(false)
            }, 1000)
        }
        // Removes the single post whose fid matches. When none matches, null is passed to
        // removeData.
        mScopeViewModel.listModeDeleteFeeds.observe(this) {
            mAdapter.removeData(mAdapter.data.find { feedData -> feedData.fid == it?.fid })
        }

        mScopeViewModel.listModeBlockUser.observe(this) {
            // Removes every post by the blocked uid in one call.
            mAdapter.removeDatas(mAdapter.data.filter { feedData -> feedData.uid == it?.uid }.toMutableList())
        }

        // Copies the current user's info into each of their posts. The full notify then redraws
        // every row.
        mScopeViewModel.listModeMyinfoUpdate.observe(this) {
            mAdapter.data.filter { feedData -> feedData.uid == UserInfoManager.getInstance().uid }
                .forEach {
                    it.userinfo?.copyFrom(UserInfoManager.getInstance().getUserInfo())
                }
            mAdapter.notifyDataSetChanged()
        }

        // Existing posts are updated in place by fid, and posts listed in removeFids are removed.
        // One full notify then covers both changes.
        mScopeViewModel.listModeUpdateFeedByEventBus.observe(this) {
            it.updateFeedDataList?.forEach {
                mAdapter.data.find { feedData -> feedData.fid == it.fid }?.copyFrom(it)
            }
            it.removeFids?.forEach {
                mAdapter.removeData(mAdapter.data.find { feedData -> feedData.fid == it })
            }
            mAdapter.notifyDataSetChanged()
        }

        // Unlike the feed update above, each matching post gets the user object itself rather than
        // a copy of its fields.
        mScopeViewModel.listModeUpdateUserByEventBus.observe(this) {
            it.updateUserInfoList?.forEach {user ->
                mAdapter.data.filter { feedData ->
                    feedData.uid == user.uid
                }.forEach { feedData ->
                    feedData.userinfo = user
                }
            }
            // Removes all posts by each listed uid.
            it.removeUids?.forEach {
                mAdapter.removeDatas(mAdapter.data.filter{ feedData -> feedData.uid == it }.toMutableList())
            }
            mAdapter.notifyDataSetChanged()
        }

        // Completes the share_token path started in clickOnShareView.
        mCommonSharedViewModel.getShareRouteLiveData.observe(this){
            if (it.isSuccess) {
                AppJumpHelper.jumpAction(activity, it.response)
            }else{
                it.showError?.let { it1 -> ToastUtil.showToast(it1) }
            }
        }

        mCommonSharedViewModel.showLoadingLiveData.observe(this) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }
    }

    /**
     * Restarts like animations on the visible rows each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        reloadLikeSvgaFragment()
    }

    /**
     * Only reacts when the fragment becomes visible, and then reloads the header data and like
     * animations.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getHeadShowData()
            reloadLikeSvgaFragment()
        }
    }
    
    /**
     * The first load is a full refresh that allows cached feeds.
     */
    override fun lazyLoadData() {
        requestRefresh(true)
    }
    
    /**
     * Updates the like animation for the first visible row and the row after it. Example: first
     * visible 3 with 5 items updates 3 and 4. With 4 items only 3 is updated. runCatching drops
     * any exception thrown while reaching the binding or the rows.
     */
    private fun reloadLikeSvgaFragment() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        runCatching {
            val layoutManager = binding.postList.layoutManager
            if(layoutManager is LinearLayoutManager) {
                val pos = layoutManager.findFirstVisibleItemPosition()
                updateSvgaStatus(pos)
                val nextPosition = pos + 1
                if (nextPosition <= (binding.postList.adapter?.itemCount?:0) - 1) {
                    updateSvgaStatus(nextPosition)
                }
            }
        }
    }
    
    /**
     * findViewByPosition returns null for a row that is not laid out, so the view given to
     * LikeSvgaManager can be null.
     */
    private fun updateSvgaStatus(updatePosition: Int) {
        val pos = binding.postList.layoutManager as LinearLayoutManager
        val childAt = pos.findViewByPosition(updatePosition)
        val findViewById = (childAt?.findViewById<SVGAImageView>(R.id.likeSvga))
        context?.let {
            LikeSvgaManager(findViewById, it).showLikeSVGA()
        }
    }

    
    /**
     * Drops the adapter's reference to this fragment before the view is torn down.
     */
    override fun onDestroyView() {
        mAdapter.onLifecycleOwner = null
        super.onDestroyView()
    }
    
    /**
     * Adds a 12 dp gap below every item, including the header rows.
     */
    class WorldTabItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = DisplayUtils.dp2px(12f)
        }
    }
    
    companion object {
        /**
         * Stores showType under "show_type", which initView reads back when the view is created.
         */
        fun newInstance(showType: String): TabSubWorldFragment {
            val fragment = TabSubWorldFragment()
            val bundle = Bundle()
            bundle.putString("show_type",showType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
