/*
 * Lets the user pick a day from a month calendar in a dialog pinned to the bottom of the screen,
 * then reports that day as a local-midnight timestamp. initView sets the window layout, initEvent
 * wires the month arrows, the calendar listeners and the confirm button, and initData scrolls to
 * the starting timestamp and seeds selectDate. Days before today are intercepted so they cannot be
 * picked, except once while the initial scroll runs, guarded by isScrolledToCalendar. The
 * previous-month arrow is grayed and disabled whenever the shown month is the current month or
 * earlier.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogCalendarSelectBinding
import java.util.GregorianCalendar

/**
 * timestamp is in milliseconds; the default 0 opens on the day holding the epoch in the local time
 * zone.
 */
class CalendarSelectDialog(val timestamp: Long = 0L) : AvatalkBaseDialog<Nothing>() {
    private var binding: DialogCalendarSelectBinding? = null
    /**
     * Holds local midnight of the chosen day; initData seeds it and the confirm button hands it to
     * onDateSelectCallback.
     */
    var selectDate: Long? = 0L
    var onDateSelectCallback: ((selectDate: Long) -> Unit)? = null

    // 标记是否正在初始滚动
    private var isScrolledToCalendar = false
    override fun resourceId(): Int {
        return R.layout.dialog_calendar_select
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        binding = view?.let { DialogCalendarSelectBinding.bind(it) }
        // Full width, content height and bottom gravity give the dialog a bottom-sheet placement.
        val params = dialog?.window?.attributes
        params?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initEvent() {
        binding?.iconfClose?.clickWithTrigger {
            dismiss()
        }

        // 添加防止连续点击事件
        binding?.preMonthContainer?.clickWithTrigger {
            // Not reachable once updatePreNextMonthButton has disabled the container for the
            // current month or earlier.
            binding?.calendarSelect?.scrollToPre()
        }
        binding?.nextMonthContainer?.clickWithTrigger {
            binding?.calendarSelect?.scrollToNext()
        }
        binding?.calendarSelect?.apply {
            // 设置日期选择模式
            setSelectSingleMode()

            // 添加日历选择监听器
            setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {
                }

                // Cuts the time of day to local midnight; a null calendar yields 0 and so the
                // midnight of the epoch day.
                override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                    val gregorianCalendar = java.util.Calendar.getInstance()
                    //选中日期时，它的时分秒要为00:00:00:00
                    gregorianCalendar.timeInMillis = calendar?.timeInMillis ?: 0L
                    gregorianCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
                    gregorianCalendar.set(java.util.Calendar.MINUTE, 0)
                    gregorianCalendar.set(java.util.Calendar.SECOND, 0)
                    gregorianCalendar.set(java.util.Calendar.MILLISECOND, 0)
                    selectDate = gregorianCalendar.timeInMillis
                    // Selecting a day also refreshes the previous-month arrow for that day's
                    // month.
                    updatePreNextMonthButton(calendar?.year, calendar?.month)

                }
            })

            // Every month page change refreshes the year-month label and the previous-month arrow.
            setOnMonthChangeListener { year, month ->
                updateYearMonth(year, month)
            }

            setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
                // Returning true marks the day as intercepted; since onCalendarInterceptClick is
                // empty, taps on such days do nothing here.
                override fun onCalendarIntercept(calendar: Calendar?): Boolean {
                    // 初始滚动时不触发拦截
                    if (isScrolledToCalendar) {
                        isScrolledToCalendar = false
                        return false
                    }

                    val gregorianCalendar = java.util.Calendar.getInstance()
                    val currentYear = gregorianCalendar.get(GregorianCalendar.YEAR)
                    val currentMonth = gregorianCalendar.get(GregorianCalendar.MONTH) + 1
                    val currentDay = gregorianCalendar.get(GregorianCalendar.DAY_OF_MONTH)

                    val year = calendar?.year ?: 0
                    val month = calendar?.month ?: 0
                    val day = calendar?.day ?: 0


                    // Example with current month 5 and day 10 of the same year: day 9 of month 5
                    // gives true, day 10 gives false, and any day of month 4 gives true; a null
                    // calendar gives year 0 and is intercepted.
                    return year < currentYear
                            || (year == currentYear && month < currentMonth)
                            || (year == currentYear && month == currentMonth && day < currentDay)


                }

