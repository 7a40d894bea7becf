package com.fenrivel.android.avatalk.base.widget.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.widget.databinding.LayoutCalendarViewBinding
import com.fenrivel.android.avatalk.widget.databinding.LayoutWeekViewBinding
import java.text.DateFormatSymbols

/**
 * A scrolling month calendar: the week-day names on top, then the months set by
 * [adapter].setRange. Picking works through [adapter].
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCalendarViewBinding.inflate(LayoutInflater.from(context), this, true)

    val adapter = CalendarAdapter()

    init {
        // the week names form a fixed header above the months
        binding.root.removeView(binding.weekView)
        binding.root.addView(
            binding.weekView, 0,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        binding.weekView.numColumns = 7
        binding.weekView.adapter = WeekAdapter()

        val layoutManager = GridLayoutManager(context, 7)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (adapter.isTitle(position)) 7 else 1
        }
        binding.bodyView.layoutManager = layoutManager
        binding.bodyView.adapter = adapter
        adapter.onRangeSet = { scrollToEnd ->
            if (scrollToEnd && adapter.itemCount > 0) {
                binding.bodyView.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    private inner class WeekAdapter : BaseAdapter() {
        private val names = DateFormatSymbols.getInstance().shortWeekdays.filter { it.isNotEmpty() }

        override fun getCount(): Int = names.size

        override fun getItem(position: Int): Any = names[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val week = if (convertView != null) LayoutWeekViewBinding.bind(convertView)
            else LayoutWeekViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            week.tvWeekDay.text = names[position]
            week.tvWeekDay.gravity = android.view.Gravity.CENTER
            return week.root
        }
    }
}
