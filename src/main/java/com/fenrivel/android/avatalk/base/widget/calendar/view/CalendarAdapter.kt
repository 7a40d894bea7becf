package com.fenrivel.android.avatalk.base.widget.calendar.view

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.widget.calendar.protocol.OnCalendarSelectListener
import com.fenrivel.android.avatalk.base.widget.calendar.utils.TimeUtil
import com.fenrivel.android.avatalk.widget.databinding.LayoutDayViewBinding
import java.util.Calendar
import java.util.Date

/**
 * The months of a CalendarView as one grid of seven columns: a title row per month, blank cells
 * before its first day, then its days. Days outside the valid window can't be picked. In single
 * mode a tap picks one day; in range mode the first tap picks the start and the next one (on or
 * after it) the end, after which a new tap starts over.
 */
class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private sealed class Cell {
        data class Title(val year: Int, val month: Int) : Cell()
        object Blank : Cell()
        data class Day(val date: Date) : Cell()
    }

    private val cells = mutableListOf<Cell>()
    private var validStart: Date? = null
    private var validEnd: Date? = null
    private var single = true
    private var startNote = ""
    private var endNote = ""
    private var selectStart: Date? = null
    private var selectEnd: Date? = null
    private var markToday = false
    private var listener: OnCalendarSelectListener? = null
    /** Told after setRange whether the last month should be scrolled to. */
    internal var onRangeSet: ((scrollToEnd: Boolean) -> Unit)? = null

    /** Limits the days that can be picked, both "yyyy-MM-dd", null meaning no limit. */
    fun valid(start: String?, end: String?) {
        validStart = TimeUtil.parse(start, PATTERN)?.let { TimeUtil.dayStart(it) }
        validEnd = TimeUtil.parse(end, PATTERN)?.let { TimeUtil.dayStart(it) }
        notifyDataSetChanged()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    /** Small texts shown under the first and the last day of a picked range. */
    fun intervalNotes(startNote: String?, endNote: String?) {
        this.startNote = startNote.orEmpty()
        this.endNote = endNote.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * Shows the months from [start]'s to [end]'s; with [scrollToEnd] the last month is shown
     * first, with [markToday] today's number is bold.
     */
    fun setRange(start: Date, end: Date, scrollToEnd: Boolean, markToday: Boolean) {
        this.markToday = markToday
        cells.clear()
        val month = Calendar.getInstance().apply {
            time = TimeUtil.dayStart(start)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val last = Calendar.getInstance().apply { time = end }
        while (month.get(Calendar.YEAR) < last.get(Calendar.YEAR) ||
            (month.get(Calendar.YEAR) == last.get(Calendar.YEAR) && month.get(Calendar.MONTH) <= last.get(Calendar.MONTH))
        ) {
            cells.add(Cell.Title(month.get(Calendar.YEAR), month.get(Calendar.MONTH)))
            repeat(month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { cells.add(Cell.Blank) }
            val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
            val day = month.clone() as Calendar
            for (d in 1..days) {
                day.set(Calendar.DAY_OF_MONTH, d)
                cells.add(Cell.Day(day.time))
            }
            month.add(Calendar.MONTH, 1)
        }
        notifyDataSetChanged()
        onRangeSet?.invoke(scrollToEnd)
    }

    /** true: one day is picked; false: a range is picked. */
    fun single(single: Boolean) {
        this.single = single
        selectStart = null
        selectEnd = null
        notifyDataSetChanged()
    }

    internal fun isTitle(position: Int): Boolean = cells.getOrNull(position) is Cell.Title

    private fun selectable(date: Date): Boolean =
        (validStart == null || !date.before(validStart)) && (validEnd == null || !date.after(validEnd))

    private fun pick(date: Date) {
        if (!selectable(date)) return
        if (single) {
            selectStart = date
            selectEnd = null
            listener?.onSingleSelect(date)
        } else {
            val start = selectStart
            if (start == null || selectEnd != null || date.before(start)) {
                selectStart = date
                selectEnd = null
                listener?.onSingleSelect(date)
            } else {
                selectEnd = date
                listener?.onDoubleSelect(start, date)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cells.size

    override fun getItemViewType(position: Int): Int = when (cells[position]) {
        is Cell.Title -> TYPE_TITLE
        Cell.Blank -> TYPE_BLANK
        is Cell.Day -> TYPE_DAY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        return when (viewType) {
            TYPE_TITLE -> object : RecyclerView.ViewHolder(TextView(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0, (12 * density).toInt(), 0, (8 * density).toInt())
                gravity = Gravity.CENTER
                typeface = Typeface.DEFAULT_BOLD
            }) {}
            TYPE_DAY -> {
                val cell = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt())
                }
                DayHolder(cell, LayoutDayViewBinding.inflate(LayoutInflater.from(context), cell))
            }
            else -> object : RecyclerView.ViewHolder(View(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt())
            }) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val cell = cells[position]) {
            is Cell.Title -> (holder.itemView as TextView).text =
                String.format("%d-%02d", cell.year, cell.month + 1)
            is Cell.Day -> (holder as DayHolder).bind(cell.date)
            Cell.Blank -> Unit
        }
    }

    private inner class DayHolder(view: View, private val binding: LayoutDayViewBinding) :
        RecyclerView.ViewHolder(view) {

        fun bind(date: Date) {
            val calendar = Calendar.getInstance().apply { time = date }
            binding.tvDay.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            val start = selectStart
            val end = selectEnd
            val isStart = start != null && start == date
            val isEnd = end != null && end == date
            val inRange = start != null && end != null && date.after(start) && date.before(end)
            val enabled = selectable(date)
            binding.tvDay.setTextColor(
                when {
                    isStart || isEnd -> Color.WHITE
                    !enabled -> Color.parseColor("#C0C4CC")
                    else -> Color.parseColor("#333333")
                }
            )
            binding.tvDay.typeface =
                if (markToday && TimeUtil.dayStart(Date()) == date) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.setBackgroundColor(
                when {
                    isStart || isEnd -> Color.parseColor("#7B61FF")
                    inRange -> Color.parseColor("#E9E5FF")
                    else -> Color.TRANSPARENT
                }
            )
            binding.tvDesc.text = when {
                isStart && !single && end != null -> startNote
                isEnd -> endNote
                else -> ""
            }
            binding.tvDesc.visibility = if (binding.tvDesc.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener { pick(date) }
        }
    }

    companion object {
        private const val PATTERN = "yyyy-MM-dd"
        private const val TYPE_TITLE = 0
        private const val TYPE_BLANK = 1
        private const val TYPE_DAY = 2
    }
}
