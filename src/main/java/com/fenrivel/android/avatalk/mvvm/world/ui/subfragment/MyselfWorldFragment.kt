/*
 * Shows a paged list of posts in the personal centre, backed by a WorldViewModel obtained through
 * Koin's sharedViewModel, so it is scoped to the host activity. Page 1 is requested when the view
 * is created and again from lazyLoadData, and load-more raises currentPage. The feed observer
 * appends or replaces rows depending on currentPage, keeps a running post total and reports it
 * through momentCountCallBack. Adapter callbacks forward follow, like, block and delete actions to
 * the view model. Observers then patch the matching items in the adapter and redraw the whole
 * list.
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
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.adapter.WorldAdapter
import com.fenrivel.android.avatalk.mvvm.world.ui.FeedDetailActivity
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 *  个人中心 - 我发布的
 */
class MyselfWorldFragment : AvatalkBaseFragment() {

    private val mScopeViewModel: WorldViewModel by sharedViewModel()

    override fun setStateViewModel() = mScopeViewModel

    companion object {
        fun newInstance(): MyselfWorldFragment {
            return MyselfWorldFragment()
        }
    }

    private val binding: FragmentWorldSubfragmentBinding by FragmentViewBinding(
        FragmentWorldSubfragmentBinding::class.java,
        this
    )

    private val mAdapter: WorldAdapter by lazy { WorldAdapter() }

    /**
     * Last like direction chosen in onLikeClickListener, either "thumb" or "cancel". The
     * like-result observer reads it to pick the success statistic, so only the most recent tap's
     * direction is remembered.
     */
    private var action = ""

    /**
     * Set from total_data only when page 1 arrives and lowered by one on each delete. Its value is
     * what momentCountCallBack receives.
     */
    private var mFeedTotal = 0

    override fun resourceId(): Int = R.layout.fragment_world_subfragment

