/*
 * Backs the daily sign-in and task views, which appear either as a dialog or as a full task list.
 * Repository calls for sign-in, config and rewards post their results into the matching live data.
 * The data-bound lists are refilled through the update methods. Item clicks either start a sign-in
 * request, post a jump target to taskJumpLiveData, or request a task reward. Set signIsDialogStyle
 * before clicks arrive, since it picks which analytics event names are logged.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.mvvm.dailytask.domain.DailyTaskRepository
import com.fenrivel.android.avatalk.mvvm.dailytask.model.DailyTaskListInfo
import com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel
import com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel
import com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskResultModel

class DailyTaskDialogViewModel(private val repository: DailyTaskRepository) :
    AvatalkBaseViewModel() {

    // Maximum number of tasks shown in the dialog
    val dialogTaskSize = 3
    /**
     * True selects the dialog event names and false the all-tasks names; it starts as dialog
     * style.
     */
    var signIsDialogStyle = true

    val dailySigninLiveData = UnPeekLiveData<ListModel<TaskResultModel>>()
    val dailyConfigInfoLiveData = UnPeekLiveData<ListModel<DailyTaskListInfo>>()

    val dailyRewardsLiveData = UnPeekLiveData<ListModel<TaskResultModel>>()

    /**
     * Only this ViewModel writes jump targets; observers get the read-only taskJumpLiveData view
     * of the same object.
     */
    private val _taskJumpLiveData = MutableLiveData<BannerModel>()

    val taskJumpLiveData: LiveData<BannerModel>
        get() = _taskJumpLiveData

    val signList = ObservableArrayList<SignTaskModel>()

    /**
     * A null list leaves the current items untouched, while an empty list clears them because the
     * list is replaced wholesale.
     */
    fun updateSignList(list: List<SignTaskModel>?) {
        if (list != null) {
            signList.clear()
            signList.addAll(list)
        }
    }

    val signItemClickListener = SignItemClickListener()

    inner class SignItemClickListener : AvatalkBaseAdapter.OnItemClickListener<SignTaskModel> {
        override fun onItemClick(bean: SignTaskModel) {
            // Each click sends one sign-in request, built without the tapped item, before logging
            // the event for the current style.
            dailySignin()

            if (signIsDialogStyle) {
                onEvent("home_popup_signin_task_signin_click_event")
            } else {
                onEvent("home_alltasks_signtask_signin_click_event")
            }
        }
    }

    val taskList = ObservableArrayList<TaskDetailModel>()

    val taskListInDialog = ObservableArrayList<TaskDetailModel>()

    /**
     * Keeps at most dialogTaskSize items, taking them from the front: 5 tasks give the first 3,
     * and 2 tasks give both; null leaves the list as it was.
     */
    fun updateTaskListInDialog(list: List<TaskDetailModel>?) {
        if (list != null) {
            taskListInDialog.clear()

            if (list.size >= dialogTaskSize) {
                taskListInDialog.addAll(list.subList(0, dialogTaskSize))
            } else {
                taskListInDialog.addAll(list)
            }
        }
    }

    fun updateTaskList(list: List<TaskDetailModel>?) {
        if (list != null) {
            taskList.clear()
            taskList.addAll(list)
        }
    }

    val taskItemClickListener = TaskItemClickListener()

    inner class TaskItemClickListener : AvatalkBaseAdapter.OnItemClickListener<TaskDetailModel> {
        override fun onItemClick(bean: TaskDetailModel) {
            // "GO" logs completion with the task id and name and then posts bean.jump for
            // navigation; "GET" requests the reward for bean.id; any other value does nothing here
            // but still reaches onTaskClickEvent.
            when (bean.next) {
                "GO" -> {
                    ThinkDataManager.getInstance().onEvent(
                        "home_task_complete_event",
                        mapOf(Pair("task_id", bean.id), Pair("task_name", bean.name))
                    )
                    _taskJumpLiveData.value = bean.jump
                }
                "GET" -> {
                    dailyRewards(bean.id)
                }
            }

            // Runs for every click, after the action branch, so each GO or GET click is logged
            // twice under different event names.
            onTaskClickEvent(bean.next)
        }
    }

    fun dailySignin() {
        repository.dailySignin(this@DailyTaskDialogViewModel, dailySigninLiveData)
    }

    fun dailyConfigInfo() {
        repository.dailyConfigInfo(this@DailyTaskDialogViewModel, dailyConfigInfoLiveData)
    }

    /**
     * A null id skips the request entirely; the empty-string default is passed through to the
     * repository as is.
     */
    fun dailyRewards(task_id: String? = "") {
        task_id?.let { repository.dailyRewards(it, this@DailyTaskDialogViewModel, dailyRewardsLiveData) }
    }

    /**
     * Null, or any value other than "GO" or "GET", logs nothing; otherwise signIsDialogStyle picks
     * the dialog or all-tasks event name.
     */
    fun onTaskClickEvent(next: String?) {
        next?.let {
            if (next == "GO") {
                if (signIsDialogStyle) {
                    onEvent("home_signedin_go_click_event")
                } else {
                    onEvent("home_all_tasks_go_click_event")
                }

            } else if (next == "GET") {
                if (signIsDialogStyle) {
                    onEvent("home_signedin_get_click_event")
                } else {
                    onEvent("home_all_tasks_get_click_event")
                }
            }
        }
    }
}
