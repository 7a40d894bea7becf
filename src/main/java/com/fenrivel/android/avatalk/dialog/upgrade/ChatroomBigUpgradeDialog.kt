/*
 * Shows a level-upgrade banner across the top of the screen for a wealth, active or charm level.
 * It picks a summary text and a badge image from the constructor's type and level. The base dialog
 * drives setup: onCreateDialog builds a non-cancelable OutsideClickDialog whose touch events go to
 * onTouchClickListener, initView sizes the window and fills the views, and initEvent hooks the
 * SVGA animation so that its finish dismisses the dialog half a second later. The three update
 * methods share one mapping from level to a ten-level bucket, and all of them write to the same
 * image view.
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
import com.fenrivel.android.avatalk.databinding.DialogChatroomBigUpgradeBinding
import com.fenrivel.android.avatalk.dialog.OutsideClickDialog
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.avatalk.widget.R as WidgetR
import com.opensource.svgaplayer.SVGACallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 升级 dialog
 */
class ChatroomBigUpgradeDialog(
    private val ac: FragmentActivity,
    val type: String = "",
    val level: Int = 0,
) : AvatalkBaseDialog<Nothing>() {

    /**
     * View binding for the dialog_chatroom_big_upgrade layout, read by initView, initEvent and the
     * three update methods.
     */
    private val binding: DialogChatroomBigUpgradeBinding by FragmentViewBinding(DialogChatroomBigUpgradeBinding::class.java, this)

    /**
     * Receives each touch event the dialog reports; while null, those events are dropped here. It
     * can be set after the dialog is created, because the dialog's listener reads this property
     * anew on every event.
     */
    var onTouchClickListener: ((MotionEvent) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the window on the host activity with this fragment's theme; the pass-through flag
        // and the touch listener are set on this dialog before it is returned.
        val dialog = OutsideClickDialog(ac, theme)
        dialog.isEnablePassThrough = true
        val window = dialog.window
        dialog.setOnTouchClickListener { ev: MotionEvent ->
            onTouchClickListener?.invoke(ev)
        }
        // Neither back presses nor outside touches close the dialog, so within this class it ends
        // only through the animation callback set up in initEvent.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Uses the ordinary application window type for the dialog's window.
        window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        return dialog

    }

    /**
     * No view model, matching the Nothing type argument of the base dialog.
     */
    override fun viewModelClass(): Nothing? = null

    override fun resourceId() = R.layout.dialog_chatroom_big_upgrade

    /**
     * Widens the window to full screen width and anchors it to the top before the views are
     * filled.
     */
    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }

        // Each branch formats the summary with the level and sets the matching badge. A type equal
        // to none of the three constants leaves both the summary and the badge as the layout
        // defines them.
        when (type) {
            Constants.LevelUpgrade.TYPE_WEALTH -> {
                binding.tvSummary.text =
                    ResourcesUtils.getString(R.string.upgrade_wealth_tips_to_level, level)
                updateWealthLevel(level)
            }

            Constants.LevelUpgrade.TYPE_ACTIVE -> {
                binding.tvSummary.text =
                    ResourcesUtils.getString(R.string.upgrade_active_tips_to_level, level)
                updateActiveLevel(level)

            }

            Constants.LevelUpgrade.TYPE_CHARM -> {
                binding.tvSummary.text =
                    ResourcesUtils.getString(R.string.upgrade_charm_tips_to_level, level)
                updateCharmLevel(level)

            }
        }
    }

    /**
     * Nothing to load here; all content comes from the constructor arguments used in initView.
     */
    override fun initData() {

    }

    override fun initEvent() {
        binding.svgaView.setCallback(object: SVGACallback{
            override fun onPause() {
            }

            // Waits 500 ms on the main thread after the animation's last frame, then dismisses, so
            // the final frame stays visible briefly.
            override fun onFinished() {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500L)
                    dismiss()
                }
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        })
    }

    /**
     * Picks the charm badge for the ten-level bucket that holds the level; for example, 57 falls
     * in 50..59 and gets ic_charm_level_normal_50_59. Every level from 100 up shares one badge,
     * and levels of 0 or below match no branch and leave the image unchanged.
     */
    private fun updateCharmLevel(level: Int) {
        when (level) {
            in 1..9 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_1_9)
            }

            in 10..19 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_10_19)
            }

            in 20..29 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_20_29)
            }

            in 30..39 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_30_39)

            }

            in 40..49 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_40_49)

            }

            in 50..59 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_50_59)

            }

            in 60..69 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_60_69)

            }

            in 70..79 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_70_79)

            }

            in 80..89 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_80_89)

            }

            in 90..99 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_90_99)
            }
            in 100..Int.MAX_VALUE -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_charm_level_normal_100)
            }
        }
    }

    /**
     * Uses the same buckets as updateCharmLevel with the active badge set, written into the same
     * ivWealthLevel view; for example, level 9 gets the 1..9 badge and level 10 moves to the
     * 10..19 badge.
     */
    private fun updateActiveLevel(level: Int) {
        when (level) {
            in 1..9 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_1_9)
            }

            in 10..19 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_10_19)
            }

            in 20..29 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_20_29)
            }

            in 30..39 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_30_39)

            }

            in 40..49 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_40_49)

            }

            in 50..59 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_50_59)

            }

            in 60..69 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_60_69)

            }

            in 70..79 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_70_79)

            }

            in 80..89 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_80_89)

            }

            in 90..99 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_90_99)
            }
            in 100..Int.MAX_VALUE -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_active_level_normal_100)
            }
        }
    }

    /**
     * Wealth badges with the same bucketing; levels 100 and 2,000 both map to
     * ic_wealth_level_normal_100, while 0 or negative levels leave the view unchanged.
     */
    private fun updateWealthLevel(level: Int) {
        when (level) {
            in 1..9 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_1_9)
            }

            in 10..19 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_10_19)
            }

            in 20..29 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_20_29)
            }

            in 30..39 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_30_39)

            }

            in 40..49 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_40_49)

            }

            in 50..59 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_50_59)

            }

            in 60..69 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_60_69)

            }

            in 70..79 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_70_79)

            }

            in 80..89 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_80_89)

            }

            in 90..99 -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_90_99)
            }
            in 100..Int.MAX_VALUE -> {
                binding.ivWealthLevel.setImageResource(WidgetR.drawable.ic_wealth_level_normal_100)
            }
        }
    }

    /**
     * Only forwards to the base dismissal handling; no extra cleanup happens here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