    override fun initView() {
        binding.postList.layoutManager = LinearLayoutManager(binding.postList.context)
        binding.postList.addItemDecoration(WorldTabItemDecoration())

        mAdapter.fragmentInDetail = true
        binding.postList.adapter = mAdapter
        mAdapter.onTagClickListener = {
            ThinkDataManager.getInstance().onEvent(
                "join_topic_details_event",
                mapOf("source" to "feed列表")
            )
            TopicActivity.navToTopicDetailPage(activity, it.topic_id)
        }

        mAdapter.fromUserPage = true

        binding.roobView.setBackgroundColor(ResourcesUtils.getColor(R.color.color_bg_f5f7fa))
        // With refresh turned off, the list grows only through load-more. Page 1 comes from
        // onViewCreated or lazyLoadData.
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun initEvent() {
        binding.smartRefreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the feed observer replace the list and re-read the total
            // instead of appending.
            currentPage = 1
            mScopeViewModel.getFeedList(UserInfoManager.getInstance().getUserInfo(), page = currentPage)

        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, and the observer treats any currentPage above
            // 1 as an append.
            currentPage++
            mScopeViewModel.getFeedList(UserInfoManager.getInstance().getUserInfo(), page = currentPage)

        }

        mAdapter.onBlockClickListener = {
            mScopeViewModel.blockUser(it.uid ?: "")
        }

        // isFollow is the item's current state, so true sends an unfollow and false sends a
        // follow; a null uid is sent as an empty string.
        mAdapter.onFollowClickListener = { data, isFollow ->
            if(isFollow){
                mScopeViewModel.unfollow(data.uid ?: "")
            }else{
                mScopeViewModel.follow(data.uid ?: "")
            }
        }

        mAdapter.onLikeClickListener = {
            if (it.is_thumbs > 0) {
                action = "cancel"
                mScopeViewModel.like(it.fid, "cancel")
            } else {
                WorldEventHelper.praiseSuccessEvent("个人中心列表页", "帖子")
                action = "thumb"
                mScopeViewModel.like(it.fid, "thumb")
            }
            if (action == "thumb") {
                StatisticsUtil.onEvent("feed_thumbsup_like_click_event")
            } else {
                StatisticsUtil.onEvent("feed_thumbsup_dislike_click_event")
            }
        }

        mAdapter.onLikeTagClickListener = {
            var dialog = WorldLikeDialog(it.fid, it.uid ?: "", it.getThumbsCount())
            dialog.showNow(childFragmentManager, "WorldLikeDialog")
        }

        mAdapter.onLifecycleOwner = { this@MyselfWorldFragment }

        mAdapter.onItemClickListener = {
            WorldEventHelper.enterFeedDetailEvent(it ?: "", "个人中心列表页")

            FeedDetailActivity.startToFeedDetailPageWithComment(context, it ?: "")
        }

        mAdapter.deleteSuccess = {
            WorldEventHelper.deleteSuccessEvent("个人中心列表页", "帖子")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First request for the current page. lazyLoadData sends the same request, so both paths
        // can fetch page 1.
        mScopeViewModel.getFeedList(UserInfoManager.getInstance().getUserInfo(), page = currentPage)
    }

    override fun initData() {

    }

    override fun initObserve() {
        // Every row whose uid matches the followed user is updated, because one author can have
        // several posts; the whole list is then redrawn.
        mScopeViewModel.listModelFollowUser.observe(this) {
            var model = mAdapter.data.filter { feedData ->
                feedData.uid == it.response?.uid
            }
            model.forEach { feedData ->
                feedData.userinfo?.follow_status = it.response?.follow_status
            }
            mAdapter.notifyDataSetChanged()
        }
        mScopeViewModel.listModelunFollowUser.observe(this) {
            var model = mAdapter.data.filter { feedData ->
                feedData.uid == it.response?.uid
            }
            model.forEach { feedData ->
                feedData.userinfo?.follow_status = it.response?.follow_status
            }
            mAdapter.notifyDataSetChanged()
        }

        // Both spinners stop before the result is checked. is_more above 0 re-enables load-more,
        // otherwise the footer shows no more data. For example, currentPage 3 appends rows, while
        // page 1 replaces them and stores total_data. The empty view is refreshed even when the
        // result is null.
        mScopeViewModel.listModeFeedsList.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            if (it != null) {
                it?.response?.let { response ->
                    if (response.is_more > 0) {
                        binding.smartRefreshLayout.resetNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    if (currentPage > 1) {
                        mAdapter.appendList(response.feedlist?.toMutableList())
                    } else {
                        mAdapter.setList(response.feedlist?.toMutableList())
                        mFeedTotal = response.total_data
                    }

                    momentCountCallBack?.let {
                        it(mFeedTotal)
                    }
                }
            }
            updateEmptyStatus()
        }

        // The success statistic follows the stored action. Only the first row with the response
        // fid gets the new is_thumbs and thumbs_count, and the list is redrawn even if no row
        // matched.
        mScopeViewModel.listModeLikeUser.observe(this) {
            if (it.isSuccess) {
                if (action == "thumb") {
                    StatisticsUtil.onEvent("feed_thumbsup_like_success_event")
                } else {
                    StatisticsUtil.onEvent("feed_thumbsup_dislike_success_event")
                }
            }
            var model = mAdapter.data.firstOrNull { feedData ->
                feedData.fid == it.response?.fid
            }

            model?.let { feedData ->
                it.response?.let { response -> feedData.is_thumbs = response.is_thumbs }
                it.response?.let { response -> feedData.thumbs_count = response.thumbs_count }
            }
            mAdapter.notifyDataSetChanged()
        }

        mScopeViewModel.listModeDeleteFeeds.observe(this) {
            // Removes the first row with the deleted fid and lowers the total by one, for example
            // from 5 to 4. It then reports the new total and rechecks the empty view.
            var model = mAdapter.data.firstOrNull { feedData ->
                feedData.fid == it?.fid
            }
            mAdapter.removeData(model)
            mFeedTotal--
            momentCountCallBack?.let {
                it(mFeedTotal)
            }

            updateEmptyStatus()
        }


    }

    /**
     * The empty view is visible only when the adapter holds zero items.
     */
    private fun updateEmptyStatus() {
        binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.world_empty_tips))
        binding.emptyView.setEmptyView(R.drawable.no_draft_empty_tips)
        binding.emptyView.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Page index sent to getFeedList, starting at 1.
     */
    private var currentPage = 1

    override fun lazyLoadData() {
        mScopeViewModel?.getFeedList(UserInfoManager.getInstance().getUserInfo(), page = currentPage)
    }

    /**
     * Called with mFeedTotal after each loaded page and each delete; it stays silent while null.
     */
    var momentCountCallBack: ((feedTotal: Int) -> Unit)? = null


    /**
     * Adds 12dp of space below every post row.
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
}
