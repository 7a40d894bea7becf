/*
 * Shows feed search results as a paged list that reacts to a keyword from the shared
 * TopicViewModel. Each keyword goes to requestSearchData, which resets to page 1 and asks the
 * shared WorldViewModel for results; later pages are requested by the refresh layout's load-more
 * callback. Results, and the outcomes of follow, unfollow, block, like, delete and profile-update
 * actions, come back through WorldViewModel live data observed in initObserve, which patches the
 * adapter's items in place. currentPage is shared state: a new keyword resets it, each successful
 * page advances it, and its value decides whether a page replaces or extends the list.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.LinearDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentSearchWorldSubfragmentBinding
import com.fenrivel.android.avatalk.dialog.world.WorldLikeDialog
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.topic.viewmodel.TopicViewModel
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.adapter.WorldAdapter
import com.fenrivel.android.avatalk.mvvm.world.ui.FeedDetailActivity
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFeedsFragment : AvatalkBaseFragment() {

    companion object {
        fun newInstance(): SearchFeedsFragment {
            return SearchFeedsFragment()
        }
    }

    /**
     * Last keyword received; every page request reuses it, so load-more keeps querying the same
     * term.
     */
    private var searchKeyWord = ""

    /**
     * Passed unchanged to profile navigation and to the like dialog below.
     */
    val show_type = ""

    /**
     * Next page to request: set to 1 by a new keyword or a refresh, then advanced after each
     * successful response, so after page 1 loads it holds 2 and the next load-more asks for page
     * 2.
     */
    private var currentPage = 1

    /**
     * Activity-scoped through sharedViewModel, so a keyword set by another screen in the same
     * activity reaches this fragment.
     */
    private val topicViewModel by sharedViewModel<TopicViewModel>()

    /**
     * Also activity-scoped; it fetches the feeds and exposes all the result live data observed in
     * initObserve.
     */
    private val mScopeViewModel by sharedViewModel<WorldViewModel>()


    override fun setStateViewModel() = mScopeViewModel

    private val binding: FragmentSearchWorldSubfragmentBinding by FragmentViewBinding(
        FragmentSearchWorldSubfragmentBinding::class.java, this
    )


    /**
     * Created on first use; every callback set in initView and initEvent is attached to this one
     * instance.
     */
    private val mAdapter: WorldAdapter by lazy {
        WorldAdapter()
    }

    override fun resourceId(): Int {
        return R.layout.fragment_search_world_subfragment
    }

    override fun initView() {
        val recycleView = binding.feedsList
        recycleView.layoutManager = LinearLayoutManager(recycleView.context)
        recycleView.addItemDecoration(
            LinearDividerItemDecoration(
                recycleView.context, DividerItemDecoration.VERTICAL,
                DisplayUtils.dip2px(recycleView.context, 12f),
                ResourcesUtils.getColor(R.color.comm_bg_color_gray)
            )
        )
        recycleView.adapter = mAdapter
        // Tapping a topic tag logs the event, then opens the detail page for that tag's topic_id.
        mAdapter.onTagClickListener = { flag ->
            ThinkDataManager.getInstance()
                .onEvent("join_topic_details_event", mapOf("source" to "feed列表"))
            TopicActivity.navToTopicDetailPage(activity, flag.topic_id)
        }
        // Pull-to-refresh is switched off here; paging goes through the load-more listener set in
        // initEvent.
        binding.feedSmartRefreshLayout.setEnableRefresh(false)
    }




    /**
     * Every call restarts at page 1. A non-empty keyword is highlighted in the adapter and
     * searched; an empty one clears the highlight and the list without sending any request.
     */
    private fun requestSearchData(keyStr:String) {
        currentPage = 1
        searchKeyWord = keyStr
        if (!TextUtils.isEmpty(keyStr)) {
            mAdapter?.setKeywordStr(keyStr)
            // The keyword is wrapped in quotes before being placed in the no-results text, so cat
            // is shown as "cat".
            val errorStr = "\"" + searchKeyWord + "\""
            binding.emptyView.setEmptyText(
                ResourcesUtils.getStr(
                    R.string.there_are_no_xxx_results, errorStr))
            getWoldSearchFeeds()
        } else {
            mAdapter?.setKeywordStr("")
            mAdapter.setList(null)
        }
    }

    /**
     * Asks for currentPage of searchKeyWord; the answer arrives later through mFeedsCommentInfo,
     * not as a return value.
     */
    private fun getWoldSearchFeeds() {
        mScopeViewModel.getWorldTopicSearchFeeds(currentPage,searchKeyWord,false)
    }

    override fun lazyLoadData() {
    }

    override fun initEvent() {
        // Refresh restarts at page 1, while load-more sends whatever currentPage holds, which the
        // success observer has already advanced.
        binding.feedSmartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getWoldSearchFeeds()
        }
        binding.feedSmartRefreshLayout.setOnLoadMoreListener {
            getWoldSearchFeeds()
        }
        // A missing uid is sent as an empty string; the outcome arrives through listModeBlockUser.
        mAdapter.onBlockClickListener = { info ->
            mScopeViewModel.blockUser(info.uid ?: "")
        }
        // isFollowed picks the call: true sends unfollow, false sends follow; results come back
        // through the follow and unfollow observers.
        mAdapter.onFollowClickListener = { info, isFollowed ->

            if (isFollowed) {
                mScopeViewModel.unfollow(info.uid ?: "")
            } else {
                mScopeViewModel.follow(info.uid ?: "")
            }
        }
        // is_thumbs above 0 marks a post as already liked, so the click cancels; otherwise it logs
        // a like event and sends thumb. The new counts arrive through listModeLikeUser.
        mAdapter.onLikeClickListener = { info ->
            if (info.is_thumbs > 0) {
                //取消点赞
                mScopeViewModel.like(info.fid, "cancel")
            } else {
                //点赞
                WorldEventHelper.praiseSuccessEvent("搜索结果","帖子")
                mScopeViewModel.like(info.fid, "thumb")
            }
        }
        // A null or blank is_in_hall opens the profile; any other value joins that hall, and only
        // while the fragment is attached to an activity.
        mAdapter.onAvatarClickListener = { feedInfo ->
            if (feedInfo.userinfo?.is_in_hall().isNullOrBlank()){
                UserInfoNav.navToUserInfoPageWithMomentSelect(
                    context,
                    feedInfo.uid,
                    show_type)
            } else {
                // the user is in a hall: join that hall instead of opening the profile
                activity?.run {
                    HallJoinManager.instance.intoHall(
                        this,
                        feedInfo.userinfo?.is_in_hall(),
                        "世界页"
                    )
                }
            }
        }
        mAdapter.onNameClickListener = { feedInfo ->
            UserInfoNav.navToUserInfoPageWithMomentSelect(
                context,
                feedInfo.uid,
                show_type)
        }
        // The dialog receives the feed id, author uid and current like count; showNow displays it
        // at once.
        mAdapter.onLikeTagClickListener = { info ->
            WorldLikeDialog(
                info.fid,
                info.uid ?: "",
                info.getThumbsCount(),
                false,
                show_type
            )
                .showNow(childFragmentManager, "WorldLikeDialog")
        }
        mAdapter.onTranslateClickListener = {
            StatisticsUtil.onEvent("feed_translate_click_event")
        }
        mAdapter.onLifecycleOwner = { this }
        // A missing feed id becomes an empty string for both the event and the detail page.
        mAdapter.onItemClickListener = { feedID ->
            WorldEventHelper.enterFeedDetailEvent(feedID ?: "", "搜索结果")
            FeedDetailActivity.startToFeedDetailPageWithComment(context, feedID ?: "")
        }
        mAdapter.deleteSuccess = { feedInfo ->
            WorldEventHelper.deleteSuccessEvent("搜索结果","帖子")
        }
    }


    override fun initData() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserve() {
        super.initObserve()
        // Every emitted keyword starts a fresh search.
        topicViewModel.searchKeyWord.observe(
            this) { keyword ->
            requestSearchData(keyword)
        }
        // On success with data, the no-more flag and the list are updated; on failure a message is
        // shown only if the error text is non-empty. Either way setEmptyLayout then stops the
        // indicators.
        mScopeViewModel.mFeedsCommentInfo.observe(this,
            Observer { result ->
                if (result.isSuccess) {
                    val worldData = result.response?.value
                    if (worldData != null) {
                        // The no-more-data flag is cleared when the server reports more pages,
                        // and set otherwise.
                        if (worldData.is_more > 0) {
                            //允许加载更多
                            binding.feedSmartRefreshLayout.resetNoMoreData()
                        } else {
                            binding.feedSmartRefreshLayout.setNoMoreData(true)
                        }
                        // Page 1 replaces the list and scrolls to the top, later pages are
                        // appended. currentPage rises only when data is present, so a failed
                        // response leaves it unchanged and the next load-more asks for the same
                        // page again.
                        if (currentPage == 1) {
                            mAdapter.setList(worldData.feedlist?.toMutableList())
                            binding.feedsList.scrollToPosition(0)
                        } else {
                            mAdapter.appendList(worldData.feedlist?.toMutableList())
                        }
                        currentPage++
                    }
                } else {
                    if (!TextUtils.isEmpty(result.showError)) {
                        ToastUtil.showSnackShortMessage(binding.root, result.showError)
                    }
                }
                setEmptyLayout()
            })
        //删除帖子
        mScopeViewModel.listModeDeleteFeeds.observe(this, Observer { result ->
                val feed = mAdapter.data.firstOrNull {
                    it.fid == result?.fid
                }
                // Removes the first item whose fid matches the deleted post; feed is null when
                // none matches.
                mAdapter.removeData(feed)
        })

        //关注
        mScopeViewModel.listModelFollowUser?.observe(this, Observer { response ->
            if (response.isSuccess) {
                // Every post by the followed uid gets the new follow_status, since one author can
                // have several posts in the list, then the whole list is redrawn.
                mAdapter.data.filter {
                    it.uid == response.response?.uid
                }.forEach { info ->
                    info.userinfo?.apply {
                        follow_status = response.response?.follow_status
                    }
                }
                mAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, response.showError)
            }
        })
        //取消关注
        mScopeViewModel.listModelunFollowUser?.observe(this, Observer { response ->
            if (response.isSuccess) {
                // Same update as for follow, applied to the unfollow result.
                mAdapter.data.filter {
                    it.uid == response.response?.uid
                }.forEach { info ->
                    info.userinfo?.apply {
                        follow_status = response.response?.follow_status
                    }
                }
                mAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, response.showError)
            }
        })


        //阻止
        mScopeViewModel.listModeBlockUser.observe(this,  { result ->
            val blocked = mAdapter.data.filter {
                (it.uid == result?.uid)
            }
            // Removes every post written by the blocked uid, not just the clicked one.
            mAdapter.removeDatas(blocked.toMutableList())
        })

        //更新资料
        mScopeViewModel.listModeMyinfoUpdate.observe(this, {
            // Copies the current user's info into each post whose uid equals the logged-in uid, so
            // their name and avatar update in place.
            mAdapter.data.filter {
                it.uid == UserInfoManager.getInstance().uid
            }.forEach {
                it.userinfo?.copyFrom(UserInfoManager.getInstance().userInfo)
            }
            mAdapter.notifyDataSetChanged()
        })

        //监听点赞的数据
        mScopeViewModel.listModeLikeUser.observe(this) {
            // Failed like results are ignored. On success the first post with the matching fid
            // takes is_thumbs and thumbs_count from the response; for example, a thumb on a post
            // with 4 likes gives is_thumbs 1 and thumbs_count 5.
            if (it.isSuccess) {
                val fid = it.response?.fid
                mAdapter.data?.firstOrNull { item ->
                    item.fid == fid
                }?.apply {
                    it.response?.also { response ->
                        is_thumbs = response.is_thumbs
                        thumbs_count = response.thumbs_count
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Stops both refresh and load-more indicators, then shows the list when the adapter holds
     * items and the empty view otherwise; a page-1 search with no hits leaves zero items, so the
     * quoted-keyword text appears.
     */
    private fun setEmptyLayout() {
        binding.feedSmartRefreshLayout.finishRefresh()
        binding.feedSmartRefreshLayout.finishLoadMore()
            mAdapter?.let {
                if (it.itemCount > 0) {
                    binding.feedsList.visibility = View.VISIBLE
                    binding.emptyViewLayout.visibility = View.GONE
                } else {
                    binding.feedsList.visibility = View.GONE
                    binding.emptyViewLayout.visibility = View.VISIBLE
                }
            }
    }

}
