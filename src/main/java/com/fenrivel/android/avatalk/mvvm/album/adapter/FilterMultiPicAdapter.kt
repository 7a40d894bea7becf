/*
 * Shows filtered photo thumbnails followed by one trailing add button. Each normal row decodes its
 * AlbumCutInfo.filterPath, renders it through GPUImage with the item's filter, displays the result
 * and stores it in bitmapHashMap under that path. bitmapRecycle later frees every stored bitmap.
 * setList replaces the items, and the two callback properties report taps on a thumbnail or on the
 * add button.
 */
package com.fenrivel.android.avatalk.mvvm.album.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.avatalk.view.camera.FilterAddButton

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools

class FilterMultiPicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val ITEM_TYPE_NORMAL = 0
        const val ITEM_TYPE_ADD_BUTTON = 1
    }

    private val mData = ArrayList<AlbumCutInfo>()
    /**
     * Rendered bitmaps keyed by source path, including null entries for files that failed to
     * decode; binding the same path again replaces its earlier entry.
     */
    var bitmapHashMap: HashMap<String, Bitmap?> = hashMapOf()

    var onAddClickListener: (() -> Unit)? = null
    var onFilterClickListener: ((AlbumCutInfo) -> Unit)? = null

    /**
     * The add-button holder is a FilterAddButton sized from dimension resources; any unknown view
     * type falls back to the normal item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_ADD_BUTTON -> {
                object : RecyclerView.ViewHolder(
                    FilterAddButton(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ResourcesUtils.getDimen(R.dimen.widget_filter_add_button_width),
                            ResourcesUtils.getDimen(R.dimen.filter_multi_image_size)
                        )
                    }
                ) {}
            }
            ITEM_TYPE_NORMAL -> {
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_multi_filter_item,
                        parent, false
                    )
                ) {}
            }
            else -> {
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.adapter_multi_filter_item,
                        parent, false
                    )
                ) {}
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Item count is always mData.size + 1, so the last position is the add button. With 3
        // items, positions 0 to 2 are normal and 3 is the button; with none, position 0 is the
        // button.
        return if (position == mData.size || mData.size == 0) {
            ITEM_TYPE_ADD_BUTTON
        } else {
            ITEM_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams
        // Margins apply only when the parent supplies LinearLayout params: 45dp for the first
        // position, 15dp for other photos, 0 for the trailing button. With an empty list, the
        // button sits at position 0 and gets 45dp.
        if (lp is LinearLayout.LayoutParams) {
            if (position == 0) {
                lp.marginStart = DisplayUtils.dp2px(45f)
            } else if (position < mData.size) {
                lp.marginStart = DisplayUtils.dp2px(15f)
            } else {
                lp.marginStart = 0
            }
            // Reassigning the params makes the view lay out again with the new margin.
            holder.itemView.layoutParams = lp
        }
        when (getItemViewType(position)) {
            ITEM_TYPE_NORMAL -> {
                val itemData = mData[position]
                val surfaceView = holder.itemView.findViewById<ImageView>(R.id.surfaceView)
                val clickLayout = holder.itemView.findViewById<View>(R.id.layoutFilter)
                clickLayout?.setOnClickListener {
                    onFilterClickListener?.invoke(itemData)
                }
                updateSurfaceView(surfaceView, itemData)
            }
            ITEM_TYPE_ADD_BUTTON -> {
                val addButton = holder.itemView.findViewById<View>(R.id.tvAddButton)
                addButton?.setOnClickListener {
                    onAddClickListener?.invoke()
                }
            }
        }
    }

    override fun getItemCount(): Int = mData.size + 1

    private fun updateSurfaceView(surfaceView: ImageView?, item: AlbumCutInfo?) {
        if (item == null || surfaceView == null) {
            return
        }
        val context = surfaceView.context
        val inputPath: String = item.filterPath
        val filterBitmap = getGPUImageWithBar(context, inputPath, item.filterType)
        // The ImageView is updated only when rendering succeeds, but the result, null or not, is
        // still recorded for this path.
        if (filterBitmap != null) {
            surfaceView.setImageBitmap(filterBitmap)
        }
        bitmapHashMap[inputPath] = filterBitmap

    }

    /**
     * 获取加了滤镜的Bitmap
     */
    private fun getGPUImageWithBar(
        context: Context,
        filePath: String,
        filter: GPUImageFilterTools.FilterType?
    ): Bitmap? {
        // Returns null when the file cannot be decoded. Without a filter type, a plain
        // GPUImageFilter is applied, so the output is an unfiltered copy of the decoded image.
        val decodeFile = BitmapFactory.decodeFile(filePath)
        if (decodeFile != null) {
            val gpuImage = GPUImage(context)
            gpuImage.setImage(decodeFile)
            if (filter != null) {
                gpuImage.setFilter(
                    GPUImageFilterTools.createFilterForType(
                        context,
                        filter
                    )
                )
            } else {
                gpuImage.setFilter(GPUImageFilter())
            }
            return gpuImage.bitmapWithFilterApplied
        }
        return null
    }


    fun setList(data: List<AlbumCutInfo>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun bitmapRecycle() {
        // Recycles each non-null bitmap that is not already recycled, then empties the map. Call
        // it only once no ImageView still shows these bitmaps, since drawing a recycled bitmap
        // throws.
        if (bitmapHashMap.size > 0) {
            bitmapHashMap.entries.forEach {
                val value = it.value
                if (value != null && !value.isRecycled) {
                    value.recycle()
                }
            }
            bitmapHashMap.clear()
        }
    }

}
