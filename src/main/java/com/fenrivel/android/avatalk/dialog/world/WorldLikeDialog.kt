/*
 * Shows a bottom-sheet dialog that lists the users who liked a world post, fetched page by page
 * through WorldViewModel. Pull-to-refresh resets to page 1 and load-more moves to the next page.
 * One observer either replaces or appends the adapter rows, depending on currentPage. Two more
 * observers apply follow and unfollow results to the matching row. Clicks on a row's follow button
 * start those calls, and clicks on the avatar or name open that user's profile.
 */
package com.fenrivel.android.avatalk.dialog.world

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.EmptyView
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.avatalk.view.world.WorldLikeFollow
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * fid keys the like-list requests, with null sent as an empty string. uid is compared with the
 * signed-in user to pick the empty-state text. totalCount fills the header. fragmentInDetail
 * controls whether profile clicks log a statistics event. fromScene is passed on to profile
 * navigation.
 */
class WorldLikeDialog(
    val fid: String? = "",
    val uid: String = "",
    var totalCount: Int = 0,
    var fragmentInDetail: Boolean = false,
    var fromScene: String? = null
) : AvatalkBaseDialog<Nothing>() {
    private var emptyView: EmptyView? = null
    private var likeList: RecyclerView? = null
    private var tvLikeNum1: TextView? = null
    private var tvLikeNum2: TextView? = null
    private var tvClose: View? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Page of the last request: refresh sets it to 1, load-more adds 1 before asking, and a failed
     * page above 1 is rolled back.
     */
    private var currentPage = 1
    /**
     * Set from the response's is_more and used right away to switch the load-more footer between
     * "more" and "no more data".
     */
    private var hasMore = false

    private val mAdapter: LikeItemAdapter by lazy {
        LikeItemAdapter()
    }

    private val worldViewModel: WorldViewModel by lazy {
        getViewModel()
    }

    override fun viewModelClass() = null

    override fun resourceId(): Int = R.layout.dialog_world_like_list

    override fun initView() {
        emptyView = findViewById(R.id.emptyView)
        likeList = findViewById(R.id.likeList)
        tvLikeNum1 = findViewById(R.id.tvLikeNum1)
        tvLikeNum2 = findViewById(R.id.tvLikeNum2)
        tvClose = findViewById(R.id.tvClose)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)

        likeList?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // Fills the screen width, with a fixed 576dp height, anchored to the bottom edge.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = DisplayUtils.dp2px(576f)
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initEvent() {
        tvClose?.setOnClickListener {
            dismiss()
        }
        // Refresh and load-more pass false as the third argument, while the first load in initData
        // leaves it at its default.
        smartRefreshLayout?.setOnRefreshListener {
            currentPage = 1
            worldViewModel.getLikeList(fid ?: "", currentPage, false)
        }

        smartRefreshLayout?.setOnLoadMoreListener {
            currentPage += 1
            worldViewModel.getLikeList(fid ?: "", currentPage, false)
        }
    }

    override fun initData() {
        updateNum()
        // The first request uses currentPage, which is still 1 at this point, so its result
        // replaces the list.
        worldViewModel.getLikeList(fid ?: "", currentPage)
    }

    override fun initObserve() {
        super.initObserve()

        // Copies follow_status onto the row with the same uid and then rebinds every row. It still
        // rebinds when no row matches. On failure, only a snackbar is shown.
        worldViewModel.listModelFollowUser.observe(this) {
            if (it?.isSuccess == true) {
                it.response?.let { response ->
                    mAdapter.data?.find { user ->
                        user.uid == response.uid
                    }?.let { user ->
                        user.follow_status = response.follow_status
                    }
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                it?.showError?.let { showError -> ToastUtil.showSnackLongMessage(view, showError) }
            }
        }

        worldViewModel.listModelunFollowUser.observe(this) {
            if (it?.isSuccess == true) {
                it.response?.let { response ->
                    mAdapter.data?.find { user ->
                        user.uid == response.uid
                    }?.let { user ->
                        user.follow_status = response.follow_status
                    }
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                it?.showError?.let { showError ->  ToastUtil.showSnackLongMessage(view, showError) }
            }
        }

        // Both loading indicators are stopped before the result is checked, so a failed request
        // does not leave a spinner running.
        worldViewModel.listModeLikeList.observe(this) {
            smartRefreshLayout?.finishLoadMore()
            smartRefreshLayout?.finishRefresh()
            if (it?.isSuccess == true) {
                it.response?.let { response ->
                    hasMore = response.is_more > 0
                    if (hasMore) {
                        smartRefreshLayout?.resetNoMoreData()
                    } else {
                        smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                    // Any page above 1 is appended. Page 1, from the first load or a refresh,
                    // replaces the list through setList, even when thumbslist is null.
                    if (currentPage > 1) {
                        response.thumbslist?.let { thumbs ->
                            mAdapter.addData(thumbs)
                        }
                    } else {
                        mAdapter.setList(response.thumbslist)
                    }
                }
                // Redraws the header from totalCount as it was passed in, not from the response.
                updateNum()
            } else {
                // Example: if loading page 3 fails, currentPage goes back to 2, so the next
                // load-more asks for page 3 again. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage -= 1
                }
                it?.showError?.let { it1 -> ToastUtil.showSnackLongMessage(view, it1) }
            }

            // The empty view is re-checked after both success and failure, using the adapter's row
            // count at that moment.
            emptyView?.visibility = if (mAdapter.itemCount > 0) View.GONE else View.VISIBLE
            emptyView?.setEmptyView(R.drawable.activity_event_empty)
            setEmptyViewText()
        }
    }

    /**
     * Any error thrown while formatting the header strings is logged instead of crashing the
     * dialog.
     */
    private fun updateNum() {
        try {
            tvLikeNum1?.text = ResourcesUtils.getString(R.string.like_header_num1, totalCount.toString())
            tvLikeNum2?.text = ResourcesUtils.getString(R.string.like_header_num2)
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
        }
    }

    /**
     * Uses the "myself" wording when the dialog's uid matches the signed-in user's uid, and the
     * "other" wording otherwise.
     */
    private fun setEmptyViewText() {
        emptyView?.setEmptyText(
            if (uid == UserInfoManager.getInstance().uid) {
                ResourcesUtils.getString(R.string.like_list_empty_tips_myself)
            } else {
                ResourcesUtils.getString(R.string.like_list_empty_tips_other)
            }
        )
    }

    /**
     * An inner class so that row clicks can reach worldViewModel, fragmentInDetail and fromScene.
     */
    inner class LikeItemAdapter :
        BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.adapter_dialog_like_item, null) {
        override fun convert(holder: BaseViewHolder, item: UserInfo) {
            val avatarFrameView = holder.getView<AvatarFrameView>(R.id.avatarFrameView)
            val tvLikeName = holder.getView<TextView>(R.id.tvLikeName)
            val vipView = holder.getView<VipView>(R.id.vipView)
            val tvUid = holder.getView<TextView>(R.id.tvUid)
            val worldLikeFollow = holder.getView<WorldLikeFollow>(R.id.worldLikeFollow)
            val imgUrl = item.originalHeadUrl
            avatarFrameView.setHeadImage(imgUrl, false)
            tvLikeName.text = item.nickname
            vipView.setUserVipStatus(item.vip_info)
            item.setNickNameColor(tvLikeName)
            tvUid.text = "ID:${item.uid}"
            // The button state comes from the item on every bind, so it shows follow_status once
            // the follow observers rebind the rows.
            worldLikeFollow.follow = item.isFollow()

            // Chooses unfollow or follow from the button's current flag. The item is only changed
            // later, when the ViewModel result arrives.
            worldLikeFollow.setOnClickListener {
                if (worldLikeFollow.follow == true) {
                    worldViewModel.unfollow(item.uid)
                } else {
                    worldViewModel.follow(item.uid)
                }
            }
            // The avatar and the name behave the same way: they log an event only inside the
            // detail screen, then open the profile with fromScene.
            avatarFrameView.setOnClickListener {
                if (fragmentInDetail) {
                    StatisticsUtil.onEvent("world_feed_who_like_portrait_click_event")
                }
                UserInfoNav.navToUserInfoPage(context, item.uid, fromScene)
            }
            tvLikeName.setOnClickListener {
                if (fragmentInDetail) {
                    StatisticsUtil.onEvent("world_feed_who_like_portrait_click_event")
                }
                UserInfoNav.navToUserInfoPage(context, item.uid, fromScene)
            }
            // Hides the follow button on the signed-in user's own row. It is set on every bind, so
            // recycled views do not keep a stale visibility.
            worldLikeFollow.visibility = if (item.uid == UserInfoManager.getInstance().uid) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
