/*
 * Presents a bottom sheet with three wheels: hour 1 to 12, minute 0 to 59, and AM/PM from string
 * resources. The wheels start at the 24-hour hour and minute passed to the constructor. On
 * confirm, the selection is converted back to milliseconds after midnight and handed to
 * onTimeSelectCallback before the sheet dismisses. Builder derives that starting hour and minute
 * from a millisecond count.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogTimeSelectBinding
import com.fenrivel.android.avatalk.view.wheel.ArrayWheelAdapter

/**
 * hour is read in 24-hour form and minute as 0..59. Both are used only to place the wheels in
 * initData.
 */
class TimeSelectDialog(val hour: Int = 0, val minute: Int = 0): AvatalkBaseDialog<Nothing>() {

    private var binding: DialogTimeSelectBinding? = null
    var onTimeSelectCallback: ((Long) -> Unit)? = null
    /**
     * Index 0 is AM and index 1 is PM, and callbackTime and initData both depend on that order.
     */
    private var defaultMorning: ArrayWheelAdapter<String> = ArrayWheelAdapter(
         arrayOf(
             ResourcesUtils.getString(R.string.activity_notice_am),
             ResourcesUtils.getString(R.string.activity_notice_pm))
    )
    /**
     * Index i holds hour i+1, so 12 sits at index 11.
     */
    private var defaultHour: ArrayWheelAdapter<Any> = ArrayWheelAdapter(buildTimes(1, 12))
    private var defaultMin: ArrayWheelAdapter<Any> = ArrayWheelAdapter(buildTimes(0, 59))

    override fun resourceId() = R.layout.dialog_time_select

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        binding = view?.let { DialogTimeSelectBinding.bind(it) }

        dialog?.window?.attributes?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)

        binding?.wvHour?.adapter = defaultHour
        binding?.wvMin?.adapter = defaultMin
        binding?.wvMorning?.adapter = defaultMorning


    }

    override fun initEvent() {
        binding?.iconfClose?.clickWithTrigger{ dismiss() }

        binding?.btConfirm?.clickWithTrigger{
            callbackTime()
            dismiss()
        }
    }

    private fun callbackTime() {

        // Each part is computed in Int and widened as it is added. The largest hour part, 23
        // hours, is 82,800,000, which stays within Int range.
        var timeDiff: Long = 0
        binding?.wvHour?.run {
            val hour = defaultHour.getItem(currentItem)
            if (hour != null) {
                binding?.wvMorning?.run {
                    // 12 AM counts as hour 0 and 12 PM as hour 12, while other PM hours gain 12.
                    // For example, PM, 3 and 30 give 15 × 3,600,000 + 30 × 60,000 = 55,800,000.
                    when(currentItem) {
                        0 -> {
                            if (hour == 12) {
                                timeDiff += 0
                            } else {
                                timeDiff += (hour as Int) * 60 * 60 * 1000
                            }
                        }
                        1 -> {
                            if (hour == 12) {
                                timeDiff += 12 * 60 * 60 * 1000
                            } else {
                                timeDiff += (hour as Int + 12) * 60 * 60 * 1000
                            }
                        }
                    }
                }
            }
        }

        binding?.wvMin?.run {
            val min = defaultMin.getItem(currentItem)
            if (min != null) {
                // The minute list starts at 0, so the item value equals its index.
                timeDiff += (min as Int) * 60 * 1000
            }
        }

        onTimeSelectCallback?.invoke(timeDiff)
    }

    override fun initData() {
        // Maps the 24-hour hour onto the 12-hour wheel: 0 becomes 12 AM at index 11, 12 becomes 12
        // PM at index 11, and 15 becomes 3 PM at index 2.
        binding?.wvMorning?.currentItem = if (hour >= 12) 1 else 0
        binding?.wvHour?.currentItem = if (hour > 12) hour - 12 - 1 else {
            if (hour == 0) 12 - 1 else hour - 1
        }
        // minute is used directly as the index because the minute list begins at 0.
        binding?.wvMin?.currentItem = minute

    }

    private fun buildTimes(start: Int, end: Int): Array<Any> {
        val itemList: MutableList<Any> = ArrayList()
        for (i in start..end) {
            itemList.add(i)
        }
        return itemList.toTypedArray()
    }

    /**
     * Stores a millisecond value and turns it into the dialog's starting hour and minute.
     */
    class Builder {
        var timestamp: Long = 0L

        fun with(timestamp: Long): Builder {
            this.timestamp = timestamp
            return this
        }

        fun build(): TimeSelectDialog {
            // Splits whole seconds into minutes and hours and drops any leftover seconds. For
            // example, 55,800,000 gives 55,800 s, then 930 m, then 15 h and 30 m. Hours are not
            // wrapped at 24.
            var s = timestamp/1000
            var m: Long = 0
            var h: Long = 0
            if (s >= 60) {
                m = s / 60
                s = s % 60
            }
            if (m >= 60) {
                h = m / 60
                m = m % 60
            }
            var d = TimeSelectDialog(h.toInt(), m.toInt())
            return d
        }
    }

}
