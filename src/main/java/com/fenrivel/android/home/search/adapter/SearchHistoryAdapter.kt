/*
 * Shows search-history strings as a list: each row's root view displays its string, and a tap on
 * the root passes that row's string to onClickItem.
 */
package com.fenrivel.android.home.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.home.databinding.LayoutSearchHistoryItemBinding
import com.fenrivel.android.widget_library.adapter.BaseRecyclerAdapter

class SearchHistoryAdapter(context: Context) : BaseRecyclerAdapter<String>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val inflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent, unlike the other adapters here, which pass the RecyclerView
        // parent.
        val viewBinding = LayoutSearchHistoryItemBinding.inflate(inflater, null, false)
        return HistoryViewHolder(viewBinding)
    }

    inner class HistoryViewHolder(private val viewBinding: LayoutSearchHistoryItemBinding) :
        BaseViewHolder<String>(viewBinding.root) {
        init {
            // The listener is set once per holder and reads bindingAdapterPosition at tap time, so
            // a recycled holder reports the row it currently shows.
            viewBinding.root.clickWithTrigger {
                onClickItem?.invoke(getData(bindingAdapterPosition))
            }
        }

        override fun bind(data: String, position: Int, payloads: MutableList<Any>) {
            viewBinding.root.text = data
        }
    }
}
