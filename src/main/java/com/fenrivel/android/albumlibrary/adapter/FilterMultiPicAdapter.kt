/*
 * Shows a horizontal strip of chosen photos, each rendered with its own GPUImage filter, followed
 * by one trailing add button. setList replaces the data and triggers a full rebind. Each bind of a
 * photo row decodes its file, applies the filter and stores the resulting bitmap in bitmapHashMap
 * under its filterPath. Taps go out through onFilterClickListener for photo rows and
 * onAddClickListener for the button. bitmapRecycle frees every cached bitmap and empties the map.
 */
package com.fenrivel.android.albumlibrary.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.albumlibrary.R
import com.fenrivel.android.albumlibrary.camera.FilterAddButton
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools.FilterType

/**
 * 多图滤镜图片列表适配器
 */
class FilterMultiPicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val ITEM_TYPE_NORMAL = 0 //普通item
        const val ITEM_TYPE_ADD_BUTTON = 1 //添加按钮item
    }

    /**
     * Holds bitmaps produced by updateSurfaceView, keyed by filterPath. A later bind of the same
     * path overwrites the entry, and a failed decode stores null.
     */
    var bitmapHashMap = hashMapOf<String?, Bitmap?>()

    var onAddClickListener: (() -> Unit)? = null //添加按钮点击回调

    var onFilterClickListener: ((data: AlbumCutInfo) -> Unit)? = null //设置滤镜点击回调

    private val mData = mutableListOf<AlbumCutInfo>() //数据源

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Photo rows use the inflated layout, while the add button is built in code with a fixed
        // width and height taken from dimens. Any other view type falls back to the photo layout.
        val itemView = when (viewType) {
            ITEM_TYPE_NORMAL -> inflater.inflate(R.layout.adapter_multi_filter_item, parent, false)
            ITEM_TYPE_ADD_BUTTON -> FilterAddButton(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ResourcesUtils.getDimen(R.dimen.widget_filter_add_button_width),
                    ResourcesUtils.getDimen(R.dimen.filter_multi_image_size)
                )
            }
            else -> inflater.inflate(R.layout.adapter_multi_filter_item, parent, false)
        }
        // A bare holder is enough because children are looked up with findViewById in
        // onBindViewHolder.
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun getItemViewType(position: Int): Int {
        // The add button occupies the slot one past the last photo. With 3 photos, positions 0-2
        // are photos and 3 is the button. With no photos, position 0 is the button.
        return if ((position == mData.size) || mData.size == 0) {
            ITEM_TYPE_ADD_BUTTON
        } else {
            ITEM_TYPE_NORMAL
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        //修改item的间距
        holder.itemView.layoutParams?.let {
            // Margins change only when the parent supplies LinearLayout.LayoutParams. With 3
            // photos, position 0 gets 45dp, positions 1 and 2 get 15dp, and the button at 3 gets
            // 0. With no photos, the button sits at 0 and gets 45dp.
            if (it is LinearLayout.LayoutParams) {
                when {
                    //如果item在第一位距离左边45dp（加号默认在第一位）
                    position == 0 -> it.marginStart = DisplayUtils.dp2px(45.0f)

                    //如果item不在最后一位距离左边15dp
                    position in 1 until mData.size -> it.marginStart = DisplayUtils.dp2px(15.0f)

                    //其他情况（加号）
                    else -> it.marginStart = 0
                }

                // Assigning the params back makes the view lay out again with the new margin.
                holder.itemView.layoutParams = it
            }
        }

        when (getItemViewType(position)) {
            ITEM_TYPE_NORMAL -> {
                val item: AlbumCutInfo? = mData[position]
                val surfaceView = holder.itemView.findViewById<ImageView>(R.id.surfaceView)
                val viewFilterLayout = holder.itemView.findViewById<View>(R.id.layoutFilter)

                // The listener is read at tap time, so it can be set after binding. The item
                // passed is the one captured when this position was bound.
                viewFilterLayout?.setOnClickListener {
                    onFilterClickListener?.invoke(item!!)
                }

                // The decode and filter run synchronously on the binding thread on every bind of
                // this row.
                updateSurfaceView(surfaceView, item)

            }
            ITEM_TYPE_ADD_BUTTON -> {
                val tvAddButton = holder.itemView.findViewById<View>(R.id.tvAddButton)
                tvAddButton?.setOnClickListener {
                    onAddClickListener?.invoke()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        //数据长度加一可以显示尾部添加按钮
        return mData.size + 1
    }

    /**
     * 刷新遮罩显示的图片
     */
    private fun updateSurfaceView(surfaceView: ImageView?, item: AlbumCutInfo?) {
        item?.let {
            surfaceView?.let { surface ->
                val bitmap = getGPUImageWithBar(surface.context, item.filterPath, item.filterType)
                bitmap?.let { surface.setImageBitmap(bitmap) }
                bitmapHashMap.put(item.filterPath,bitmap)
            }
        }
    }

    /**
     * 给图片应用滤镜
     */
    private fun getGPUImageWithBar(context: Context, filePath: String, filter: FilterType?): Bitmap? {
        // decodeFile yields null for an unreadable file, so the whole call returns null and no
        // filter runs.
        return BitmapFactory.decodeFile(filePath)?.let {
            GPUImage(context).apply {
                setImage(it)
                // A null type selects the plain GPUImageFilter, so the image comes back without
                // any effect.
                if (filter != null) {
                    setFilter(GPUImageFilterTools.createFilterForType(context, filter))
                } else {
                    //不使用任何滤镜
                    setFilter(GPUImageFilter())
                }
            }.bitmapWithFilterApplied
        }
    }

    /**
     * 设置数据源
     */
    fun setList(data: List<AlbumCutInfo>) {
        // Copies the caller's items, so later changes to that list do not reach the adapter. The
        // full refresh rebinds every visible row, which decodes and filters each photo again.
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()

    }

    fun bitmapRecycle() {
        if (bitmapHashMap.size > 0) {
            bitmapHashMap.entries.forEach {
                // Skips null entries left by failed decodes and bitmaps that are already recycled.
                // Afterwards the map is cleared.
                if (it.value != null && it.value!!.isRecycled == false) {
                    it.value!!.recycle()
                }

            }
            bitmapHashMap.clear()
        }
    }
}
