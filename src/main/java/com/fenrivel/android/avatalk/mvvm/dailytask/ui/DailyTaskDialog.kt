/*
 * Shows a centered popup with either a daily sign-in grid or a task list, driven by
 * DailyTaskDialogViewModel. initData logs a show event, stores the current time for this user,
 * then requests the config. The config observer chooses the sign view or the task view from
 * signin.next. Signing in or claiming a reward hides the active group and plays an award preview,
 * and the preview's finish callback reveals the task group. showDialog reads the same stored time,
 * so a logged-in user sees the popup at most once per calendar day.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.ui

import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogDailyTaskLayoutBinding
import com.fenrivel.android.avatalk.mvvm.act_dialog.IActDialog
import com.fenrivel.android.avatalk.mvvm.act_dialog.IDialogDismissListener
import com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel
import com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel
import com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper

import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base view model type is Nothing and viewModelClass returns null; the view model actually
 * used is injected by Koin.
 */
class DailyTaskDialog : AvatalkBaseDialog<Nothing>(), IActDialog {

    private val taskViewModel : DailyTaskDialogViewModel by viewModel()

    private val binding by FragmentViewBinding(DialogDailyTaskLayoutBinding::class.java, this)

    override fun resourceId(): Int {
        return R.layout.dialog_daily_task_layout
    }

    /*
     * 居中显示，绑定 ViewModel
     */
    override fun initView() {
        dialog?.window?.setGravity(Gravity.CENTER)

        binding?.let {
            // The flag is set before the view model is handed to the layout binding, so it is
            // already in place when the binding first reads the view model.
            taskViewModel.signIsDialogStyle = true
            it.vm = taskViewModel
        }

        // Runs when the award animation ends. It removes the sign grid if it is still present,
        // then hides the preview and shows the task list, so after a sign-in or reward the user is
        // left on tasks.
        binding.preView.svgaFinishAction = {
            if (binding.SignGroup.visibility != View.GONE){
                binding.SignGroup.visibility = View.GONE
            }

            binding.preView.visibility = View.GONE
            binding.TaskGroup.visibility = View.VISIBLE

        }



    }

    override fun initEvent() {
        binding.taskDialogClose.clickWithTrigger {
            // Reports close reason 1 to the listener set through setDismissInvoke, then calls the
            // optional close callback, then dismisses.
            mDismissListener?.dialogDismissInvoke(1)
            mCloseClickListener?.invoke()
            dismiss()
        }

        binding.btnSign.clickWithTrigger {
            taskViewModel.dailySignin()
            onEvent("home_popup_signin_task_signin_click_event")

        }

        binding.moreTask.clickWithTrigger {
            AllTaskPage.startDialog(context)
            onEvent("home_signedin_more_tasks_click_event")
            dismiss()
        }

    }

    /**
     * 记录展示时间并请求配置
     */
    override fun initData() {

        ThinkDataManager.getInstance()
            .onEvent("home_popup_signin_task_event")

        // The key includes the uid, so each account on the device keeps its own record, and
        // showDialog reads this same key. The time is written when the popup opens, not when a
        // sign-in succeeds, so closing without signing still suppresses the popup for the rest of
        // the day.
        SPUtils.getInstance().put(
            SPUtils.formatGuideKey(
                "key_daily_task_dialog_show_key",
                UserInfoManager.getInstance().getUid()
            ), TimeUtils.getCurrentTime()
        )


        taskViewModel.dailyConfigInfo()

    }

