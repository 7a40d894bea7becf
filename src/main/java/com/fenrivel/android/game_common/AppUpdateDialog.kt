/*
 * Shows a centered, non-cancelable update prompt built from an update record that the companion's
 * show places in the fragment arguments. The base dialog's hooks style the upgrade button and
 * content panel, fill the title, tips and version from that record, and wire the close and upgrade
 * clicks, each of which logs a tracking event first. Closing stores the shown version in shared
 * preferences, while upgrading opens either the download link in a browser or the store listing.
 * Every dismissal runs the optional listener passed to show.
 */
package com.fenrivel.android.game_common

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.config.AppConfigs
import com.fenrivel.android.resources_library.databinding.DialogAppUpdateBinding
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * description： 升级弹窗dialog
 */

class AppUpdateDialog : AvatalkBaseDialog<Nothing>() {
    private val viewBinding by FragmentViewBinding(DialogAppUpdateBinding::class.java, this)

    /**
     * Read lazily from the arguments, so it is null when show was given a null record, and every
     * use below copes with that through safe calls.
     */
    private val updateInfo by lazy {
        arguments?.getParcelable<AppConfigs.AppInfo.UpdateInfo>(KEY_UPDATE_INFO)
    }

    /**
     * Set by show and run from onDismiss; as a plain field it is not kept in the arguments, so a
     * dialog re-created by the fragment manager has no listener.
     */
    var dismissListener: (() -> Unit)? = null

    override fun resourceId() = R.layout.dialog_app_update

    override fun initView() {
        viewBinding.run {
            // Each dp value is scaled by density plus 0.5 but kept as a float, so at density 3.0
            // the 6 and 4 become 18.5 and 12.5.
            viewBinding.upGradeBtn.background = GradientClipDrawable(
                intArrayOf(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.wegame_gradient_button_primary_start,
                        null
                    ),
                    ResourcesCompat.getColor(
                        resources,
                        R.color.wegame_gradient_button_primary_end,
                        null
                    )
                ),
                (6.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                0f,
                intArrayOf()
            )
            // Same dp conversion for the content panel, which uses one background color as both
            // its fill and its border color.
            viewBinding.contantLl.background = GradientClipDrawable2(
                intArrayOf(
                    ResourcesCompat.getColor(resources, R.color.page_level2_color_bg, null)
                ),
                (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                0f, broderColors = intArrayOf(
                    ResourcesCompat.getColor(resources, R.color.page_level2_color_bg, null)
                )
            )
            titleTv.text = updateInfo?.title ?: ""
            // Tips replace the layout's text only when present, whereas the title and version are
            // set to empty text when missing.
            updateInfo?.tips?.let {
                contantTv.text = it
            }
            versionTv.text = updateInfo?.app_version ?: ""
            // With the close icon gone and onStart blocking back presses and outside taps, a
            // forced update has no way to close the dialog.
            closeIv.visibility = if (updateInfo?.is_force_update == true) View.GONE else View.VISIBLE
            // Lets long tips scroll inside the text view.
            contantTv.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    override fun initEvent() {
        viewBinding.closeIv.clickWithTrigger {
            ThinkDataManager.instance.onEvent(
                "home_update_up_event",
                mapOf("type" to "QUIT")
            )
            dismiss()
            // Only the close path records the version under ShowVersion; an empty string is stored
            // when the record has none.
            SPUtils.getInstance()
                .put("ShowVersion", updateInfo?.app_version ?: "")
        }
        try {
            viewBinding.upGradeBtn.clickWithTrigger {
                ThinkDataManager.instance.onEvent(
                    "home_update_up_event",
                    mapOf("type" to "UPDATE")
                )
                // Only an explicit non-forced flag dismisses here; a forced update, or a missing
                // record, keeps the dialog up while the store or browser opens.
                if (updateInfo?.is_force_update == false) {
                    dismiss()
                }
                // A blank or missing link falls back to the store listing for this app's own
                // package.
                if (updateInfo?.download_url.isNullOrBlank()) {
                    DeviceUtils.startAppStore(requireContext(), requireContext().packageName, "GOOGLE")
                } else {
                    RouterCenter.startBrowser(context, updateInfo?.download_url)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.toString())
        }
    }

    override fun initData() = Unit

    override fun viewModelClass(): Nothing? = null

    companion object {
        const val KEY_UPDATE_INFO = "KEY_UPDATE_INFO"

        fun show(
            fragmentManager: FragmentManager,
            updateInfo: AppConfigs.AppInfo.UpdateInfo?,
            dismissListener: (() -> Unit)? = null
        ) {
            // Creation and show are dispatched to the main thread in a new scope, so show can be
            // called from any thread and the dialog appears on a later main-loop pass.
            MainScope().launch {
                AppUpdateDialog().apply {
                    this.arguments = Bundle().apply {
                        putParcelable(KEY_UPDATE_INFO, updateInfo)
                    }
                    this.dismissListener = dismissListener
                }.show(fragmentManager, "AppUpdateDialog")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Width is the screen minus 40 dp, truncated: at density 3.0 on a 1080 px screen, 40 *
            // 3 + 0.5 = 120.5 becomes 120, leaving 960 px.
            setLayout(
                resources.displayMetrics.widthPixels -
                    (40.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Runs after the base handling for every dismissal, whether it comes from the close icon, the
     * upgrade button or elsewhere.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
