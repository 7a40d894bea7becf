/*
 * Shows a paged list of activity events for one hall and user, loaded through
 * ActivityEventViewModel and drawn by ActionEventAdapter inside a vlayout DelegateAdapter.
 * initEvent connects pull-to-refresh, load-more and the adapter's card, share, long-press and
 * signup callbacks to view-model requests. initObserve handles each LiveData result: it updates
 * the adapter, shows an error snackbar, opens a share dialog or adds or removes a phone calendar
 * entry. The page field is shared by the request listeners and the list observer, which uses it to
 * choose between replacing and appending. hid and uid are written to the saved state and read back
 * in onCreate, so they survive recreation.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentActivityEventListBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.model.notice.NoticeDetail
import com.fenrivel.android.avatalk.mvvm.activityevent.adapter.ActionEventAdapter
import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.avatalk.mvvm.activityevent.utils.ActivityJumpUtils
import com.fenrivel.android.avatalk.mvvm.activityevent.viewmodel.ActivityEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFragmentCallViewModel
import com.fenrivel.android.avatalk.mvvm.home.ui.layoutmanager.WrapContentVirtualLayoutManager
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedDialog
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.CalendarReminderUtils
import com.fenrivel.android.avatalk.utils.DialogUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions

/**
 * Both constructor values default to empty strings and are passed unchanged to every list request;
 * onCreate may replace them with saved values.
 */