                override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
                }
            })
        }

        binding?.btConfirm?.clickWithTrigger {
            // Reads the field rather than a local; a null value skips the callback but the dialog
            // still closes.
            val selectDate = this@CalendarSelectDialog.selectDate

            selectDate?.let {
                onDateSelectCallback?.invoke(it)
            }

            dismiss()
        }

    }


    /**
     * Only the previous-month control is changed; the next-month control is never disabled.
     * Example: in the current year with current month 5, shown month 6 enables it, month 5 grays
     * it.
     */
    private fun updatePreNextMonthButton(selectYear: Int?, selectMonth: Int?) {
        // Null year or month leaves the arrow's state as it was.
        if (selectYear == null || selectMonth == null) return


        val grayColor = ResourcesUtils.getColor(R.color.color_text_gray)
        val primaryColor = ResourcesUtils.getColor(R.color.colorPrimary)
        // 获取当前日期
        val gregorianCalendar = java.util.Calendar.getInstance()
        val currentMonth = gregorianCalendar.get(GregorianCalendar.MONTH) + 1
        val currentYear = gregorianCalendar.get(GregorianCalendar.YEAR)

        if (selectYear > currentYear) {
            binding?.iconfPreMonth?.setTextColor(primaryColor)
            binding?.preMonthContainer?.isEnabled = true
        } else if (selectYear == currentYear) {
            if (selectMonth > currentMonth) {
                binding?.iconfPreMonth?.setTextColor(primaryColor)
                binding?.preMonthContainer?.isEnabled = true

            } else {
                //灰色
                binding?.iconfPreMonth?.setTextColor(grayColor)
                binding?.preMonthContainer?.isEnabled = false

            }
        } else {
            //灰色
            binding?.iconfPreMonth?.setTextColor(grayColor)
            binding?.preMonthContainer?.isEnabled = false


        }


    }

    override fun initData() {
        val gregorianCalendar = java.util.Calendar.getInstance()
        //选中日期时，它的时分秒要为00:00:00:00
        gregorianCalendar.timeInMillis = timestamp
        gregorianCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
        gregorianCalendar.set(java.util.Calendar.MINUTE, 0)
        gregorianCalendar.set(java.util.Calendar.SECOND, 0)
        gregorianCalendar.set(java.util.Calendar.MILLISECOND, 0)
        // 滚动前设置标记，滚动后清除
        isScrolledToCalendar = true

        // 根据传入的时间戳滚动
        binding?.calendarSelect?.scrollToCalendar(
            gregorianCalendar[java.util.Calendar.YEAR],
            gregorianCalendar[java.util.Calendar.MONTH] + 1,
            gregorianCalendar[java.util.Calendar.DAY_OF_MONTH]
        )

        // Cleared again after the scroll so that a scroll which never called the intercept check
        // cannot let a later past day through.
        isScrolledToCalendar = false

        // 初始化年月显示
        updateYearMonth(
            binding?.calendarSelect?.selectedCalendar?.year,
            binding?.calendarSelect?.selectedCalendar?.month
        )
        // Set after the scroll, replacing any value onCalendarSelect stored during it with
        // midnight of the given timestamp.
        selectDate = gregorianCalendar.timeInMillis

    }

    fun updateYearMonth(year: Int?, month: Int?) {
        // No zero padding is applied, so month 3 of year Y shows as "Y-3".
        binding?.tvYearMonth?.text = "$year-$month"
        updatePreNextMonthButton(year, month)

    }

    // 构建器
    class Builder {
        var timestamp: Long = 0L
        /**
         * Returns the same builder so calls can be chained before build.
         */
        fun with(timestamp: Long): Builder {
            this.timestamp = timestamp
            return this
        }

        /**
         * Without a call to with, the timestamp passed on is 0.
         */
        fun build(): CalendarSelectDialog {
            return CalendarSelectDialog(timestamp)
        }
    }
}
