/*
 * Shows a bottom sheet that lists text options with a cancel button and reports the tapped row's
 * index. build puts the strings into the arguments bundle, and onCreateView inflates the layout.
 * onViewCreated then attaches the adapter, loads the list back from the arguments and wires the
 * clicks. Tapping an option only calls itemClick, while cancel dismisses the sheet.
 */
package com.fenrivel.android.widget_library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.LayoutBottomChooseDialogBinding

class BottomDialogChooseDialog : BaseBottomDialogFragment() {

    /**
     * 选项点击事件
     */
    @set:JvmName("assignItemClick")
    var itemClick: ((position: Int) -> Unit)? = null

    /**
     * This explicit setter has the same JVM name as the property's setter, so the property setter
     * is renamed to assignItemClick. Both of them assign the same field.
     */
    fun setItemClick(listener: ((position: Int) -> Unit)?) {
        itemClick = listener
    }

    lateinit var viewBinding: LayoutBottomChooseDialogBinding

    /**
     * This is an instance value, so build must create the dialog before it can read the key. Every
     * instance holds the same key, which is what lets initView find the list.
     */
    private val ARGUMENTS_KEY_DATA = "data"

    companion object {
        /**
         * @param itemTextList 文本选项列表
         * @return 弹出选择框
         */
        fun build(itemTextList: ArrayList<String>): BottomDialogChooseDialog {
            val dialog = BottomDialogChooseDialog()
            val bundle = Bundle()
            bundle.putStringArrayList(dialog.ARGUMENTS_KEY_DATA, itemTextList)
            dialog.arguments = bundle
            return dialog
        }
    }

    class BottomChooseListAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_choose_layout) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<TextView>(R.id.itemTv).text = item
            // Only the last row hides its divider: with three items, position 2 equals size - 1.
            holder.getView<View>(R.id.dividLine).visibility =
                if (holder.layoutPosition == data.size - 1) View.GONE else View.VISIBLE
        }
    }

    private val itemAdapter = BottomChooseListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = LayoutBottomChooseDialogBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.cancel.clickWithTrigger {
            dismiss()
        }
        viewBinding.itemRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        // The list is read from the arguments rather than kept in a field, because arguments
        // survive fragment recreation.
        val list = arguments?.getStringArrayList(ARGUMENTS_KEY_DATA)
        itemAdapter.setList(list)
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            itemClick?.invoke(position)
        }
    }
}