    override fun initObserve() {
        super.initObserve()


        taskViewModel.dailyConfigInfoLiveData.observe(this, Observer { res ->
            if (res.isSuccess) {

                binding.taskDialogTitle.text = res.response?.signin?.name

                binding.taskDialogTip.text = res.response?.signin?.desc

                // Only "NONE" and "SIGNIN" are handled; any other value leaves the groups as they
                // were. Because this branch always passes "SIGNIN", the sign button is enabled
                // here.
                if (res.response?.signin?.next == "NONE"){
                    showTaskView(res.response?.tasks?.list)
                }else if (res.response?.signin?.next == "SIGNIN"){
                    showSignView(res.response?.signin?.list,res.response?.signin?.next)
                }

            } else {

                ToastUtil.showToast(res.showError ?: "")
            }
        })

        taskViewModel.dailySigninLiveData.observe(this, Observer { res ->
            if (res.isSuccess) {

                // Counts the entries in the refreshed sign list whose isGot() is true; for
                // example, three such entries give sign_days = 3. The result is null if the config
                // or its list is missing.
                val signedInDays = res.response?.config?.signin?.list?.count { it.isGot() }

                ThinkDataManager.getInstance().onEvent(
                    "home_sign_task_complete_event",
                    mapOf(
                        "sign_days" to signedInDays ,
                        "source" to "daily_pop"
                    )
                )


                // INVISIBLE keeps the group's layout space while the preview plays; the preview's
                // finish action later sets it to GONE.
                binding.SignGroup.visibility = View.INVISIBLE
                binding.preView.showAwardPreView(res.response?.reward)
                binding.btnSign.setEnabled(false);
                taskViewModel.updateTaskListInDialog(res.response?.config?.tasks?.list)

                // Closes the popup 1000 ms after a successful sign-in. If view is already null,
                // nothing is posted.
                view?.postDelayed({ dismiss() }, 1000)
            } else {
                // Error code 40000 also closes the popup; any other failure only shows the toast
                // and leaves the popup open.
                if (res.errorCode == 40000) {
                    dismiss()
                }
                ToastUtil.showToast(res.showError ?: "")
            }

        })

        taskViewModel.taskJumpLiveData.observe(this, Observer { res ->
            if (res != null) {
                // A non-null jump target opens that destination and then closes the popup.
                AppJumpHelper.jumpAction(activity, res)
                dismiss()
            }
        })

        taskViewModel.dailyRewardsLiveData.observe(this, Observer { res ->
            if (res.isSuccess) {

                binding.TaskGroup.visibility = View.INVISIBLE
                binding.preView.showAwardPreView(res.response?.reward)
                taskViewModel.updateTaskListInDialog(res.response?.config?.tasks?.list)

            } else {
                ToastUtil.showToast(res.showError ?: "")
            }
        })

        //监听更新每日任务
        WecoEventViewModel.getInstance().unReadEvent.observe(this, Observer {
            if (it != null) {
                if (it.dailyTask >= 1) {
                    // Reloads the config whenever the unread event reports at least one daily task
                    // update, which runs the view choice in the config observer again.
                    taskViewModel.dailyConfigInfo()
                }
            }
        })

    }

    /**
     * A null list changes nothing. Otherwise only the sign group is shown and the list goes to the
     * view model for display; next sets whether the sign button is enabled, and any other value
     * leaves the button as it was.
     */
    fun showSignView(signList: List<SignTaskModel>? , next : String?){

        if (signList != null) {
            binding.TaskGroup.visibility = View.GONE
            binding.preView.visibility = View.GONE
            binding.SignGroup.visibility = View.VISIBLE

            taskViewModel.updateSignList(signList)

            when(next){
                "NONE"->{
                    binding.btnSign.setEnabled(false)
                }
                "SIGNIN"->{
                    binding.btnSign.setEnabled(true)
                }
            }


        }
    }

    /**
     * A null list leaves the views as they were; otherwise only the task group is shown and the
     * list goes to the view model.
     */
    fun showTaskView(taskList: List<TaskDetailModel>?){

        if (taskList != null) {
            binding.TaskGroup.visibility = View.VISIBLE
            binding.SignGroup.visibility = View.GONE
            binding.preView.visibility = View.GONE
            taskViewModel.updateTaskListInDialog(taskList)

        }
    }

    override fun viewModelClass(): Class<Nothing>? {
        return null
    }


    /**
     * 已登陆 并且一天展示一次
     */
    override fun showDialog(): Boolean {
        if (!UserInfoManager.getInstance().isLogin) {
            return false
        }
        val long = SPUtils.getInstance().getLong(
            SPUtils.formatGuideKey(
                "key_daily_task_dialog_show_key",
                UserInfoManager.getInstance().getUid()
            ), 0
        )
        // When nothing is stored, the default 0 becomes the 1970 epoch date, which is never today,
        // so the first check returns true.
        return !TimeUtils.isToday(Date(long))
    }



    override fun getWeight(): Int {
        return 10
    }

    override fun getShieldPageList(): MutableList<String>? {
        return null
    }

    /**
     * Invoked only from the close button, after the dismiss listener.
     */
    var mCloseClickListener: (() -> Unit)? = null

    var mDismissListener: IDialogDismissListener? = null

    override fun setDismissInvoke(dismissInvoke: IDialogDismissListener) {
        this.mDismissListener = dismissInvoke
    }

    override fun getImageLoadUrl(): String {
        return ""
    }
}
