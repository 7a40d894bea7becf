/*
 * Shows a list of Reward rows, each filling its text and gift image from the Props that the map
 * field holds for that reward's id. A row whose id has no non-null entry in map gets no text or
 * image set. Every holder shares the adapter's itemHeight, so the host hears about row height
 * through onHeightChanged only when a measured height differs from the last one recorded. Assign
 * map before the list is bound, because rows read it only while binding.
 */
package com.fenrivel.android.widget_library.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.login.Reward
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.widget_library.adapter.BaseRecyclerAdapter
import com.fenrivel.android.widget_library.databinding.ItemRaffleGift2Binding

class RaffleMultipleGiftAdapter(context: Context) :
    BaseRecyclerAdapter<Reward?>(context) {

    /**
     * Lookup from reward id to its Props; bind reads it on every call, so rows bound after a
     * reassignment see the new map.
     */
    var map: Map<String?, SignDetailsResp.Props?> = emptyMap()
    /**
     * Last positive row height that was measured, shared by all holders; 0 means no row has been
     * measured yet.
     */
    var itemHeight = 0

    var onHeightChanged: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Reward?> {
        return GiftViewHolder(
            ItemRaffleGift2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

   inner class GiftViewHolder(val binding: ItemRaffleGift2Binding) :
        BaseViewHolder<Reward?>(binding.root) {
        override fun bind(data: Reward?, position: Int, payloads: MutableList<Any>) {
            if (data == null) {
                return
            }
            // Posting defers the read until after layout, because the row can still report a
            // height of 0 during bind. With rows measuring 120, 120 and 140, the callback fires
            // twice: once with 120 and once with 140.
            binding.root.post {
                val height = binding.root.height
                if (itemHeight != height && height > 0) {
                    itemHeight = height
                    onHeightChanged?.invoke(itemHeight)
                }
            }
            // A key mapped to null passes containsKey, but the ?.also below still skips it.
            if (map.containsKey(data.id)) {
                map[data.id]?.also { reward ->
                    binding.tvContent.text = data.largeText(reward)
                    GlideUtil.loadMiddleImage(
                        context,
                        UrlUtils.formatPath(reward.material?.getImg(reward, data)),
                        0,
                        false,
                        0,
                        binding.ivGift
                    )
                }
            }
        }
    }
}
