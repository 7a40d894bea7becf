/*
 * Shows a horizontal row of photo filter previews and reports which one the user taps. Assigning
 * bitmap hands that image and a fixed list of filter entries to the nested adapter. On each bind,
 * the adapter renders a row's preview by running that row's GPUImage filter over the image. Taps
 * go from the adapter's onItemClickListener to onFilterSelectListener. bitmapRecycle frees the
 * image, and binding reads the adapter's bitmap, so call it only once the previews are no longer
 * needed.
 */
package com.fenrivel.android.albumlibrary.camera

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.albumlibrary.FilterMultiListView
import com.fenrivel.android.albumlibrary.R
import com.fenrivel.android.albumlibrary.model.PhotoFilterModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools

/**
 * 类描述：滤镜
 */

class SingleFilterListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var filterList: FilterMultiListView<RecyclerView.ViewHolder>? = null
    private var horizontalScrollView: HorizontalScrollView? = null

    /**
     * A single adapter instance lives as long as the view, so each bitmap assignment refills this
     * same object.
     */
    val mAdapter = SingleFilterListView.FilterListAdapter()
    /**
     * The adapter's click lambda reads this property at click time, so a listener assigned after
     * init still receives taps.
     */
    var onFilterSelectListener: ((PhotoFilterModel) -> Unit)? = null

    /**
     * Each assignment, including null, rebuilds all fourteen entries and rebinds every row. With
     * null, the adapter produces no previews, so the rows show whatever image the item layout
     * already holds.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            // The same bitmap object is stored here and in the adapter, which is why both recycle
            // calls check isRecycled first.
            mAdapter.setList(value, getList())
            filterList?.notifyAddViews()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_filter_listview_single, this, true)
        initView()
    }

    /**
     * The adapter's bitmap is usually this same object, so the second isRecycled check stops a
     * repeat recycle call.
     */
    fun bitmapRecycle() {
        mAdapter.bitmapRecycle()
        bitmap?.run {
            if (!isRecycled) {
                recycle()
            }
        }
    }

    private fun initView() {
        horizontalScrollView = findViewById(R.id.horizontalScrollView)
        filterList = findViewById(R.id.filterList)
        filterList?.run {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // Wraps the property in a lambda instead of passing its current value, because
            // onFilterSelectListener is still null when init runs.
            mAdapter.onItemClickListener = { itemModel -> onFilterSelectListener?.invoke(itemModel) }
            setAdapter(mAdapter)
        }
    }

    /**
     * Entries are in a fixed order, and index 0 is the unfiltered entry whose filterType is null.
     * The margin rules in onBindViewHolder depend on which entries are first and last. Each call
     * reads the names from resources again.
     */
    private fun getList(): List<PhotoFilterModel>{
        val list: MutableList<PhotoFilterModel> = ArrayList()
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_normal), R.mipmap.filter_preview_avatar, null))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_innovation), R.mipmap.filter_preview_1977, GPUImageFilterTools.FilterType.I_1977))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_elegant), R.mipmap.filter_preview_valencia, GPUImageFilterTools.FilterType.I_VALENCIA))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_yogurt), R.mipmap.filter_preview_hefe, GPUImageFilterTools.FilterType.I_HEFE))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_photographic_film), R.mipmap.filter_preview_hudson, GPUImageFilterTools.FilterType.I_HUDSON))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_black_and_white), R.mipmap.filter_preview_inkwell, GPUImageFilterTools.FilterType.I_INKWELL))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_personality), R.mipmap.filter_preview_lomo, GPUImageFilterTools.FilterType.I_LOMO))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_memories), R.mipmap.filter_preview_lordkelvin, GPUImageFilterTools.FilterType.I_LORDKELVIN))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_eshan), R.mipmap.filter_preview_nashville, GPUImageFilterTools.FilterType.I_NASHVILLE))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_refreshing), R.mipmap.filter_preview_sierra, GPUImageFilterTools.FilterType.I_SIERRA))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_modern), R.mipmap.filter_preview_sutro, GPUImageFilterTools.FilterType.I_SUTRO))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_gorgeous), R.mipmap.filter_preview_toaster, GPUImageFilterTools.FilterType.I_TOASTER))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_fleeting_time), R.mipmap.filter_preview_amaro, GPUImageFilterTools.FilterType.I_AMARO))
        list.add(PhotoFilterModel(ResourcesUtils.getString(R.string.filter_type_trendy), R.mipmap.filter_preview_xproll, GPUImageFilterTools.FilterType.I_XPROII))
        return list
    }

    /**
     * Scrolls the surrounding HorizontalScrollView back to its left edge.
     */
    fun resetPosition() {
        horizontalScrollView?.fullScroll(View.FOCUS_LEFT)
    }

    class FilterListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val list = ArrayList<PhotoFilterModel>()

        /**
         * Replaced on every bind, so it holds only the GPUImage used for the most recently bound
         * row.
         */
        var gpuImage: GPUImage? = null
        var bitmap: Bitmap? = null
        var onItemClickListener: ((PhotoFilterModel) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_filter_list_single, parent, false)) {

            }
        }

        fun bitmapRecycle() {
            bitmap?.run {
                if (!isRecycled) {
                    recycle()
                }
            }
        }

        /**
         * Spacing rule: the first item gets a 15dp start margin, middle items get 9dp, and the
         * last item gets a 9dp start and a 15dp end margin. With 14 items, position 0 is first,
         * positions 1 to 12 are middle, and 13 is last. A one-item list matches only the first
         * branch, so it gets no end margin. Margins change only when the item's layout params are
         * LinearLayout.LayoutParams.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dp15 = DisplayUtils.dp2px(15f)
            (holder.itemView.layoutParams as? LinearLayout.LayoutParams)?.run {
                when (position) {
                    0 -> marginStart = dp15
                    in 1 until (list.size - 1) -> marginStart = DisplayUtils.dp2px(9f)
                    else -> {
                        marginStart = DisplayUtils.dp2px(9f)
                        marginEnd = dp15
                    }
                }
                holder.itemView.layoutParams = this
            }

            val itemModel = list[position]
            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(itemModel)
            }
            val ivAvatar: ImageView = holder.itemView.findViewById(R.id.avatar)
            val tvName: TextView = holder.itemView.findViewById(R.id.tvTitle)
            // When no bitmap is set, this returns null and the ImageView keeps its previous image.
            getGPUImageWithBar(ivAvatar.context, itemModel.filterType)?.run {
                ivAvatar.setImageBitmap(this)
            }
            tvName.text = itemModel.name
        }

        /**
         * Returns null when no source bitmap is set. Otherwise it filters the full source bitmap
         * again on every bind, using a new GPUImage each time. A null filterType falls back to the
         * base GPUImageFilter, which is how the unfiltered first entry still gets a preview.
         */
        private fun getGPUImageWithBar(context: Context, filterType: GPUImageFilterTools.FilterType?) : Bitmap?{
            var result: Bitmap? = null
            bitmap?.run {
                gpuImage = GPUImage(context)
                gpuImage!!.setImage(bitmap)
                filterType?.run {
                    gpuImage!!.setFilter(GPUImageFilterTools.createFilterForType(context, filterType))
                } ?: run {
                    gpuImage!!.setFilter(GPUImageFilter())
                }
                result = gpuImage!!.bitmapWithFilterApplied
            }
            return result
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Replaces the contents in place instead of swapping the list object, then redraws every
         * row, because the source bitmap behind each preview may have changed too.
         */
        fun setList(bitmap: Bitmap?, dataList: List<PhotoFilterModel>) {
            this.bitmap = bitmap
            this.list.clear()
            this.list.addAll(dataList)
            notifyDataSetChanged()
        }
    }
}
