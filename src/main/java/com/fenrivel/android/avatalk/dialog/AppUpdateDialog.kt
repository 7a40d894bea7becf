/*
 * Shows an app update prompt with an optional title and body, a close action and an update button
 * that opens a browser or an app store. A forced update hides the close action and cannot be
 * cancelled, so the dialog stays up until the app leaves. The close action records the newly
 * offered version in shared preferences. onStart restyles the dialog window so the layout spans
 * the full width, centred vertically.
 */
package com.fenrivel.android.avatalk.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.DialogUpdateAppBinding
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.AppUpdateHelper
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class AppUpdateDialog(var title: String,var content: String,var isForceUpdate: Boolean,var jumpUrl: String): AvatalkBaseDialog<Nothing>() {

    val binding: DialogUpdateAppBinding by FragmentViewBinding(
        DialogUpdateAppBinding::class.java, this
    )

    override fun resourceId(): Int {
        return R.layout.dialog_update_app
    }

    var onResultCallback: ((Boolean) -> Unit)? = null

    override fun initView() {
        // INVISIBLE rather than GONE keeps the close view's space in the layout, and isCancelable
        // false also blocks back presses and outside taps.
        if (isForceUpdate){
            binding.tvClose.visibility = View.INVISIBLE
            isCancelable = false
        }else{
            binding.tvClose.visibility = View.VISIBLE
            isCancelable = true
        }
        binding.btnUpdate.text = ResourcesUtils.getString(R.string.go_to_update)
    }

    override fun initData() {
        // An empty title or content leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            binding.tvCommonTitle.text = title
        }
        if (!TextUtils.isEmpty(content)) {
            binding.tvCommonContent.text = content
        }
    }

    override fun initEvent() {
        binding.tvClose.clickWithTrigger {
            dismiss()
            // Only dismissing through close stores the offered version under "ShowVersion";
            // tapping update stores nothing.
            SPUtils.getInstance().put("ShowVersion",AppUpdateHelper.getInstance().getNewVersion())
        }
        binding.btnUpdate.clickWithTrigger {
            // A forced update keeps the dialog showing after the jump, so returning to the app
            // shows it again.
            if (!isForceUpdate) dismiss()
            // With no jumpUrl, the app store is opened for this package and channel; if the dialog
            // has no context, nothing happens.
            if (!TextUtils.isEmpty(jumpUrl)){
                AppJumpHelper.startBrowser(context,jumpUrl)
            }
            else context?.let { DeviceUtils.startAppStore(it, it.packageName, CommConfig.APP_CHANNEL) }

        }
    }

    /**
     * The window exists only after super.onStart, and the transparent background lets the layout's
     * own background show without the default frame.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        // 设置window背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        var wlp: WindowManager.LayoutParams? = window?.attributes
        // 设置宽度
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp?.gravity = Gravity.CENTER_VERTICAL
        window?.attributes = wlp
    }

    override fun viewModelClass(): Nothing? = null
}
