/*
 * Shows a level-upgrade banner in a dialog that spans the full width at the top of the screen and
 * closes itself 500 ms after its SVGA animation finishes. onCreateDialog builds an
 * OutsideClickDialog with pass-through enabled and relays each touch it reports to
 * onTouchClickListener. Back presses and outside touches do not cancel it. initView then sizes the
 * window and fills in the summary and level texts from the type and level constructor values.
 */
package com.fenrivel.android.avatalk.dialog.upgrade

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogChatroomUpgradeBinding
import com.fenrivel.android.avatalk.dialog.OutsideClickDialog
import com.fenrivel.android.avatalk.utils.Constants
import com.opensource.svgaplayer.SVGACallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * type selects one of three summary strings, and a value matching none of the three level-upgrade
 * constants leaves tvSummary as the layout defines it.
 */
class ChatroomUpgradeDialog(private val ac: FragmentActivity, val type: String = "", val level: Int = 0) :
    AvatalkBaseDialog<Nothing>() {
    private val binding by FragmentViewBinding(DialogChatroomUpgradeBinding::class.java, this)

    /**
     * Read at the moment of each touch rather than captured at creation, so a listener assigned
     * after the dialog is built still receives every touch; null drops them.
     */
    var onTouchClickListener: ((MotionEvent) -> Unit)? = null

    override fun resourceId() = R.layout.dialog_chatroom_upgrade

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = OutsideClickDialog(ac, theme)
        dialog.setEnablePassThrough(true)
        val window = dialog.window
        dialog.setOnTouchClickListener {
            onTouchClickListener?.invoke(it)
        }
        // With both cancel paths disabled, the dialog stays up until dismiss is called, as the
        // animation callback below does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)

        return dialog
    }

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        val window = this.dialog?.window
        val windowParams: WindowManager.LayoutParams? = window?.attributes
        windowParams?.let {
            // The dialog spans the full width, pinned to the top.
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.TOP
        }
        // The when has no else branch, so only TYPE_WEALTH, TYPE_ACTIVE and TYPE_CHARM change the
        // summary text.
        when (type) {
            Constants.LevelUpgrade.TYPE_WEALTH -> binding.tvSummary.text =
                ResourcesUtils.getString(R.string.upgrade_wealth_tips_to_level, level)
            Constants.LevelUpgrade.TYPE_ACTIVE -> binding.tvSummary.text =
                ResourcesUtils.getString(R.string.upgrade_active_tips_to_level, level)
            Constants.LevelUpgrade.TYPE_CHARM -> binding.tvSummary.text =
                ResourcesUtils.getString(R.string.upgrade_charm_tips_to_level, level)
        }
        // The level is formatted into the level text as a string here, while the summary strings
        // above receive it as an Int.
        binding.tvLevel.text = ResourcesUtils.getString(R.string.level_tips, level.toString())
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.svgaView.callback = object : SVGACallback {
            override fun onFinished() {
                // A new Main-dispatcher scope is created on each finish, so dismiss runs on the
                // main thread 500 ms after the animation ends.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    dismiss()
                }
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
