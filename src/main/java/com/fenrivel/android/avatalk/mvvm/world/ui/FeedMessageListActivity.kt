package com.fenrivel.android.avatalk.mvvm.world.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.ActivityFeedMessageBinding
import com.fenrivel.android.avatalk.event.BaseEvent
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.world.adapter.FeedMessageAdapter
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageList
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.view.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 世界消息列表页
 */
class FeedMessageListActivity : AvatalkBaseActivity<Nothing>() {

    private var header_left: View? = null
    private var header_title: TextView? = null

    private var mFrom: String = ""
    private var nextFrom: String = ""

    private val worldViewModel: WorldViewModel by viewModel()
    private val mMallViewModel: MallHostViewModel by viewModel()

    private val binding: ActivityFeedMessageBinding by ActivityViewBinding(ActivityFeedMessageBinding::class.java, this)

    override fun resourceId() = R.layout.activity_feed_message

    override fun viewModelClass(): Class<Nothing>? = null

    private val mAdapter: FeedMessageAdapter by lazy { FeedMessageAdapter() }
    private var page = 1

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBarMarginTop(binding.commonTitleBar.titleBar)
            .statusBarColor(R.color.white)
            .init()

        header_left = binding.commonTitleBar.headerLeft
        header_title = binding.commonTitleBar.headerTitle
        header_title?.text = ResourcesUtils.getString(R.string.replies)

        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(MarginItemDecoration())
            adapter = mAdapter
        }
    }

    override fun initEvent() {
        header_left?.setOnClickListener {
            onBackPressed()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            page = 1
            worldViewModel.getFeedMessageList(page)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            page++
            worldViewModel.getFeedMessageList(page)
        }

        mAdapter.onItemClickListener = { bean, view, pos ->
            // 跳转详情
            goDetail(bean, view, pos)
        }
        mAdapter.onPreviewPhotoClickListener = { bean, view, pos ->
            // 跳转详情
            goDetail(bean, view, pos)
        }
        mAdapter.onAvatarClickListener = { bean, view ->
            // 跳转个人主页
            goUserPage(bean)
        }
    }

    private fun goUserPage(bean: FeedMessageList.MessageInfoBean) {
        // The user who liked is used first and the commenter is the fallback; if both uids are
        // empty, nothing opens.
        var uid = bean.message_body?.thumb_user?.uid
        if (TextUtils.isEmpty(uid)) {
            uid = bean.message_body?.comment_user?.uid
        }
        if (!TextUtils.isEmpty(uid)) {
            if (mFrom == WORLD) {
                UserInfoNav.navToUserInfoPageWithMomentSelect(this@FeedMessageListActivity, uid)
            } else {
                UserInfoNav.navToUserInfoPage(this@FeedMessageListActivity, uid)
            }
        }
    }

    private fun goDetail(bean: FeedMessageList.MessageInfoBean, view: View, pos: Int) {
        val firstCid = bean.message_body?.comment?.first_cid
        val cid = bean.message_body?.comment?.cid

        LogUtils.d("Fizzer>>>>", "当前点击的是firstCid = $firstCid cid = $cid")
        // If message_body is null, nothing opens; missing feed or comment ids are passed as empty
        // strings.
        bean?.message_body?.let {
            FeedDetailActivity.startToFeedDetailPageInMessageList(
                this,
                it.feed?.fid ?: "",
                it.comment?.first_cid ?: "",
                it.comment?.cid ?: ""
            )
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string; the no-extra start() leaves mFrom empty, which
        // takes the non-WORLD branch in goUserPage.
        mFrom = intent.getStringExtra(FROM_KEY) ?: ""
        nextFrom = intent.getStringExtra(NEXT_FROM_KEY) ?: ""
        ThinkDataManager.getInstance()
            .onEvent(
                "world_notifications_click_event", mapOf(
                    "source" to mFrom
                )
            )
        // The unread reply count is cleared before the event under the same key is posted, so
        // anything reading the stored value on that event sees 0.
        SPUtils.getInstance().put("KEY_UNREAD_FEED_REPLY", 0)
        EventBus.getDefault().post(BaseEvent("KEY_UNREAD_FEED_REPLY"))
        //红点恢复
        EventBus.getDefault().post(MessageEvent(2, null))
        // This fires the refresh listener, so the first page is loaded through the same path as a
        // pull-to-refresh, with page set to 1.
        binding.smartRefreshLayout.autoRefresh()
        mMallViewModel.userBadgeClick("home_world_notifications")
    }

    override fun initObserve() {
        super.initObserve()
        worldViewModel.listModeMessageList.observe(this) {
            // One observer serves both refresh and load-more, so both indicators are stopped
            // whatever request finished.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                it.response?.let {
                    // The page number from the response replaces the local counter, so the next
                    // load-more asks for the page after the one the server actually returned.
                    page = it.page
                    // A positive is_more turns load-more back on after an earlier "no more data";
                    // zero or less shows the end-of-list footer.
                    if (it.is_more > 0) {
                        binding.smartRefreshLayout.resetNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    // Page 1 replaces the whole list, so a pull-to-refresh drops older entries;
                    // any later page is appended.
                    if (page == 1) {
                        mAdapter.setList(it.message_list)
                    } else {
                        mAdapter.append(it.message_list)
                    }
                }
            } else {
                ToastUtils.showTop(WecoModule.context, it?.showError ?: "")
            }

            binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.no_more_data))
            // This also runs after a failed request, so an empty list still shows the empty view
            // next to the error toast.
            binding.emptyView.visibility = if (mAdapter.itemCount > 0) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val FROM_KEY = "from_key"
        const val NEXT_FROM_KEY = "next_from_key"
        const val WORLD = "world"

        fun start(context: Context?, from: String?, nextScreen: String?) {
            // A null context is ignored rather than starting anything.
            if (context == null) {
                return
            }
            val intent = Intent(context, FeedMessageListActivity::class.java)
            intent.putExtra(FROM_KEY, from)
            intent.putExtra(NEXT_FROM_KEY, nextScreen)
            context.startActivity(intent)
        }

        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, FeedMessageListActivity::class.java)
            context.startActivity(intent)
        }
    }

    class MarginItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the first item gets a 15dp top gap; every other item gets its top offset set to
            // 0.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = DisplayUtils.dp2px(15.0f)
            } else {
                outRect.top = 0
            }
        }
    }
}
