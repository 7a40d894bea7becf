/*
 * Shows the full-screen daily task page: a sign-in row, a task list with pull-to-refresh and an
 * award animation overlay, all fed by DailyTaskDialogViewModel. initData reads the launch extra
 * and requests the config, and initObserve sends each LiveData result into the view model's list
 * updates, the sign button state and the overlay. Sign-in and reward responses carry a fresh
 * config, so the lists update without a second request. Leaving by the back icon or the back key
 * posts a MessageEvent only when the page was opened through startDialog.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.ui

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.ActivityAllTaskPageLayoutBinding
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.mvvm.dailytask.model.AwardModel
import com.fenrivel.android.avatalk.mvvm.dailytask.model.SignInfoModel
import com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllTaskPage : AvatalkBaseActivity<Nothing>() {

    companion object{
        private const val IS_FROM_DAILY_TASK_DIALOG = "IS_FROM_DAILY_TASK_DIALOG"
        fun start(context: Context?){
            context?.startActivity(Intent(context,AllTaskPage::class.java))
        }

        /**
         * Marks the launch so that closing the page later notifies whoever listens for event 66.
         */
        fun startDialog(context: Context?){
            val intent = Intent(context, AllTaskPage::class.java)
            intent.putExtra(IS_FROM_DAILY_TASK_DIALOG,true)
            context?.startActivity(intent)
        }
    }

    override fun viewModelClass(): Class<Nothing>? = null

    private val binding: ActivityAllTaskPageLayoutBinding by ActivityViewBinding(ActivityAllTaskPageLayoutBinding::class.java, this)

    var isFromDailyTaskDialog = false

    override fun resourceId(): Int = R.layout.activity_all_task_page_layout

    private val taskViewModel: DailyTaskDialogViewModel by viewModel()


    override fun initView() {
        taskViewModel.signIsDialogStyle = false
        binding.vm = taskViewModel
        ImmersionBar.with(this).transparentNavigationBar().titleBarMarginTop(binding.pageTitleLayout).init()
        // The dim layer and the award view hide themselves when the animation finishes, and
        // playAwardAnima is what shows them again.
        binding.awardPreView.svgaFinishAction = {
            binding.preView.visibility = View.GONE
            binding.awardPreView.visibility = View.GONE
        }
        binding.emptyView.setEmptyView(R.drawable.tasks_empty)
        // Only pull-to-refresh is used, which requests the config again; the config observer ends
        // the refresh.
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun initEvent() {
        binding.iconBack.clickWithTrigger {
            activityCloseCallBack()
            finish()
        }
        binding.btnSign.clickWithTrigger {
            taskViewModel.dailySignin()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            taskViewModel.dailyConfigInfo()
        }

    }

    override fun initData() {
        // Defaults to false when the page was opened through start, so closing it then posts
        // nothing.
        isFromDailyTaskDialog = intent.getBooleanExtra(IS_FROM_DAILY_TASK_DIALOG,false)
        taskViewModel.dailyConfigInfo()
    }



    override fun initObserve() {
        super.initObserve()
        // On success the tip text, both lists and the sign button are updated. On failure a toast
        // is shown. finishRefresh runs in both cases, so the spinner stops even after an error.
        taskViewModel.dailyConfigInfoLiveData.observe(this){
            if(it.isSuccess){
                binding.signTipTxt.text = it.response?.signin?.signin_days_text
                taskViewModel.updateSignList(it.response?.signin?.list)
                taskViewModel.updateTaskList(it.response?.tasks?.list)
                initSignBtnStyle(it.response?.signin)
            }else{
                ToastUtils.showTop(WecoModule.context, it.showError?:"")
            }
            binding.smartRefreshLayout.finishRefresh()
        }

        taskViewModel.taskJumpLiveData.observe(this) {
            if (it != null) AppJumpHelper.jumpAction(this, it)
        }

        // A reward response updates only the task list from its config. The sign list and button
        // keep their state.
        taskViewModel.dailyRewardsLiveData.observe(this) {
            if (it.isSuccess) {
                playAwardAnima(it.response?.reward)
                taskViewModel.updateTaskList(it.response?.config?.tasks?.list)
            } else ToastUtil.showSnackLongMessage(binding.root, it.showError ?: "")
        }

        taskViewModel.dailySigninLiveData.observe(this){
            if(it.isSuccess){
                // Counts the signed days in the new list. For example, 7 entries with 3 where
                // isGot() is true report sign_days as 3. A missing list reports null.
                val days = it.response?.config?.signin?.list?.count { it.isGot() }
                ThinkDataManager.getInstance()
                    .onEvent("home_sign_task_complete_event", mapOf("sign_days" to days, "source" to "daily_view"))
                playAwardAnima(it.response?.reward)
                taskViewModel.updateSignList(it.response?.config?.signin?.list)
                initSignBtnStyle(it.response?.config?.signin)
                binding.signTipTxt.text = it.response?.config?.signin?.signin_days_text
            }else{
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        // Any unread-event update with a dailyTask count of 1 or more reloads the whole config.
        // Null updates are ignored.
        WecoEventViewModel.getInstance().unReadEvent?.observe(this){
            it ?: return@observe
            if(it.dailyTask >= 1){
                taskViewModel.dailyConfigInfo()
            }
        }
    }

    fun  initSignBtnStyle(data: SignInfoModel?){
        if(data == null)return
        // Any other value of next leaves the button's enabled state unchanged. A null model is
        // ignored.
        when (data.next) {
            "SIGNIN" -> binding.btnSign.isEnabled = true
            "NONE" -> binding.btnSign.isEnabled = false
        }
    }

    /**
     * Makes the overlay visible before starting the award display. The award, even when null, is
     * passed on as it is.
     */
    fun playAwardAnima(award: AwardModel?) {
        binding.preView.visibility = View.VISIBLE
        binding.awardPreView.visibility = View.VISIBLE
        binding.awardPreView.setAwardTextColor(ResourcesUtils.getColor(R.color.white))
        binding.awardPreView.showAwardPreView(award)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The close callback runs first, then the key goes to the default handling, which closes
        // the page.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            activityCloseCallBack()
        }
        return super.onKeyDown(keyCode, event)
    }

    // Posts event 66 when the page was opened from the daily task dialog
    private fun activityCloseCallBack(){
        if(isFromDailyTaskDialog){
            EventBus.getDefault().post(MessageEvent(66,null))
        }
    }

    private fun setEmptyLayout() {
        val show: Boolean = taskViewModel.taskList?.isEmpty() == true
        binding.emptyView.visibility = if (show) View.VISIBLE else View.GONE
    }

}
