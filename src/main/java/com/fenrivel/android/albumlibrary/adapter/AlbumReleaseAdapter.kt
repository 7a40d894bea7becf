/*
 * Shows album release images in a grid: setData replaces the list and redraws it, onBindViewHolder
 * loads each item's file path into the cell's image view through Glide, and a tap on any cell
 * fires the shared onClickListener.
 */
package com.fenrivel.android.albumlibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenrivel.android.albumlibrary.R
import com.fenrivel.android.albumlibrary.model.AlbumReleaseModel

class AlbumReleaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before any bind that
     * reads it.
     */
    private lateinit var mContext: Context
    private val mData: ArrayList<AlbumReleaseModel> = ArrayList()

    /**
     * The callback receives no item or position, so every cell triggers the same call.
     */
    var onClickListener: (() -> Unit) ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_album_release_grid, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = mData[position]

        loadImage(mContext, itemData.filePath, holder.itemView.findViewById(R.id.item_img))

        holder.itemView.setOnClickListener {
            onClickListener?.let { it() }
        }
    }

    /**
     * 加載圖片
     */
    fun loadImage(
        context: Context?,
        loadUrl: String?,
        showImgView: ImageView?
    ) {
        // A null context or image view throws here. Disk and memory caching are both off, so each
        // bind reloads the file, with a 0.2-scale thumbnail shown first.
        val glide = Glide.with(context!!).load(loadUrl)
            .override(Int.MIN_VALUE)
            .thumbnail(0.2f)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)

        glide.into(showImgView!!)
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The list is cleared before copying, so passing an empty list empties the grid.
     */
    fun setData(dataList: List<AlbumReleaseModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getDataList(): List<AlbumReleaseModel> {
        return mData
    }
}
