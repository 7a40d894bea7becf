package com.fenrivel.android.avatalk.base.widget.redbox

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.redbox.model.RedBoxConfModel
import com.fenrivel.android.avatalk.widget.databinding.ViewTitleRecyclerLayoutBinding

/**
 * A titled row of options of the red box form (amount, quantity, condition), one of which is
 * picked: the first one until the user taps another. [checkItemData] is the picked option.
 */
class TitleRecyclerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTitleRecyclerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val items = mutableListOf<RedBoxConfModel>()
    private var onItemClick: ((RedBoxConfModel) -> Unit)? = null
    private val itemAdapter = ItemAdapter()

    /** The picked option, null while there is none. */
    val checkItemData: RedBoxConfModel?
        get() = items.firstOrNull { it.check }

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.recyclerView.adapter = itemAdapter
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setBindData(data: List<RedBoxConfModel>?) {
        items.clear()
        data?.let { items.addAll(it) }
        if (items.isNotEmpty() && items.none { it.check }) items[0].check = true
        itemAdapter.notifyDataSetChanged()
    }

    fun setOnItemClickCallback(callback: ((RedBoxConfModel) -> Unit)?) {
        onItemClick = callback
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private inner class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                val margin = dp(4f)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40f)).apply {
                    setMargins(margin, margin, margin, margin)
                }
            }
            val icon = ImageView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(dp(20f), dp(20f)).apply { marginEnd = dp(4f) }
            }
            val label = TextView(parent.context).apply { gravity = Gravity.CENTER }
            row.addView(icon)
            row.addView(label)
            return ItemHolder(row, icon, label)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            holder.label.text = item.label
            if (item.image.isNullOrEmpty()) {
                holder.icon.visibility = View.GONE
            } else {
                holder.icon.visibility = View.VISIBLE
                GlideUtil.loadSmallImage(holder.icon.context, item.image, imageView = holder.icon)
            }
            holder.label.setTextColor(if (item.check) CHECKED_COLOR else Color.parseColor("#333333"))
            holder.itemView.background = GradientDrawable().apply {
                cornerRadius = dp(8f).toFloat()
                setColor(Color.parseColor("#F5F5F7"))
                setStroke(dp(1f), if (item.check) CHECKED_COLOR else Color.TRANSPARENT)
            }
            holder.itemView.setOnClickListener {
                items.forEach { it.check = false }
                item.check = true
                notifyDataSetChanged()
                onItemClick?.invoke(item)
            }
        }
    }

    private class ItemHolder(view: View, val icon: ImageView, val label: TextView) : RecyclerView.ViewHolder(view)

    private companion object {
        const val SPAN_COUNT = 3
        val CHECKED_COLOR = Color.parseColor("#FF4D4F")
    }
}
