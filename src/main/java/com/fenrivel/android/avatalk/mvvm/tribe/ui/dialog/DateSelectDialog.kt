/*
 * Presents a bottom-anchored calendar for choosing one day or a day range between startDate and
 * today, and reports the choice through completeClick. initView configures the calendar adapter
 * and registers this dialog as its select listener. The listener callbacks store the pending start
 * and end, and the complete button delivers them and then clears them.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.widget.calendar.protocol.OnCalendarSelectListener
import com.fenrivel.android.avatalk.base.widget.calendar.utils.TimeUtil
import com.fenrivel.android.avatalk.databinding.DialogDateSelectLayoutBinding
import java.util.Date

/**
 * 日期选择
 */
class DateSelectDialog : AvatalkBaseDialog<Nothing>(), OnCalendarSelectListener {

    private val binding by FragmentViewBinding(DialogDateSelectLayoutBinding::class.java)

    /**
     * Lower bound of the selectable range, computed once on first use by TimeUtil.getPreDate(1).
     * endDate is likewise fixed at the moment it is first read.
     */
    private val startDate: Date by lazy {
        TimeUtil.getPreDate(1)
    }
    private val endDate: Date by lazy {
        Date(System.currentTimeMillis())
    }
    /**
     * Pending selection. Both stay null until the calendar reports a pick, so completeClick may
     * receive two nulls.
     */
    private var selectStartTime: Date? = null
    private var selectEndTime: Date? = null

    var completeClick: ((Date?, Date?) -> Unit)? = null

    override fun resourceId(): Int {
        return R.layout.dialog_date_select_layout
    }

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is the value from getWindowHeight less 300; for example, 2000 becomes
            // 1700, leaving a strip of screen above the sheet.
            height =
                DisplayUtils.getWindowHeight(activity) - 300
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
        binding.run {
            calendarSelect.run {
                adapter.valid(
                    null,
                    TimeUtil.dateText(
                        Date(System.currentTimeMillis()).time,
                        "yyyy-MM-dd"
                    )
                )
                adapter.setOnCalendarSelectListener(this@DateSelectDialog)
                adapter.intervalNotes("", "")
                // Limits picking to startDate through endDate. Both lazy dates are resolved here,
                // during view setup.
                adapter.setRange(startDate, endDate, true, true)
                adapter.single(false)
            }
        }
    }

    override fun initEvent() {
        binding.iconClose.clickWithTrigger {
            this@DateSelectDialog.dismiss()
        }
        binding.complete.clickWithTrigger {
            dismiss()
            // The callback runs after dismiss and before the reset, so it receives the chosen
            // dates. Clearing them afterwards means a reused instance starts with no selection.
            completeClick?.invoke(selectStartTime, selectEndTime)
            selectStartTime = null
            selectEndTime = null
        }
    }

    override fun initData() {

    }

    override fun viewModelClass(): Nothing? = null

    /**
     * A single pick counts as a one-day range, so start and end hold the same date.
     */
    override fun onSingleSelect(date: Date) {
        selectStartTime = date
        selectEndTime = date
    }

    /**
     * Stores a two-date pick in the order the calendar passes the dates.
     */
    override fun onDoubleSelect(before: Date, after: Date) {
        selectStartTime = before
        selectEndTime = after
    }
}
