/*
 * Manages a grid of photo slots in which an item with an empty photo acts as the add slot. Taps
 * are passed to onPhotoUploadClick and onPhotoRemoveClick, and the caller answers with setPhoto or
 * delete. Those methods change the shared item objects in place, add an empty slot when needed,
 * and send notify calls that must match the list changes exactly. getUploadPhotoSize and
 * getUploadOss then read back counts and paths for submission.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewUploadPhotoItemBinding
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.PhotoUploadItemData

class PhotoUploadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData: MutableList<PhotoUploadItemData> = mutableListOf()

    var onPhotoUploadClick: ((PhotoUploadItemData) -> Unit)? = null
    var onPhotoRemoveClick: ((PhotoUploadItemData) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_upload_photo_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            val item = mData[position]
            holder.setData(item)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Skips the empty add slot, so three photos plus one add slot gives 3.
     */
    fun getUploadPhotoSize(): Int = mData.count { !it.photo.isNullOrEmpty() }

    /**
     * The filter already drops null paths, so the empty-string fallback is never used.
     */
    fun getUploadOss(): List<String> = mData.filter { !it.ossPath.isNullOrEmpty() }.map {
        it.ossPath ?: ""
    }

    fun setData(list: List<PhotoUploadItemData>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun delete(photoUploadItemData: PhotoUploadItemData?) {
        // A null argument does nothing, and an item that is not in the list is not removed.
        photoUploadItemData ?: return
        if (mData.size > 0) {
            val indexOf = mData.indexOf(photoUploadItemData)
            if (indexOf >= 0) {
                mData.remove(photoUploadItemData)
                notifyItemRemoved(indexOf)
            }
        } else {
            photoUploadItemData.photo = ""
            val indexOf = mData.indexOf(photoUploadItemData)
            if (indexOf >= 0) {
                notifyItemChanged(indexOf)
            }
        }
        // Keeps an add slot after removal. Deleting one of five filled items leaves four plus a
        // new empty slot at the end, which is reported as inserted.
        if (!hasAddButton()) {
            setAddButton()
            notifyItemInserted(mData.size - 1)
        }
    }

    /**
     * Writes cutPath into the given item first, so hasAddButton then checks the list after the
     * change.
     */
    fun setPhoto(cutPath: String, lastPhotoUploadItemData: PhotoUploadItemData?) {
        lastPhotoUploadItemData ?: return
        lastPhotoUploadItemData.photo = cutPath
        // If another item is still empty, only the edited row needs redrawing.
        if (hasAddButton()) {
            notifyItemChanged(mData.indexOf(lastPhotoUploadItemData))
        } else if (mData.size < MAX_PHOTO_SIZE && lastPhotoUploadItemData.status != 0) {
            setAddButton()
            notifyItemChanged(mData.indexOf(lastPhotoUploadItemData))
            notifyItemInserted(mData.size - 1)
        } else {
            notifyItemChanged(mData.indexOf(lastPhotoUploadItemData))
        }
    }

    private fun setAddButton() {
        mData.add(PhotoUploadItemData())
    }

    /**
     * An item counts as the add slot when its photo is null or empty.
     */
    fun hasAddButton(): Boolean {
        return mData.any { it.photo.isNullOrEmpty() }
    }

    /**
     * Declared inner so the holder can reach the adapter's two click callbacks.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var binding: ViewUploadPhotoItemBinding? = null

        init {
            binding = ViewUploadPhotoItemBinding.bind(itemView)
        }

        /**
         * A blank photo shows the add icon and hides delete, and a set photo does the reverse. For
         * status, 0 shows progress as progress over maxProgress, 1 hides the progress view, and 2
         * shows it in another state. Any other value leaves the progress view as a previous
         * binding left it.
         */
        fun setData(photoUploadItemData: PhotoUploadItemData) {
            if (photoUploadItemData.photo.isNullOrBlank()) {
                binding?.photo?.setImageDrawable(null)
                binding?.iconAdd?.visibility = View.VISIBLE
                binding?.iconDelete?.visibility = View.GONE
            } else {
                GlideUtil.loadSmallImage(itemView.context, photoUploadItemData.photo,
                    imageView = binding?.photo)
                binding?.iconAdd?.visibility = View.GONE
                binding?.iconDelete?.visibility = View.VISIBLE
            }
            when (photoUploadItemData.status) {
                0 -> {
                    binding?.progress?.visibility = View.VISIBLE
                    binding?.progress?.updateStatus(2)
                    binding?.progress?.updateProgress(photoUploadItemData.progress,
                        photoUploadItemData.maxProgress)
                }
                1 -> {
                    binding?.progress?.visibility = View.GONE
                    binding?.progress?.updateStatus(1)
                }
                2 -> {
                    binding?.progress?.visibility = View.VISIBLE
                    binding?.progress?.updateStatus(3)
                }
            }
            // Listeners are reset on every bind so they use the item now bound to this recycled
            // holder.
            itemView.clickWithTrigger {
                onPhotoUploadClick?.invoke(photoUploadItemData)
            }
            binding?.iconDelete?.clickWithTrigger {
                onPhotoRemoveClick?.invoke(photoUploadItemData)
            }
        }
    }

    companion object{
        /**
         * Only setPhoto checks this cap, while delete adds a slot whenever none exists.
         */
        const val MAX_PHOTO_SIZE = 5
    }
}
