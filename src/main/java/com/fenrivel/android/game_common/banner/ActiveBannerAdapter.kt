/*
 * Supplies banner pages that all share one image item layout, so a subclass only has to implement
 * onBindView to fill each page.
 */
package com.fenrivel.android.game_common.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.game_common.databinding.ItemViewImageBinding
import com.youth.banner.adapter.BannerAdapter

abstract class ActiveBannerAdapter<T>(dataList: List<T>?) : BannerAdapter<T, ActiveBannerAdapter.ActiveBannerAdapterViewHolder>(dataList) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ActiveBannerAdapterViewHolder {
        // The item is inflated with attachToParent false because RecyclerView attaches holder
        // views itself.
        val binding = ItemViewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActiveBannerAdapterViewHolder(binding)
    }

    /**
     * The holder keeps the binding so onBindView can reach the cover and shadow views directly.
     */
    class ActiveBannerAdapterViewHolder(val binding: ItemViewImageBinding) : RecyclerView.ViewHolder(binding.root)
}
