/*
 * Shows a single-choice list of complaint options, keeping the selection in each item's select
 * flag rather than in the adapter. setData replaces the backing list, and onBindViewHolder draws
 * each row and gives it a click handler. A click clears every flag, marks the tapped item, redraws
 * the list and then reports the item to onItemClickListener, so getSelectedItem can read the
 * choice back from the items.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ComplaintChoiceItemBinding
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.ComplaintItemData

class ComplaintChoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData: MutableList<ComplaintItemData> = mutableListOf()

    var onItemClickListener: ((ComplaintItemData) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.complaint_choice_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val item = mData[position]
            // Clearing all flags before setting this one keeps at most one item selected, and the
            // full refresh is needed because the previously checked row must also redraw.
            holder.itemView.clickWithTrigger {
                reset()
                item.select = true
                notifyDataSetChanged()
                onItemClickListener?.invoke(item)
            }
            holder.setData(item)
        }

    }

    override fun getItemCount(): Int = mData.size

    fun getSelectedItem(): ComplaintItemData? {
        // Returns null when no item has select set.
        return mData.firstOrNull { it.select }
    }

    fun setData(list: List<ComplaintItemData>?) {
        mData.clear()
        // A null list leaves the adapter empty.
        list?.let {
            mData.addAll(it)
        }
        notifyDataSetChanged()
    }

    private fun reset() {
        for (item in mData) {
            item.select = false
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var binding: ComplaintChoiceItemBinding? = null

        init {
            binding = ComplaintChoiceItemBinding.bind(itemView)
        }

        fun setData(complaintItemData: ComplaintItemData) {
            binding?.label?.text = complaintItemData.text
            binding?.check?.setImageResource(if (complaintItemData.select) {
                R.drawable.ic_checked
            } else {
                R.drawable.ic_unchecked
            })
        }

    }
}
