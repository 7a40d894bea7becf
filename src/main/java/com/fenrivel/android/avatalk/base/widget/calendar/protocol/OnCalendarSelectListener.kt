package com.fenrivel.android.avatalk.base.widget.calendar.protocol

import java.util.Date

/**
 * Days picked in a CalendarView: one day, or (in range mode) a first and a last day.
 */
interface OnCalendarSelectListener {
    fun onSingleSelect(date: Date)

    fun onDoubleSelect(before: Date, after: Date)
}
