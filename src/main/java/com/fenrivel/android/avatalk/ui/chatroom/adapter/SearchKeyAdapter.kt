/*
 * Builds the tag views for a FlowLayout from search-key history entries, inflating one view per
 * entry and showing its key. Every tag's text view shares the one click listener given at
 * construction, so the listener has only the clicked view to tell tags apart. notifyData swaps in
 * a new list and then asks for a refresh.
 */
package com.fenrivel.android.avatalk.ui.chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.model.SearchKeyHistoryModel
import com.fenrivel.android.avatalk.view.flowLayout.FlowLayout
import com.fenrivel.android.avatalk.view.flowLayout.TagAdapter

class SearchKeyAdapter(data: MutableList<SearchKeyHistoryModel>?, listener: View.OnClickListener) :
    TagAdapter<SearchKeyHistoryModel>(data) {

    private var mListener: View.OnClickListener = listener

    override fun getView(parent: FlowLayout?, position: Int, model: SearchKeyHistoryModel?): View {
        // The view is inflated without a parent, so root layout params from the XML are not
        // applied here.
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.item_history_search_key, null)
        v.findViewById<TextView>(R.id.searchKey).setOnClickListener(mListener)
        // With a null model, the text stays as the layout defines it.
        model?.let {
            v.findViewById<TextView>(R.id.searchKey).text = it.searchKey
        }
        return v
    }

    fun notifyData(data: MutableList<SearchKeyHistoryModel>) {
        // The data is replaced before notifying, so the refresh builds from the new list.
        setTagDatas(data)
        notifyDataChanged()
    }
}