class SubActivityEventFragment(
    var hid: String = "",  // 房间id
    var uid: String = ""
) : AvatalkBaseFragment(),
    EasyPermissions.PermissionCallbacks{

    companion object {
        /**
         * Passed to requestPermissions when the calendar permission is requested, and matched in
         * the grant and deny callbacks; results with any other request code are ignored there.
         */
        const val REQUEST_CODE_CALENDAR = 100
    }

    private val binding: FragmentActivityEventListBinding by FragmentViewBinding(FragmentActivityEventListBinding::class.java, this)


    /**
     * sharedViewModel makes Koin return the instance scoped to the host activity, so other
     * fragments of that activity see what is posted to backToHallFragmentSource; the two
     * viewModel() delegates belong to this fragment alone.
     */
    private val mHallFragmentCallViewModel: HallFragmentCallViewModel by sharedViewModel()

    private val mViewModel: ActivityEventViewModel by viewModel()
    // 分享
    private val mCommonSharedViewModel: CommonSharedViewModel by viewModel()

    // adapter
    private val mAdapter: ActionEventAdapter by lazy { ActionEventAdapter() }
    // 页码
    private var page = 1


    override fun setStateViewModel() = mViewModel

    override fun resourceId(): Int {
        return R.layout.fragment_activity_event_list
    }

    override fun initView() {
        val context = binding.list.context
        // The DelegateAdapter must be built with the same layout manager the RecyclerView uses,
        // and mAdapter is its only sub-adapter, at index 0.
        val layoutManager = WrapContentVirtualLayoutManager(context)
        val mTotalAdapter = DelegateAdapter(layoutManager)
        mTotalAdapter.addAdapter(0, mAdapter)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = mTotalAdapter

        val itemDecoration = MyItemDecoration()
        binding.list.addItemDecoration(itemDecoration)
    }

    override fun initEvent() {
        binding.smartRefreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getActionEventList(hid, uid, page, isShowDialog = false)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The number is raised before the request so the observer sees the page that was asked
            // for. For example, on page 3 load-more asks for 4, and if that fails the observer
            // steps back to 3.
            page = page.plus(1)
            mViewModel.getActionEventList(hid, uid, page, isShowDialog = false)
        }

        // The progress dialog opened here is closed by the share-content observer, on both success
        // and failure.
        mAdapter.onShareClick = { item ->
            showProgressDialog()
            ThinkDataManager.getInstance().onEvent("activity_click_share_event",
                mapOf("play_id" to item.pid)
            )
            mCommonSharedViewModel.getShareContent(item.pid.toString(), item.share_key?.share_type, item.share_key?.share_action)
        }

        mAdapter.onCardLongClick = { view, item ->
            // 权限判断
            if (item.creator?.uid == UserInfoManager.getInstance().uid || item.role_type == 1) {
                DialogUtils.deleteFeedMoreDialog(view.context) {
                    // 删除活动
                    showProgressDialog()
                    // The item is passed along so that the cancel result can be handed to
                    // deleteSignup to remove the matching card.
                    mViewModel.getActionCancel(item.pid, UserInfoManager.getInstance().uid, item)
                }
            }
        }

        mAdapter.onSignupClick = { item ->
            // 报名按钮点击
            ActivityJumpUtils.onButtonStyle(
                item,
                shouldBeEnter = { isActivityHall ->
                    ThinkDataManager.getInstance().onEvent("activity_click_join_event",
                        mapOf("play_id" to item.pid)
                    )
                    jumpHall(item)
                }, shouldBeSignup = {
                    mViewModel.getActionSignup(
                        item.pid, UserInfoManager.getInstance().uid, 1, true, item
                    )
                }, shouldBeUnsignup = {
                    mViewModel.getActionSignup(
                        item.pid,
                        UserInfoManager.getInstance().uid,
                        0,
                        true,
                        item
                    )
                })

        }

        mAdapter.onCardClick = { item ->
            jumpHall(item)
        }
    }

    /**
     * Handles three cases. If the user is already in this event's hall, it returns to the hall
     * screen. If the user is in a different hall, or in no hall, it leaves this screen and joins
     * the event's hall.
     */
    private fun jumpHall(item: Conf) {
        // 去房间
        if (HallKeepManager.get().isInHall()) { // 在房间中
            if (HallKeepManager.get().hall_id == item.hid) { // 在活动房间内
                // The source label is posted before navigating up, so that it is set when the hall
                // screen comes back.
                mHallFragmentCallViewModel.backToHallFragmentSource.postValue("活动预告")
                nav()?.runCatchingNavigateUp()
            } else { // 跨房
                jumpDifferentHall(item.hid)
            }
        } else {
            // 进房
            jumpDifferentHall(item.hid)
        }
    }

    private fun jumpDifferentHall(hallId: String) {
        // finish() only asks the activity to close, so the activity is still available to pass to
        // intoHall on the next line.
        activity?.finish()
        activity?.let {
            HallJoinManager.instance.intoHall(it, hallId, "活动预告")
        }
    }

    override fun initData() {
        // Only the first load shows the loading dialog; refresh and load-more have their own indicators.
        mViewModel.getActionEventList(hid, uid, page, isShowDialog = true)
    }

    override fun initObserve() {
        super.initObserve()
        // Both refresh and load-more indicators are stopped on every result, because the observer
        // cannot tell which gesture started the request.
        mViewModel.getActionEventListLiveData.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                // Page 1 replaces the list and re-enables load-more. Later pages append. On
                // failure the list is kept, a later page number is stepped back and a snackbar is shown.
                if (page == 1) {
                    binding.smartRefreshLayout.resetNoMoreData() // 恢复上拉状态
                    mAdapter.setList(it.response?.confs)
                } else mAdapter.addList(it.response?.confs)
            } else {
                // Page 1 is never stepped back, so a failed refresh still leaves page at 1.
                if (page > 1) page = page.minus(1)
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

        mViewModel.getActionSignupLiveData.observe(this) {
            if (it.isSuccess) {
                // A focus_type of 1 removes the calendar entry and 0 adds one. With any other
                // value the calendar is left alone, but updateSignup still runs on every
                // successful result.
                if (it.response?.focus_type == 1) {
                    removeCalendar(it.response)
                } else if (it.response?.focus_type == 0) {
                    addCalendar(it.response)
                }
                mAdapter.updateSignup(it.response)
            } else ToastUtil.showSnackShortMessage(view, it.showError)
        }

        mViewModel.getActionCancelLiveData.observe(this) {
            // Closes the progress dialog opened when deletion was confirmed in the long-press
            // dialog.
            dismissProgressDialog()
            if (it.isSuccess) {
                mAdapter.deleteSignup(it.response)
            } else ToastUtil.showSnackShortMessage(view, it.showError)
        }

        mCommonSharedViewModel.getShareContentLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // The dialog is shown with childFragmentManager, so it is tied to this fragment
                // rather than to the activity.
                val builder = CommonSharedDialog.Builder()
                val content = it.response
                val shareDialog = builder.with(content).build()
                shareDialog.show(childFragmentManager, "CommonSharedDialog")
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

    }


    /**
     * 添加到手机日历中
     *
     * @param response
     */
    private fun addCalendar(response: Conf?) {
        if (response == null) return

        val detail = NoticeDetail()
        // Only the start time, turned into a string, and the event text are copied into the
        // NoticeDetail used for the calendar entry.
        detail.start_time_stamp = response.start_time.toString()//开始时间
        detail.content = response.text//活动内容

        val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
        )
        // If the fragment has no context, nothing happens. If permission is missing, a request is
        // made, and onPermissionsGranted calls this method again once it is granted.
        context?.let {
            if (EasyPermissions.hasPermissions(
                    it, *calendarPermissions
                )
            ) {
                // 已有权限
                CalendarReminderUtils.addCalendarEvent(it, detail)
            } else {
                // 没有权限, 申请权限
                EasyPermissions.requestPermissions(this, ResourcesUtils.getString(R.string.activity_request_calendar_permission), REQUEST_CODE_CALENDAR, *calendarPermissions
                )
            }
        }
    }

    /**
     * 从手机日历中删除
     *
     * @param response
     */
    private fun removeCalendar(response: Conf?) {
        // Unlike addCalendar, a missing permission is never requested here; without it the removal
        // is silently skipped.
        if (response == null) return
        val detail = NoticeDetail()
        detail.start_time_stamp = response.start_time.toString()//开始时间
        detail.content = response.text//活动内容

        val calendarPermissions = arrayOf(
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
        )
        context?.let {
            if (EasyPermissions.hasPermissions(
                    it, *calendarPermissions
                )
            ) {
                // 已有权限
                CalendarReminderUtils.deleteCalendarEvent(it, detail.contentFull)
            }
        }
    }

    /**
     * 主播发布活动预告成功
     */
    fun onActivityNoticeCreateSuccess(conf: Conf?) {
        // The new event is put at the top of the list; a null value is ignored.
        if (conf != null) {
            mAdapter.addFirst(conf)
        }
    }


    /**
     * Request权限 回调需要
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Request权限 回调
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == REQUEST_CODE_CALENDAR) {
            ThinkDataManager.getInstance().onEvent(
                "activity_agree_calendar_event",
                mapOf("is_agree" to true)
            )
            // The signup result that triggered the request is read back from the LiveData's
            // current value and used to retry adding the calendar entry.
            addCalendar(mViewModel.getActionSignupLiveData.value?.response)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == REQUEST_CODE_CALENDAR) {
            // A denial is only reported to analytics; no calendar entry is made and the signup
            // itself stands.
            ThinkDataManager.getInstance().onEvent(
                "activity_agree_calendar_event",
                mapOf("is_agree" to false)
            )
        }
    }

    override fun lazyLoadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved values replace the constructor values only when a key is present, since getString
        // falls back to the current field. They are read before super.onCreate.
        savedInstanceState?.let {
            hid = it.getString("hid", hid)
            uid = it.getString("uid", uid)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putString("hid", hid)
        outState.putString("uid", uid)
    }

    /**
     * 自定义装饰者
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the item at layout position 0 gets a 15dp top gap; every other item keeps the
            // offsets set by super.
            val itemPosition = parent.getChildLayoutPosition(view)
            if (itemPosition == 0) {
                outRect.top = DisplayUtils.dp2px(15f)
            }
        }
    }
}
