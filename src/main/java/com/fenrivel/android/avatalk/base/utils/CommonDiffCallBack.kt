/*
 * Lets DiffUtil compare two item lists by each element's toString() text, treating a null list as
 * empty.
 */
package com.fenrivel.android.avatalk.base.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil 差异比较回调，按元素的 toString() 结果比较
 */
class CommonDiffCallBack<T> constructor(private val oldList: List<T>?, private val newList: List<T>?) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Out-of-range positions answer false rather than throwing.
        if (oldItemPosition >= oldList?.size ?: 0 || newItemPosition >= newList?.size ?: 0) {
            return false
        }
        val oldItem = oldList?.get(oldItemPosition).toString()
        val newItem = newList?.get(newItemPosition).toString()
        return oldItem == newItem
    }

    /**
     * Uses the same toString test as areItemsTheSame; DiffUtil asks this only after that returned
     * true, so an item whose text changed shows up as a removal plus an insertion, not as an
     * update.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition >= oldList?.size ?: 0 || newItemPosition >= newList?.size ?: 0) {
            return false
        }
        val oldItem = oldList?.get(oldItemPosition).toString()
        val newItem = newList?.get(newItemPosition).toString()
        return oldItem == newItem
    }
}
