/*
 * A base dialog fragment with the same window animation, spinner and analytics helpers as the
 * bottom-sheet base, plus soft-input handling, navigation lookup and error-tolerant dismissal.
 * Subclasses override softInputMode: the default -1 leaves the input mode alone, and any other
 * value is applied to both the activity and dialog windows on each resume and each time the
 * fragment is shown again. addLoadingObserve lets extra view models drive the spinner through
 * loadingChange, alongside the showLoading flag watched by initObserve.
 */
package com.fenrivel.android.common.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenrivel.android.avatalk.base.dialog.KotlinBaseDialog
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.R
import com.fenrivel.android.common.widget.loading.ProgressDialogManager

abstract class AvatalkBaseDialog<T : AvatalkBaseViewModel> : KotlinBaseDialog<T>() {
    val TAG = "AvatalkBaseDialog"

    protected fun addLoadingObserve(vararg viewModels: AvatalkBaseViewModel) {
        // Each view model gets a pair of observers: the show event's value becomes the spinner
        // message, and the dismiss event's value is ignored.
        viewModels.forEach { viewModel ->
            //显示弹窗
            viewModel.loadingChange.showDialog.observe(
                    this@AvatalkBaseDialog,
                    {
                        showProgressDialog(it)
                    }
            )
            //关闭弹窗
            viewModel.loadingChange.dismissDialog.observe(
                    this@AvatalkBaseDialog,
                    {
                        dismissProgressDialog()
                    }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplying on each resume restores this dialog's mode if the windows' mode changed while
        // it was in the background.
        setCurrentSoftInputMode()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible reapplies the mode; hiding leaves the windows as they are.
        if (!hidden) {
            setCurrentSoftInputMode()
        }
    }

    private fun setCurrentSoftInputMode() {
        // -1 means no preference, so nothing is touched; otherwise both windows are set so
        // activity and dialog agree.
        if (softInputMode != -1) {
            activity?.window?.setSoftInputMode(softInputMode)
            dialog?.window?.setSoftInputMode(softInputMode)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.dialogAnim
        return dialog
    }

    protected open fun nav(): NavController? {
        // The return inside runCatching exits nav() directly; if lookup throws, for example when
        // not hosted in a navigation graph, the error is logged and null is returned.
        runCatching {
            return NavHostFragment.findNavController(this)
        }.onFailure {
            LogUtils.printStackTrace(TAG, it)
        }
        return null
    }

    open fun dismissProgressDialog() {
        ProgressDialogManager.getInstance().dismissProgressDialog()
    }

    open fun showProgressDialog() {
        ProgressDialogManager.getInstance().showProgressDialog(null, childFragmentManager)
    }

    open fun showProgressDialog(msg: String?) {
        ProgressDialogManager.getInstance().showProgressDialog(msg, childFragmentManager)
    }

    open fun isSafeRunning(): Boolean = activity?.isFinishing == false && activity?.isDestroyed == false

    /**
     * 观察ViewModel的showLoading，显示或关闭加载框
     */
    override fun initObserve() {
        viewModel?.apply {
            showLoading.observe(this@AvatalkBaseDialog) {
                if (it) showProgressDialog() else dismissProgressDialog()
            }
        }
    }

    fun onEvent(event: String) {
        StatisticsUtil.onEvent(event)
    }

    fun onEvent(event: String, channel: String) {
        StatisticsUtil.onEvent(event, channel)
    }

    /**
     * 对话框关闭时同时关闭加载框
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Guarded so a failure while hiding the spinner still lets super.onDismiss run.
        runCatching {
            dismissProgressDialog()
        }.onFailure {
            LogUtils.printStackTrace(TAG, it)
        }
        super.onDismiss(dialog)
    }

    /**
     * 允许DialogFragment的状态丢失
     */
    override fun dismiss() {
        runCatching {
            // Allows dismissal even after the host's state has been saved; any error is logged
            // instead of crashing.
            dismissAllowingStateLoss()
        }.onFailure {
            LogUtils.printStackTrace(TAG, it)
        }
    }

    /**
     * Override with a soft-input mode value to have it applied; the -1 default skips applying.
     */
    open val softInputMode: Int
        get() = -1
}
