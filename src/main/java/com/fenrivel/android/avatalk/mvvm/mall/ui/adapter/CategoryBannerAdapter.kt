/*
 * Pages a flat category list across a banner, eight per page, each page holding a four-column grid
 * of CategoryAdapter cells. onBindView slices the shared mDatas for its page and hands the slice
 * to the holder, which copies it into its inner adapter. Taps travel from the inner adapter to the
 * holder's callback and then to this adapter's callback, which adds the item's index in the full
 * list.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryDetailModel
import com.youth.banner.adapter.BannerAdapter
import kotlin.math.ceil

class CategoryBannerAdapter(dataList: List<CategoryDetailModel>?) :
    BannerAdapter<CategoryDetailModel, CategoryBannerAdapter.BannerViewHolder>(dataList) {

    /**
     * Gets the tapped category and its position in the whole list, not within the page.
     */
    var mCategoryItemClickListener: ((CategoryDetailModel, Int) -> Unit)? = null

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.mall_category_banner_layout, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: CategoryDetailModel?,
        position: Int,
        size: Int
    ) {
        // Each banner page shows up to 8 categories
        val index = position * 8
        // The last page takes whatever is left: with 19 items realCount is 3, and page 2 gets
        // indices 16 to 18.
        if (position == realCount - 1) {
            holder?.addData(mDatas.subList(index, mDatas.size))
        } else {
            holder?.addData(mDatas.subList(index, index + 8))
        }
        // indexOf returns the first equal item, so duplicates map to the earliest index.
        holder?.mCategoryItemClickListener = {
            val indexOf = mDatas.indexOf(it)
            mCategoryItemClickListener?.invoke(it, indexOf)
        }
    }

    /**
     * Page count rounded up so a partial last page still counts: 8 items give 1 page, 9 give 2.
     */
    override fun getRealCount() = ceil((mDatas.size / 8.0)).toInt()

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mCategoryItemClickListener: ((CategoryDetailModel) -> Unit)? = null

        private val categoryAdapter: CategoryAdapter by lazy {
            CategoryAdapter()
        }
        var categoryList: RecyclerView? = itemView.findViewById(R.id.category)

        init {
            // Four columns, so a full page of eight shows as two rows.
            val gridLayoutManager =
                GridLayoutManager(categoryList?.context, 4)
            gridLayoutManager.orientation = RecyclerView.VERTICAL

            val mall_space_medium = DisplayUtils.dp2px(15f)
            val gridDividerItemDecoration = GridDividerItemDecoration(
                mall_space_medium,
                ResourcesUtils.getColor(R.color.transparent)
            )
            categoryList?.addItemDecoration(gridDividerItemDecoration)
            categoryList?.layoutManager = gridLayoutManager
            categoryList?.adapter = categoryAdapter
            // Only forwards taps whose view id is categoryItem.
            categoryAdapter.setOnItemClickListener { _, view, position ->
                if (view.id == R.id.categoryItem) {
                    val itemData = categoryAdapter.data[position]
                    mCategoryItemClickListener?.invoke(itemData)
                }
            }
        }

        fun addData(mCateData: MutableList<CategoryDetailModel>) {
            categoryAdapter.data.clear()
            categoryAdapter.data.addAll(mCateData)
            categoryAdapter.notifyDataSetChanged()
        }
    }
}
