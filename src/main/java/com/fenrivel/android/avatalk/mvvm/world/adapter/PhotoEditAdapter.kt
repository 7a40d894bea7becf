/*
 * Shows up to three cover photos in a RecyclerView grid, with a blank "add" slot, per-photo
 * delete, review-error tips, and drag and swipe reordering. setData fills mData and may append a
 * blank entry. onBindViewHolder sizes each cell and hands the entry to the holder, which picks an
 * image path and shows or hides the edit controls based on mode. Click, delete and drag callbacks
 * all index into mData, so it must stay in step with the rows the adapter has reported.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.AdapterCoverPhotoEditItemBinding
import com.fenrivel.android.avatalk.mvvm.world.listener.DragTouchHelper
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.RichPhotoShowEdit
import com.fenrivel.android.avatalk.R

class PhotoEditAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DragTouchHelper.OnItemPositionListener {
    /**
     * Entries in display order, possibly ending with the blank slot added by setData; every
     * position-based callback indexes straight into this list.
     */
    val mData = arrayListOf<ImageInfoItem>()
    /**
     * Applied as both width and height of every cell when it is bound, so it must be set before
     * binding for the square size to show.
     */
    var eachItemSize: Int = 0

    companion object {
        /**
         * setData appends a blank slot only while the list holds fewer entries than this.
         */
        const val MAX_SIZE = 3
    }

    /**
     * Gets the entry captured when the row was bound; the adapter does not remove it from mData,
     * so the caller must update the data.
     */
    var onItemDeleteListener: ((ImageInfoItem) -> Unit)? = null
    var onItemClickListener: ((ImageInfoItem, Int) -> Unit)? = null
    /**
     * Read on every bind; DISPLAY adds a placeholder background and hides the add icon, delete
     * button and review tip.
     */
    var mode = RichPhotoShowEdit.Mode.DISPLAY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyRichEditAdapterHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_cover_photo_edit_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyRichEditAdapterHolder) {
            holder.itemView.rootView.clickWithTrigger {
                // The position is read when the click happens, not captured at bind time, so the
                // entry stays correct after drags or removals; NO_POSITION means the row is
                // already gone.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(mData[currentPosition], currentPosition)
                }
            }
            holder.itemView.layoutParams = holder.itemView.layoutParams?.apply {
                width = eachItemSize
                height = eachItemSize
            }
            holder.bindData(mData[position])
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * For example, two images give a list of size 2, below MAX_SIZE, so a blank entry is appended
     * for three rows; three images append nothing; null or an empty list leaves just one blank
     * entry.
     */
    fun setData(data: List<ImageInfoItem>?) {
        mData.clear()
        if (data != null) {
            mData.addAll(data)
        }
        if (mData.size < MAX_SIZE && !hasAddButton()) {
            mData.add(ImageInfoItem())
        }
        notifyDataSetChanged()
    }

    /**
     * An entry whose url and md5 are both null or empty counts as the add slot, so data that
     * already holds one does not get a second.
     */
    private fun hasAddButton(): Boolean {
        return mData.any { itemData ->
            itemData.url.isNullOrEmpty() && itemData.md5.isNullOrEmpty()
        }
    }

    /**
     * 在保存时 绿色过与未审核通过的图片 不能有
     * */
    fun hasGreenImage(): Boolean {
        // Status 3 is the same value that makes bindData show the entry's errorInfo tip.
        return mData.any { it.progressStatus?.status == 3 }
    }

    inner class MyRichEditAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: AdapterCoverPhotoEditItemBinding? = null

        init {
            binding = AdapterCoverPhotoEditItemBinding.bind(itemView)
        }

        fun bindData(info: ImageInfoItem) {
            binding?.apply {
                if (mode == RichPhotoShowEdit.Mode.DISPLAY){
                    ivPhoto.setBackgroundResource(R.drawable.world_banner_placeholder_default)
                }
                // A non-blank ossPath wins over url.
                val uriPath = if (info.ossPath.isNullOrBlank()) {
                    info.url
                } else {
                    info.ossPath
                }
                // With no usable path the cell acts as the add slot: the image is cleared and only
                // the add icon shows.
                if (uriPath.isNullOrBlank()) {
                    delete.visibility = View.GONE
                    ivPhoto.setImageDrawable(null)
                    iconAdd.visibility = View.VISIBLE
                } else {
                    delete.visibility = View.VISIBLE
                    iconAdd.visibility = View.GONE
                    GlideUtil.loadBigImage(ivPhoto.context, uriPath, imageView = ivPhoto)
                }
                // The listener is reset on every bind, so a recycled holder reports its current
                // entry.
                delete.clickWithTrigger {
                    onItemDeleteListener?.invoke(info)
                }
                //图片审核
                val progressStatus = info.progressStatus
                if (progressStatus != null) {
                    if (progressStatus.status == 3) {
                        imgIllegalTip.text = progressStatus.errorInfo
                        imgIllegalTip.visibility = View.VISIBLE
                    } else {
                        imgIllegalTip.visibility = View.GONE
                    }
                } else {
                    imgIllegalTip.visibility = View.GONE
                }
                // Runs last, so in DISPLAY mode it overrides the visibility chosen above.
                if (mode == RichPhotoShowEdit.Mode.DISPLAY){
                    imgIllegalTip.visibility = View.GONE
                    iconAdd.visibility = View.GONE
                    delete.visibility = View.GONE
                }
            }
        }
    }

    class MyRichEditAdapterEmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    //拖动item
    //Avoid dropping in the tail position
    override fun onItemSwap(srcPosition: Int, targetPosition: Int): Boolean {
        /**
         * The last index can be neither source nor target, which keeps the tail entry in place;
         * with three entries, moving 0 to 1 is allowed but 1 to 2 returns false and nothing
         * changes.
         */
        return if (srcPosition != mData.size - 1 && targetPosition != mData.size - 1) {
            // 更换数据源中的数据Item的位置
            val src = mData[srcPosition]
            mData.removeAt(srcPosition)
            mData.add(targetPosition, src)
            notifyItemMoved(srcPosition, targetPosition)
            true
        } else {
            false
        }
    }

    //滑动item删除
    override fun onItemMoved(position: Int) {
        // Removes the swiped entry and notifies so later rows shift up; unlike setData, this does
        // not append a blank slot.
        mData.removeAt(position)
        notifyItemRemoved(position)
    }
}
