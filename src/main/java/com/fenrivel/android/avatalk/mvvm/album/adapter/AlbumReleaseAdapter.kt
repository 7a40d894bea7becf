/*
 * Shows a grid of release images from a list of AlbumReleaseModel entries, loading each image from
 * its file path. setData replaces the whole list and redraws every row. The context captured when
 * a row is created is reused for binding and image loading. Every row sends its taps to one
 * listener, which receives neither a position nor an item.
 */
package com.fenrivel.android.avatalk.mvvm.album.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.model.album.AlbumReleaseModel

class AlbumReleaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mContext: Context

    // 表示数据的集合
    private val mData: ArrayList<AlbumReleaseModel>

    //数据点击事件
    var onClickListener: (() -> Unit)? = null

    init {
        // 初始化接收数据集合
        mData = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Captured here because RecyclerView creates a holder before it binds one, so
        // onBindViewHolder can rely on this lateinit value being set.
        mContext = parent.context
        // 找到Item的布局，转换成View对象
        val rootView =
            LayoutInflater.from(mContext).inflate(R.layout.item_album_release_grid, parent, false)
        // 把这个View对象封装到ViewHodler中
        return object : RecyclerView.ViewHolder(rootView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 在onBindViewHolder()方法中拿到了position的值
        val currentPhotoMedia = mData[position]
        loadImage(
            mContext,
            currentPhotoMedia.filePath,
            holder.itemView.findViewById(R.id.item_img)
        )
        holder.itemView.setOnClickListener {
            onClickListener?.invoke()
        }
    }

    /**
     * Requests the image at its original size and shows a 0.2-scale thumbnail first. It skips both
     * the disk and memory caches, so every bind decodes the file again.
     */
    fun loadImage(context: Context?, path: String?, iv: ImageView?) {
        Glide
            .with(context!!)
            .load(path)
            .override(Target.SIZE_ORIGINAL)
            .thumbnail(0.2f)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(iv!!)

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returns the backing list itself as a read-only type, so it reflects later setData calls.
     */
    val dataList: List<AlbumReleaseModel>
        get() {
            return mData
        }

    // 自定义的添加数据方法
    fun setData(dataList: List<AlbumReleaseModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }
}
