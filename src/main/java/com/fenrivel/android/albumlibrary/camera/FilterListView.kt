/*
 * Horizontal strip of filter presets, each shown as a rounded preview image with its name. On
 * construction the widget inflates its layout, then initView finds the RecyclerView and attaches
 * FilterItemDecoration for spacing. It also attaches a FilterListAdapter over the fixed list from
 * getList. Tapping an entry passes its PhotoFilterModel to onFilterSelectListener, and nothing in
 * this view applies the filter itself.
 */
package com.fenrivel.android.albumlibrary.camera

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
import com.fenrivel.android.albumlibrary.R
import com.fenrivel.android.albumlibrary.model.PhotoFilterModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools.FilterType

/***
 * 滤镜列表控件
 */
class FilterListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read at tap time, so it can be assigned after construction. While it is null, taps do
     * nothing.
     */
    var onFilterSelectListener: ((PhotoFilterModel) -> Unit)? = null //滤镜选择回调

    private var filterList: RecyclerView? = null

    init {
        // Inflation has to come before initView, or findViewById would not find filterList. If the
        // layout lacks that id, the list gets no adapter or layout manager.
        LayoutInflater.from(context).inflate(R.layout.widget_filter_listview, this, true)
        initView()
    }

    private fun initView() {
        filterList = findViewById(R.id.filterList)
        filterList?.let {
            val layoutManager = LinearLayoutManager(it.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            val adapter = FilterListAdapter(R.layout.adapter_filter_list, getList()).apply {
                // The clicked position indexes straight into the adapter's data, which is the list
                // built by getList.
                setOnItemClickListener { adapter, view, position ->
                    onFilterSelectListener?.let { listener ->
                        listener.invoke(adapter.getItem(position) as PhotoFilterModel)
                    }
                }
            }

            it.addItemDecoration(FilterItemDecoration())
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
    }

    /**
     * recyclerView的item间距处理
     */
    class FilterItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * The first item gets 15dp on its left, the others 9dp, and the last item also gets 15dp
         * on its right so both outer edges match. With 14 entries, position 0 has a left offset of
         * 15dp and positions 1-13 have 9dp. Position 13 also gets 15dp on the right. A view with
         * no layout position (-1) falls into the 9dp branch.
         */
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // The base call zeroes outRect first, so the right offset stays 0 for every item
            // except the last.
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildLayoutPosition(view)
            val leftEdge = DisplayUtils.dp2px(15f)
            when (pos) {
                0 -> outRect.left = leftEdge
                else -> outRect.left = DisplayUtils.dp2px(9f)
            }
            parent.adapter?.let {
                if (pos == it.itemCount - 1) {
                    outRect.right = leftEdge
                }
            }
        }
    }

    /**
     * 滤镜列表数据列表
     */
    private fun getList(): MutableList<PhotoFilterModel> {
        // Builds a new list on each call and resolves the names from string resources at that
        // moment. The 14 entries keep display order. The first has a null filterType, the same
        // value FilterMultiPicAdapter renders with the plain GPUImageFilter.
        return mutableListOf(
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_normal),
                imgResId = R.mipmap.filter_preview_avatar,
                filterType = null
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_innovation),
                imgResId = R.mipmap.filter_preview_1977,
                filterType = FilterType.I_1977
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_elegant),
                imgResId = R.mipmap.filter_preview_valencia,
                filterType = FilterType.I_VALENCIA

            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_yogurt),
                imgResId = R.mipmap.filter_preview_hefe,
                filterType = FilterType.I_HEFE
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_photographic_film),
                imgResId = R.mipmap.filter_preview_hudson,
                filterType = FilterType.I_HUDSON
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_black_and_white),
                imgResId = R.mipmap.filter_preview_inkwell,
                filterType = FilterType.I_INKWELL
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_personality),
                imgResId = R.mipmap.filter_preview_lomo,
                filterType = FilterType.I_LOMO
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_memories),
                imgResId = R.mipmap.filter_preview_lordkelvin,
                filterType = FilterType.I_LORDKELVIN
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_eshan),
                imgResId = R.mipmap.filter_preview_nashville,
                filterType = FilterType.I_NASHVILLE
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_refreshing),
                imgResId = R.mipmap.filter_preview_sierra,
                filterType = FilterType.I_SIERRA
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_modern),
                imgResId = R.mipmap.filter_preview_sutro,
                filterType = FilterType.I_SUTRO
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_gorgeous),
                imgResId = R.mipmap.filter_preview_toaster,
                filterType = FilterType.I_TOASTER
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_fleeting_time),
                imgResId = R.mipmap.filter_preview_amaro,
                filterType = FilterType.I_AMARO
            ),
            PhotoFilterModel(
                name = ResourcesUtils.getString(R.string.filter_type_trendy),
                imgResId = R.mipmap.filter_preview_xproll,
                filterType = FilterType.I_XPROII
            )
        )
    }

    /**
     * BaseQuickAdapter subclass that inflates layoutResId for each row. It binds list, the same
     * object getList built, as its data.
     */
    class FilterListAdapter(
        val layoutResId: Int, val list: MutableList<PhotoFilterModel>
    ) : BaseQuickAdapter<PhotoFilterModel, BaseViewHolder>(layoutResId, list) {

        override fun convert(holder: BaseViewHolder, item: PhotoFilterModel) {
            val avatar = holder.getView<ImageView>(R.id.avatar)
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            // Loads the bundled preview resource through GlideUtil into the avatar view with a
            // corner value of 10, then shows the preset name.
            GlideUtil.loadMiddleImage(context, item.imgResId, corner = 10, imageView = avatar)

            tvTitle.text = item.name

        }

    }
}
