/*
 * Runs a topic search screen with a search bar, a default list of hot topics, and a two-page
 * ViewPager2 of result fragments shown once a non-empty query is submitted. initView sets up the
 * status bar, pager, search bar and default list, then asks the shared TopicViewModel for hot
 * topics. initObserve fills the default list when that request succeeds, then focuses the search
 * bar and forces the keyboard open. Submitted queries go to the view model's searchKeyWord, and
 * mCurrentIndex keeps the tab row and pager in step for both swipes and tab clicks.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.FragmentTopicSearchBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.topic.ui.adapter.SearchPagerAdapter
import com.fenrivel.android.avatalk.mvvm.topic.ui.adapter.TopicSearchDefaultListAdapter
import com.fenrivel.android.avatalk.mvvm.topic.viewmodel.TopicViewModel
import com.fenrivel.android.avatalk.utils.StatusBarUtil
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TopicSearchFragment : AvatalkBaseFragment() {

    /**
     * Koin's sharedViewModel takes the instance from the host activity's scope, so other fragments
     * of that activity read the same searchKeyWord and topic data.
     */
    private val topicViewModel by sharedViewModel<TopicViewModel>()
    private val binding by FragmentViewBinding(FragmentTopicSearchBinding::class.java, this)

    /**
     * Created in initDefaultListAdapter; the observer reaches it by safe call, so hot-topic data
     * is not applied while it is still null.
     */
    private var defaultListAdapter: TopicSearchDefaultListAdapter? = null

    override fun setStateViewModel(): AvatalkBaseViewModel = topicViewModel

    override fun resourceId() = R.layout.fragment_topic_search

    override fun initView() {
        // The status bar is made transparent, so titleBarMarginTop pushes the search bar down by
        // the status bar height to keep it clear of the system icons.
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleSearchBar)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.black)
            .init()
        StatusBarUtil.setLightMode(activity)

        initViewPager()
        initSearchBar()
        initDefaultListAdapter()

        topicViewModel.getSearchHotListTopics()
    }

    private fun initDefaultListAdapter() {
        binding.defaultTopicList.layoutManager = LinearLayoutManager(context)
        // Any scroll of the default list, in either direction, closes the keyboard and drops
        // search focus so the list is not covered.
        binding.defaultTopicList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.titleSearchBar.hideKeyBoard()
                binding.titleSearchBar.clearFocus()
            }
        })
        defaultListAdapter = TopicSearchDefaultListAdapter()

        // Null items are ignored, so a tap on one logs nothing and does not navigate.
        defaultListAdapter?.onClickListener = { data ->
            if(data != null) {
                ThinkDataManager.getInstance()
                    .onEvent("join_topic_details_event",
                        mapOf("source" to "\u641c\u7d22\u63a8\u8350\u8bdd\u9898"))
                val bundle = Bundle()
                // A missing topic_id is sent as 0 rather than left out of the bundle.
                bundle.putInt("topic_id_key", data.topic_id ?: 0)
                bundle.putBoolean("from_topic_activity_key", false)
                // If nav() returns null, the tap logs the event but does not navigate.
                nav()?.navigateRunCatching(
                    R.id.actionTopicSearchFragment_to_TopicDetailFragment,
                    bundle
                )
            }

        }

        binding.defaultTopicList.adapter = defaultListAdapter
    }

    private fun initViewPager() {
        binding.viewPager2.apply {
            // With only two pages, a limit of 2 keeps the page that is not shown created as well.
            offscreenPageLimit = 2
            // The adapter is only set while the fragment has an activity; otherwise the pager is
            // left without pages.
            activity?.apply {
                adapter = SearchPagerAdapter(
                    fragmentActivity = this,
                    fragments = fragmentList
                )
            }
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Swipes update mCurrentIndex too, so the tab click guards in initEvent
                    // compare against the page actually shown.
                    mCurrentIndex = position
                    when (position) {
                        SELECT_INDEX_FEEDS -> {
                            binding.tabMotionLayout?.transitionToState(R.id.motionTabChatRoom)
                        }
                        SELECT_INDEX_TOPIC -> {
                            binding.tabMotionLayout?.transitionToState(R.id.motionTabGameRoom)
                        }
                    }
                }
            })
            setCurrentItem(SELECT_INDEX_FEEDS, true)
        }
    }

    /**
     * Each read builds new fragments and overwrites fragmentFeeds and fragmentTopic. The add order
     * fixes feeds at index 0 and topic at index 1, matching the companion constants.
     */
    private val fragmentList: MutableList<Fragment>
        get() {
            val fragList = mutableListOf<Fragment>()
            // 动态
            fragmentFeeds = SearchFeedsFragment.newInstance()
            fragmentFeeds?.let { fragList.add(it) }

            // 话题
            fragmentTopic = SearchTopicFragment.newInstance()
            fragmentTopic?.let { fragList.add(it) }

            return fragList
        }

    private var fragmentFeeds: SearchFeedsFragment? = null
    private var fragmentTopic: SearchTopicFragment? = null

    /**
     * Starts at 0, which matches the feeds page selected in initViewPager.
     */
    var mCurrentIndex = 0

    private fun initSearchBar() {
        binding.titleSearchBar.setHint(R.string.hint_search_topic_name_or_id)
        binding.titleSearchBar.setOnSearchClickListener { searchStr ->
            if (!TextUtils.isEmpty(searchStr)) {
                binding.defaultTopicLayout.visibility = View.GONE
                binding.activitySearchLayout.visibility = View.VISIBLE
            } else {
                binding.defaultTopicLayout.visibility = View.VISIBLE
                binding.activitySearchLayout.visibility = View.GONE
            }
            // postValue hands the value to the main thread later, and only the last of several
            // quick posts is delivered.
            topicViewModel.searchKeyWord.postValue(searchStr)

            binding.titleSearchBar.hideKeyBoard()
            binding.titleSearchBar.clearFocus()
        }
        binding.titleSearchBar.setOnSearchTextChangeListener(object :
            SearchBar.OnSearchTextChangeListener {
            override fun onSearchCancel() {
                // Cancelling finishes the whole host activity, not just this fragment.
                activity?.finish()
            }

            override fun onSearchTextChanged(text: String) {
            }

            override fun onKeyboardShow(show: Boolean) {

            }
        })
    }

    override fun initEvent() {
        with(binding) {
            chatRoom.clickWithTrigger {
                // Tapping the active tab does nothing, so no duplicate event is logged. Setting
                // mCurrentIndex before setCurrentItem makes the following onPageSelected repeat
                // the same transition.
                if (mCurrentIndex != SELECT_INDEX_FEEDS) {
                    // 标签：动态/话题
                    tabSwitchThinkData("\u52a8\u6001")
                    mCurrentIndex = SELECT_INDEX_FEEDS
                    binding.tabMotionLayout?.transitionToState(R.id.motionTabChatRoom)
                    binding.viewPager2.setCurrentItem(mCurrentIndex, true)
                }
            }
            gameRoom.clickWithTrigger {
                if (mCurrentIndex != SELECT_INDEX_TOPIC) {
                    // 标签：动态/话题
                    tabSwitchThinkData("\u8bdd\u9898")
                    mCurrentIndex = SELECT_INDEX_TOPIC
                    binding.tabMotionLayout?.transitionToState(R.id.motionTabGameRoom)
                    binding.viewPager2.setCurrentItem(mCurrentIndex, true)
                }
            }
        }
    }


    companion object {
        const val SELECT_INDEX_FEEDS = 0
        const val SELECT_INDEX_TOPIC = 1
    }

    /**
     * Sends the tab-switch event with the given label as its type value.
     */
    private fun tabSwitchThinkData(type:String) {
        ThinkDataManager.getInstance()
            .onEvent("world_search_cut_tab_event",
                mapOf("type" to type))
    }

    override fun initObserve() {
        super.initObserve()
        // Runs on every emission. A failed result leaves the list unchanged but still schedules
        // focus and the keyboard.
        topicViewModel.worldHotTopicListLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                val topicTagBean = resource.response
                topicTagBean?.list?.let {
                    defaultListAdapter?.setData(it)
                }
            }

            // Each emission schedules another 500 ms delayed focus request and forced keyboard
            // show.
            binding.titleSearchBar.postDelayed({
                binding.titleSearchBar.editRequestFocus()
                SoftKeyBoardUtil.showSoftKeyBoardByForce()
            }, 500)
        }
    }

    /**
     * Left empty; the only load request is made at the end of initView.
     */
    override fun initData() {

    }

    /**
     * Also empty, so this screen does no lazy loading.
     */
    override fun lazyLoadData() {

    }
}
