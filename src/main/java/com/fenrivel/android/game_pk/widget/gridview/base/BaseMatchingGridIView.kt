/*
 * Hosts a non-scrolling grid inside a FrameLayout and feeds it through an adapter that the
 * subclass supplies. There are three ways to load data: dataList sets the column count and
 * replaces the whole list, updateDataList hands a new list to the adapter's diff update, and
 * updateData replaces one matching entry in place.
 */
package com.fenrivel.android.game_pk.widget.gridview.base

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.game_pk.databinding.ViewMatchingGridBinding
import com.fenrivel.android.widget_library.adapter.decoration.GameMatchingGridDivider

abstract class BaseMatchingGridIView<T> @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private val binding = ViewMatchingGridBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * viewAdapter() runs while this base constructor is still executing, before subclass
     * properties are initialized, so implementations must not read their own fields.
     */
    private val gridAdapter = viewAdapter()

    init {
        binding.matchingGridView.run {
            adapter = gridAdapter
            addItemDecoration(GameMatchingGridDivider())
        }
    }

    abstract fun viewAdapter(): BaseDelegateMultiAdapter<T, BaseViewHolder>

    abstract fun viewTypeLayoutRes(): SparseIntArray

    fun getGridAdapter() = gridAdapter

    var dataList: List<T>? = null
        set(value) {
            field = value
            // A null or empty list is stored, but the grid layout and the adapter contents stay as
            // they were.
            if (value.isNullOrEmpty()) {
                return
            } else {

                // The column count is min(size, 3), so 2 items give 2 columns and 7 items give 3.
                val gridLength = if (value.size < 3) {
                    value.size
                } else {
                    3
                }

                // Each assignment installs a fresh layout manager, with vertical scrolling turned
                // off.
                binding.matchingGridView.layoutManager = object : GridLayoutManager(
                    context, gridLength
                ) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                gridAdapter.setList(dataList)
            }
        }

    var updateDataList: MutableList<T>? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                return
            } else {
                // Null or empty lists are skipped, so this path never clears the grid.
                gridAdapter.setDiffNewData(updateDataList)
            }
        }

    var updateData: T? = null
        set(value) {
            field = value
            if (value == null) {
                return
            } else {
                // The lookup uses T's equals and takes the first match, and a value with no equal
                // entry changes nothing.
                val index = gridAdapter.data.indexOf(value)
                if (index >= 0) gridAdapter.setData(index, value)
            }
        }
}
