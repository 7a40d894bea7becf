/*
 * Parcelable result of posting a feed, carrying filter and feed status codes, the feed id, an
 * optional image list, filter keywords, a tip text and a draft flag. writeToParcel and
 * createFromParcel must keep the exact same field order, because the reader takes values back by
 * position. The image list is nested by delegating to FeedImageModel's own writer and creator.
 */
package com.fenrivel.android.avatalk.mvvm.album.data

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class PostFeedResponseModel(
    val filter_status: Int,
    val fid: String,
    val feed_status: Int,
    val image_list: List<FeedImageModel>? = null,
    val filter_keywords: List<String>? = null,
    val filter_tips: String,
    var draft: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.filter_status)
        parcel.writeString(this.fid)
        parcel.writeInt(this.feed_status)
        // A leading 0 or 1 marks whether the list exists, so null and empty stay distinct: null
        // writes just 0, an empty list writes 1 then size 0, and two images write 1, then 2, then
        // md5, url and status twice.
        if (this.image_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.image_list.size)
            for (image in image_list) {
                image.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(this.filter_keywords)
        parcel.writeString(this.filter_tips)
        parcel.writeInt(if (this.draft) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PostFeedResponseModel> {
        override fun createFromParcel(parcel: Parcel): PostFeedResponseModel {
            val filter_status = parcel.readInt()
            val fid = parcel.readString()!!
            val feed_status = parcel.readInt()
            val image_list: MutableList<FeedImageModel>?
            if (parcel.readInt() == 0) {
                image_list = null
            } else {
                val size = parcel.readInt()
                image_list = ArrayList(size)
                for (i in 0 until size) {
                    image_list.add(FeedImageModel.createFromParcel(parcel))
                }
            }
            // createStringArrayList gives back null when writeStringList was given null, so a
            // missing filter_keywords list stays null.
            val filter_keywords = parcel.createStringArrayList()
            val filter_tips = parcel.readString()!!
            val draft = parcel.readInt() != 0
            return PostFeedResponseModel(
                filter_status,
                fid,
                feed_status,
                image_list,
                filter_keywords,
                filter_tips,
                draft
            )
        }

        override fun newArray(size: Int): Array<PostFeedResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
