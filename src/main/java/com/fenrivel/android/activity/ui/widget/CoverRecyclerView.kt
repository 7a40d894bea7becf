package com.fenrivel.android.activity.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.activity.databinding.ViewtypeCoverBinding
import com.fenrivel.android.model_library.model.BannerModel

/**
 * The welfare page's list of reward covers: one CoverView per banner, showing the banner's picture
 * with its title and description, one under the other.
 */
class CoverRecyclerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attr, defStyleAttr) {

    private val coverAdapter = CoverAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
        adapter = coverAdapter
    }

    fun setDataList(list: List<BannerModel>?) {
        coverAdapter.setList(list ?: emptyList())
    }

    private class CoverAdapter : RecyclerView.Adapter<CoverAdapter.CoverHolder>() {
        private val data = mutableListOf<BannerModel>()

        fun setList(list: List<BannerModel>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverHolder =
            CoverHolder(ViewtypeCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CoverHolder, position: Int) {
            val banner = data[position]
            holder.binding.coverView.data = listOf(banner)
            holder.binding.coverView.title = banner.title
            holder.binding.coverView.summary = banner.desc
        }

        override fun getItemCount(): Int = data.size

        class CoverHolder(val binding: ViewtypeCoverBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
