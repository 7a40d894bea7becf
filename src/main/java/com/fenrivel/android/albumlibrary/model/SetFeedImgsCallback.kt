/*
 * Carries a list of feed images, a list of integer tags and a draft flag through an Android
 * Parcel. writeToParcel writes each list as a count followed by its items, then the flag as 1 or
 * 0. The private Parcel constructor, reached through CREATOR, reads the same fields in the same
 * order, so the two must change together.
 */
package com.fenrivel.android.albumlibrary.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.ImageInfoItem

data class SetFeedImgsCallback(
    val feedImageList: MutableList<ImageInfoItem>,
    val tags: ArrayList<Int>,
    val saveDraft: Boolean = true,
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        ArrayList<ImageInfoItem?>().apply {
            // Reads exactly as many images as the preceding count, using this class's loader to
            // resolve each item.
            repeat(parcel.readInt()) { add(parcel.readParcelable(SetFeedImgsCallback::class.java.classLoader)) }
        } as MutableList<ImageInfoItem>,
        arrayListOf<Int>().apply {
            repeat(parcel.readInt()) { add(parcel.readInt()) }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(feedImageList.size)
        feedImageList.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(tags.size)
        tags.forEach { parcel.writeInt(it) }
        parcel.writeInt(if (saveDraft) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetFeedImgsCallback> {
        override fun createFromParcel(parcel: Parcel): SetFeedImgsCallback {
            return SetFeedImgsCallback(parcel)
        }

        override fun newArray(size: Int): Array<SetFeedImgsCallback?> {
            return arrayOfNulls(size)
        }
    }
}
