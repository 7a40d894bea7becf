/*
 * Shows tribe search results in a list and colours the part of each tribe name that matches the
 * search key. The key is copied once into mSearchKey at construction, and onBindItem reads that
 * copy on every bind. A tap on the row and a tap on the apply button both go to the same click
 * listener. The apply tap first sets clickApplyBtn on the item, so the listener can tell the two
 * taps apart.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemTribeSearchResultLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel

class TribeSearchAdapter(
    items: ObservableArrayList<TribeDetailModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeDetailModel>?,
    key: ObservableField<String>?
) : AvatalkBaseAdapter<TribeDetailModel, ItemTribeSearchResultLayoutBinding>(items, itemClickListener) {
    /**
     * This is a snapshot of the key when the adapter is built. Later changes to the
     * ObservableField do not reach it unless this var is reassigned.
     */
    var mSearchKey: String = key?.get() ?: ""

    override fun getLayoutResId() = R.layout.item_tribe_search_result_layout


    override fun onBindItem(
        binding: ItemTribeSearchResultLayoutBinding?,
        bean: TribeDetailModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeDetailModel>?
    ) {
        binding?.run {
            data = bean
            if (mSearchKey.isEmpty()) {
                tribeName.text = bean.gName
            } else {
                // indexOf is case-sensitive and returns only the first match. For example, the
                // name "Blue Fox" with the key "Fox" gives index 5 and end 8.
                val index = bean.gName?.indexOf(mSearchKey) ?: 0
                val keyLength = mSearchKey.length
                // Highlight the matched part of the tribe name
                if (!bean.gName.isNullOrEmpty() && bean.gName!!.contains(mSearchKey)) {

                    // Only the first match is coloured, even when the key occurs more than once in
                    // the name.
                    tribeName.text = getSpannableString(bean.gName!!, index, index + keyLength)
                } else {
                    tribeName.text = bean.gName
                }
            }

            root.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }

            // btnApply is nullable, so layouts without the button skip this listener. This adapter
            // only ever sets the flag to true.
            btnApply?.clickWithTrigger {
                bean.clickApplyBtn = true
                itemClickListener?.onItemClick(bean)
            }
        }
    }

    /**
     * The span runs from start (inclusive) to end (exclusive) and uses the colorPrimary resource.
     * SPAN_INCLUSIVE_INCLUSIVE means text later inserted at either edge also takes the colour.
     */
    fun getSpannableString(content: String?, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(content)
        spannableString.setSpan(
            ForegroundColorSpan(
                ResourcesUtils.getColor(R.color.colorPrimary)
            ), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }
}
