/*
 * Shows a horizontal strip of filter previews for one photo. Assigning bitmap passes it to the
 * nested adapter along with a fixed list of fourteen filter entries. The adapter renders each
 * preview by running that bitmap through GPUImage with the entry's filter. A tap on a preview goes
 * to the adapter's onItemClickListener, which forwards it to onFilterSelectListener. The view and
 * the adapter hold the same Bitmap reference, so bitmapRecycle frees it once for both.
 */
package com.fenrivel.android.avatalk.view.camera

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.model.camera.PhotoFilterModel
import com.fenrivel.android.avatalk.view.FilterMultiListView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools

class SingleFilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var horizontalScrollView: HorizontalScrollView? = null
    private var filterList: FilterMultiListView<RecyclerView.ViewHolder>? = null
    /**
     * Every assignment rebuilds the adapter with a new list, even when the value is null. With
     * null the fourteen entries still appear, but getGPUImageWithBar returns null, so no preview
     * images are set.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            mAdapter.setList(value, getList())
            filterList?.notifyAddViews()
        }

    var onFilterSelectListener: ((model: PhotoFilterModel) -> Unit)? = null

    /**
     * This is declared above the init block so that it is already constructed when initView wires
     * it into filterList; moving it below init would leave it null there.
     */
    val mAdapter = FilterListAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_filter_listview_single, this, true)
        initView()
    }

    /**
     * The adapter received this same reference through setList, so the adapter recycles it first
     * and the isRecycled check below skips a second recycle. After this, a new bitmap must be
     * assigned before any rebind, because binding would feed the recycled bitmap to GPUImage.
     */
    fun bitmapRecycle() {
        mAdapter.bitmapRecycle()
        bitmap.apply {
            if (this != null && !this.isRecycled) {
                this.recycle()
            }
        }
    }

    /**
     * The lambda reads onFilterSelectListener at click time, not at wiring time, so a listener
     * assigned after construction still receives taps.
     */
    private fun initView() {
        horizontalScrollView = findViewById(R.id.horizontalScrollView)
        filterList = findViewById(R.id.filterList)
        filterList?.apply {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            mAdapter.onItemClickListener = {
                onFilterSelectListener?.invoke(it)
            }
            setAdapter(mAdapter)
        }
    }

    /**
     * The first entry has a null filter type, and the adapter renders it with a plain
     * GPUImageFilter. Each remaining entry maps to a GPUImageFilterTools type. Titles are resolved
     * again on every call.
     */
    private fun getList(): List<PhotoFilterModel> {
        val list = arrayListOf<PhotoFilterModel>()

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
     * This scrolls the HorizontalScrollView back to its left edge, not the RecyclerView.
     */
    fun resetPosition() {
        horizontalScrollView?.fullScroll(HorizontalScrollView.FOCUS_LEFT)
    }

    class FilterListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val list = arrayListOf<PhotoFilterModel>()
        var bitmap: Bitmap? = null
        var onItemClickListener: ((model: PhotoFilterModel) -> Unit)? = null

        /**
         * The contents are replaced wholesale, so the whole data set is reported as changed rather
         * than individual items.
         */
        public fun setList(bitmap: Bitmap?, dataList: List<PhotoFilterModel>) {
            this.bitmap = bitmap
            this.list.clear()
            this.list.addAll(dataList)
            this.notifyDataSetChanged()
        }

        /**
         * Only the most recent instance is kept here, because getGPUImageWithBar creates a new
         * GPUImage on every bind.
         */
        var gpuImage: GPUImage? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_filter_list_single, parent, false)
            ) {}
        }

        fun bitmapRecycle() {
            bitmap.apply {
                if (this != null && !this.isRecycled) {
                    this.recycle()
                }
            }
        }

        /**
         * Items get 15dp outer margins at both ends of the strip and 9dp between neighbours. For
         * example, with 14 items, position 0 gets start 15dp, position 13 gets start 9dp and end
         * 15dp, and positions 1–12 get start 9dp. With a single item only the first branch runs,
         * so it gets no end margin. Margins are applied only when the params are
         * LinearLayout.LayoutParams.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val space = DisplayUtils.dp2px(15f)
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams != null && layoutParams is LinearLayout.LayoutParams) {
                val params = layoutParams

                when (position) {
                    0 -> {
                        params.marginStart = space
                    }
                    list.size - 1 -> {
                        params.marginStart = DisplayUtils.dp2px(9f)
                        params.marginEnd = space
                    }
                    else -> {
                        params.marginStart = DisplayUtils.dp2px(9f)
                    }
                }

                holder.itemView.layoutParams = layoutParams
            }

            val model = list[position]
            // The click listener is rebound on every bind, so a reused holder reports the model
            // for its current position.
            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(model)
            }

            val itemView = holder.itemView

            val avatarImage: ImageView = itemView.findViewById(R.id.avatar)
            val titleText: TextView = itemView.findViewById(R.id.tvTitle)
            // The filter is rendered synchronously during binding. When no bitmap is available,
            // the ImageView keeps whatever image it already shows.
            gpuImage.apply {
                val bitmap = getGPUImageWithBar(
                    avatarImage.context,
                    model.filterType
                )
                if (bitmap != null) {
                    avatarImage.setImageBitmap(bitmap)
                }
                titleText.text = model.name
            }
        }

        /**
         * Returns null when the adapter has no source bitmap. Otherwise it builds a new GPUImage
         * over that bitmap, applies the entry's filter or a pass-through GPUImageFilter when the
         * type is null, and returns the resulting filtered bitmap. The source bitmap is left
         * unchanged.
         */
        private fun getGPUImageWithBar(
            context: Context,
            filterType: GPUImageFilterTools.FilterType?
        ): Bitmap? {
            return if (bitmap != null) {
                //处理原始图像
                val bgBitmap = bitmap
                gpuImage = GPUImage(context)
                gpuImage!!.setImage(bgBitmap)
                if (filterType != null) {
                    gpuImage!!.setFilter(
                        GPUImageFilterTools.createFilterForType(
                            context,
                            filterType
                        )
                    )
                } else {
                    gpuImage!!.setFilter(GPUImageFilter())
                }

                return gpuImage!!.bitmapWithFilterApplied
            } else {
                null
            }
        }

        /**
         * The count follows list, so it is zero until setList has run.
         */
        override fun getItemCount(): Int = list.size

    }
}
