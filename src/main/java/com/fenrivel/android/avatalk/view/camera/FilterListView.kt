/*
 * Shows a horizontal strip of photo filter previews; tapping one passes its PhotoFilterModel to
 * onFilterSelectListener. Construction inflates the layout, and then initView wires a
 * FilterListAdapter over the fixed list from getList. initView also adds FilterItemDecoration for
 * spacing. This class builds the list once and never changes it, so a clicked position maps
 * straight to an entry of that list. No selection state is kept here.
 */
package com.fenrivel.android.avatalk.view.camera

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.model.camera.PhotoFilterModel
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools

/**
 * desc: 滤镜列表
 */
class FilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    // 滤镜列表
    private var filterList: RecyclerView? = null
    // 滤镜提示
    private var tvFilterTips: TextView? = null
    // 滤镜选择事件
    var onFilterSelectListener:((data: PhotoFilterModel) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_filter_listview, this, true)
        // initView must run after inflate; otherwise findViewById returns null and the safe calls
        // leave the list unconfigured.
        initView()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        tvFilterTips = findViewById(R.id.tvFilterTips)
        filterList = findViewById(R.id.filterList)
        filterList?.apply {
            // 初始化列表
            val mLayoutManager = LinearLayoutManager(this.context)
            // 设置水平滚动
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // The adapter is given the list returned by getList, so rows appear in the order
            // defined there.
            val mAdapter = FilterListAdapter(R.layout.adapter_filter_list,getList())
            // 列表item点击事件
            mAdapter.setOnItemClickListener { adapter, _, position ->
                run {
                    // The cast holds because the adapter only ever holds PhotoFilterModel items.
                    // Taps do nothing while the listener is null.
                    onFilterSelectListener?.invoke(adapter.getItem(position) as PhotoFilterModel)
                }
            }
            addItemDecoration(
                FilterItemDecoration()
            )
            layoutManager = mLayoutManager
            adapter = mAdapter
        }
    }

    /**
     * 滤镜列表
     */
    private fun getList():MutableList<PhotoFilterModel>{
        // Builds fourteen entries in display order. The first pairs the normal title and avatar
        // preview with a null filter type. Each later entry pairs a localized title and preview
        // image with a GPUImage filter type.
        return mutableListOf<PhotoFilterModel>().apply {
            // This is the only entry without a filter type, so a listener that receives it gets a
            // model with no filter to apply.
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_normal),R.mipmap.filter_preview_avatar,null))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_innovation),R.mipmap.filter_preview_1977,GPUImageFilterTools.FilterType.I_1977))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_elegant),R.mipmap.filter_preview_valencia,GPUImageFilterTools.FilterType.I_VALENCIA))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_yogurt),R.mipmap.filter_preview_hefe,GPUImageFilterTools.FilterType.I_HEFE))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_photographic_film),R.mipmap.filter_preview_hudson,GPUImageFilterTools.FilterType.I_HUDSON))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_black_and_white),R.mipmap.filter_preview_inkwell,GPUImageFilterTools.FilterType.I_INKWELL))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_personality),R.mipmap.filter_preview_lomo,GPUImageFilterTools.FilterType.I_LOMO))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_memories),R.mipmap.filter_preview_lordkelvin,GPUImageFilterTools.FilterType.I_LORDKELVIN))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_eshan),R.mipmap.filter_preview_nashville,GPUImageFilterTools.FilterType.I_NASHVILLE))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_refreshing),R.mipmap.filter_preview_sierra,GPUImageFilterTools.FilterType.I_SIERRA))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_modern),R.mipmap.filter_preview_sutro,GPUImageFilterTools.FilterType.I_SUTRO))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_gorgeous),R.mipmap.filter_preview_toaster,GPUImageFilterTools.FilterType.I_TOASTER))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_fleeting_time),R.mipmap.filter_preview_amaro,GPUImageFilterTools.FilterType.I_AMARO))
            add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_trendy),R.mipmap.filter_preview_xproll,GPUImageFilterTools.FilterType.I_XPROII))
        }
    }

    /**
     * 滤镜列表Item样式
     */
    class FilterListAdapter(
        val layoutResId: Int,
        val list: MutableList<PhotoFilterModel>
        ): BaseQuickAdapter<PhotoFilterModel, BaseViewHolder>(layoutResId, list) {
        /**
         * BaseQuickAdapter calls this for each bound row. It loads the preview drawable into the
         * avatar ImageView through GlideUtil and sets the item's name as the title.
         */
        override fun convert(holder: BaseViewHolder, item: PhotoFilterModel) {
            val ivPhoto =  holder.getView<ImageView>(R.id.avatar)
            val tvTitle =  holder.getView<TextView>(R.id.tvTitle)
            GlideUtil.loadMiddleImage(context, item.imgResId,10,imageView = ivPhoto)
            tvTitle.text = item.name
        }
    }

    /**
     * 滤镜左右间隔
     */
    class FilterItemDecoration: RecyclerView.ItemDecoration(){
        /**
         * Sets the horizontal gaps for each child: 15dp before the first item, 9dp before each
         * later one, and 15dp after the last. With the fourteen filters, position 0 gets 15dp on
         * the left, positions 1 to 13 get 9dp on the left, and position 13 also gets 15dp on the
         * right. A list with one item gets 15dp on both sides.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Super zeroes the rect first, so the right offset stays 0 for every item except the
            // last.
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildLayoutPosition(view)
            val llOffset = DisplayUtils.dp2px(15f)
            if (itemPosition == 0) {
                // 第一个
                outRect.left = llOffset
            } else {
                // 其余
                outRect.left = DisplayUtils.dp2px(9f)
            }
            // 最后一个
            parent.adapter?.let {
                if (itemPosition == it.itemCount - 1) {
                    outRect.right = llOffset
                }
            }
        }
    }
}
