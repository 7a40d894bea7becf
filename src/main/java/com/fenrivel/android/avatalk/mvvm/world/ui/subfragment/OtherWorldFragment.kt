/*
 * Shows one user's posts in a paged list, loading them through a WorldViewModel that Koin shares
 * with the host activity. initView sets up the list and adapter, initEvent turns load-more and
 * adapter taps into view-model calls, and initObserve writes the view-model's LiveData results
 * back into the adapter's data. currentPage is shared state: refresh resets it, load-more raises
 * it, and the feed observer reads it to pick replace or append. The action field is set when a
 * like is tapped and read later when the like result arrives.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentWorldSubfragmentBinding
import com.fenrivel.android.avatalk.dialog.world.WorldLikeDialog
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.adapter.WorldAdapter
import com.fenrivel.android.avatalk.mvvm.world.ui.FeedDetailActivity
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OtherWorldFragment(userInfo: UserInfo? = null) : AvatalkBaseFragment() {

    companion object {
        private const val KEY_USER_INFO = "userInfo"

        fun newInstance(userInfo: UserInfo?): OtherWorldFragment {
            return OtherWorldFragment(userInfo)
        }
    }

    init {
        // Arguments are always set here, even when the user is null, so requireArguments in the
        // userInfo accessors finds a bundle.
        arguments = Bundle().apply { putParcelable(KEY_USER_INFO, userInfo) }
    }

    /**
     * Kept in the arguments, so the fragment the system recreates still loads this user's posts.
     */
    var userInfo: UserInfo?
        get() = requireArguments().getParcelable(KEY_USER_INFO)
        set(value) = requireArguments().putParcelable(KEY_USER_INFO, value)

    /**
     * A 1-based page index. Refresh resets it to 1 and load-more raises it before fetching. After
     * two load-mores it is 3, and the feed observer appends that page instead of replacing the
     * list.
     */
    private var currentPage = 1
    /**
     * Receives total_data from each non-null feed response, which is not the number of posts
     * loaded so far.
     */
    var momentCountCallBack: ((count: Int) -> Unit)? = null

    /**
     * The instance is shared with the activity, so results that any other holder of the same
     * view-model triggers also reach these observers.
     */
    private val mScopeViewModel by sharedViewModel<WorldViewModel>()
    override fun setStateViewModel(): WorldViewModel {
        return mScopeViewModel
    }

    private val binding by FragmentViewBinding(FragmentWorldSubfragmentBinding::class.java, this)
    private val mAdapter by lazy { WorldAdapter() }

    override fun resourceId(): Int {
        return R.layout.fragment_world_subfragment
    }

    override fun initView() {
        binding.postList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(WorldTabItemDecoration())
        }
        mAdapter.fragmentInDetail = true
        binding.postList.adapter = mAdapter
        mAdapter.onTagClickListener = {
            ThinkDataManager.getInstance()
                .onEvent("join_topic_details_event", mapOf("source" to "feed列表"))
            TopicActivity.navToTopicDetailPage(activity, it.topic_id)
        }
        mAdapter.fragmentInDetail = true
        mAdapter.fromUserPage = true
        binding.roobView.setBackgroundColor(ResourcesUtils.getColor(R.color.color_bg_f5f7fa))
        // With pull-to-refresh off, the first page comes from lazyLoadData and later pages come
        // from load-more.
        binding.smartRefreshLayout.setEnableRefresh(false)
    }


    override fun initEvent() {
        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The increment comes before getData because getData sends the current value of
            // currentPage as the page to load.
            currentPage++
            getData()
        }
        mAdapter.onBlockClickListener = {
            mScopeViewModel.blockUser(it.uid ?: "")
        }
        // isFollow is the post's current state, so true means the user is already followed and the
        // tap unfollows. A null uid is sent as an empty string.
        mAdapter.onFollowClickListener = { feedInfo, isFollow ->
            if (isFollow) {
                mScopeViewModel.unfollow(feedInfo.uid ?: "")
            } else {
                mScopeViewModel.follow(feedInfo.uid ?: "")
            }
        }

        // is_thumbs > 0 means the post is already liked, so the tap cancels the like. action is a
        // field, not a local, because the listModeLikeUser observer fires later and reads it to
        // choose between the thumb and dislike success events.
        mAdapter.onLikeClickListener = {
            if (it.is_thumbs > 0) {
                action = "cancel"
                mScopeViewModel.like(it.fid, action, true)
            } else {
                WorldEventHelper.praiseSuccessEvent("个人中心列表页", "帖子")
                action = "thumb"
                mScopeViewModel.like(it.fid, action, true)
            }
            if (action == "thumb") {
                StatisticsUtil.onEvent("world_feed_thumbsup_click_event")
            } else {
                StatisticsUtil.onEvent("world_feed_unthumbsup_click_event")
            }
        }
        mAdapter.onLikeTagClickListener = {
            val worldLikeDialog = WorldLikeDialog(it.fid, it.uid ?: "", it.getThumbsCount())
            worldLikeDialog.showNow(childFragmentManager, "WorldLikeDialog")
        }
        mAdapter.onTranslateClickListener = {
            StatisticsUtil.onEvent("world_feed_translate_click_event")
        }
        mAdapter.onTranslateRestoreClickListener = {
            StatisticsUtil.onEvent("world_feed_restore_translate_click_event")
        }
        // The adapter asks for a lifecycle owner, and this fragment itself is returned.
        mAdapter.onLifecycleOwner = setOnLifecycleOwner@{
            return@setOnLifecycleOwner this
        }

        // A null post id becomes an empty string for both the event and the detail page.
        mAdapter.onItemClickListener = {
            WorldEventHelper.enterFeedDetailEvent(it ?: "", "个人中心列表页")
            FeedDetailActivity.startToFeedDetailPageWithComment(context, it ?: "")
        }

        mAdapter.deleteSuccess = {
            WorldEventHelper.deleteSuccessEvent("个人中心列表页", "帖子")
        }
    }

    private var action = ""
    override fun initObserve() {
        // Every loaded post by the followed uid gets the new follow_status, because one author can
        // appear on many rows. The whole list is then redrawn.
        mScopeViewModel.listModelFollowUser.observe(this) {
            mAdapter.data.filter { feedData -> feedData.uid == it.response?.uid }
                .forEach { data ->
                    data.userinfo?.follow_status = it.response?.follow_status
                }
            mAdapter.notifyDataSetChanged()
        }
        mScopeViewModel.listModelunFollowUser.observe(this) {
            mAdapter.data.filter { feedData -> feedData.uid == it.response?.uid }
                .forEach { data ->
                    data.userinfo?.follow_status = it.response?.follow_status
                }
            mAdapter.notifyDataSetChanged()
        }
        // Both spinners are stopped before anything else, so a null result still ends loading.
        // is_more > 0 turns load-more back on, and 0 marks the end of the list.
        mScopeViewModel.listModeFeedsList.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            if (it != null) {
                val feedListInfo = it.response
                if (feedListInfo != null) {
                    if (feedListInfo.is_more > 0) {
                        binding.smartRefreshLayout.resetNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Page 1 replaces the list through setList, while page 2 or higher is added
                    // after the loaded posts.
                    if (currentPage > 1) {
                        mAdapter.appendList(feedListInfo.feedlist?.toMutableList())
                    } else {
                        mAdapter.setList(feedListInfo.feedlist?.toMutableList())
                    }
                    momentCountCallBack?.invoke(feedListInfo.total_data)
                }

            }
            updateEmptyStatus()
        }

        mScopeViewModel.listModeLikeUser.observe(this) {
            if (it.isSuccess) {
                if (action == "thumb") {
                    StatisticsUtil.onEvent("feed_thumbsup_like_success_event")
                } else {
                    StatisticsUtil.onEvent("feed_thumbsup_dislike_success_event")
                }
            }

            // Only the post whose fid matches takes the server's is_thumbs and thumbs_count. If no
            // such post is loaded, nothing changes, but the list is still redrawn.
            mAdapter.data.find { data -> data.fid == it.response?.fid }?.let { feedData ->
                it.response?.let { feedInfo ->
                    feedData.is_thumbs = feedInfo.is_thumbs
                    feedData.thumbs_count = feedInfo.thumbs_count
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        mScopeViewModel.listModeDeleteFeeds.observe(this) {
            // The post with the matching fid is passed straight to removeData, and the value is
            // null when that fid is not loaded. Empty status is checked again afterwards, so
            // deleting the last post shows the empty view.
            mAdapter.removeData(mAdapter.data.find { data -> data.fid == it?.fid })
            updateEmptyStatus()
        }
    }

    private fun updateEmptyStatus() {
        binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.world_empty_tips))
        binding.emptyView.setEmptyView(R.drawable.no_draft_empty_tips)
        // The text and image are set again on every call, and the view shows only when the adapter
        // holds zero items.
        binding.emptyView.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun lazyLoadData() {
        getData()
    }

    fun getData() {
        // Without a user, no request is made. runCatching catches any exception that getFeedList
        // throws right away and ignores the result.
        userInfo?.let {
            runCatching {
                mScopeViewModel.getFeedList(it, null, 0, currentPage, null)
            }
        }
    }

    override fun initData() {
    }

    class WorldTabItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each row gets a 12dp gap below it, the last row included.
            outRect.bottom = DisplayUtils.dp2px(12f)

        }
    }
}
