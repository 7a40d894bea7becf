/*
 * Carries a list of feed images, integer tags and a draft flag across a Parcel. writeToParcel
 * writes each list as a count followed by its elements, then the flag, and CREATOR reads them back
 * in that exact order, so both sides must change together.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class SetFeedImgsCallback(val feedImageList: List<ImageInfoItem>,
                               val tags: ArrayList<Int>,
                               val saveDraft: Boolean = true
): Parcelable{
    companion object CREATOR : Parcelable.Creator<SetFeedImgsCallback> {
        override fun createFromParcel(parcel: Parcel): SetFeedImgsCallback {
            val size1 = parcel.readInt()
            val list1 = ArrayList<ImageInfoItem>(size1)
            for (i in 0 until size1) {
                // Each image is rebuilt by ImageInfoItem's own creator, mirroring
                // item.writeToParcel, with no null marker per element.
                list1.add(ImageInfoItem.CREATOR.createFromParcel(parcel))
            }
            val size2 = parcel.readInt()
            val list2 = ArrayList<Int>(size2)
            for (i in 0 until size2) {
                list2.add(parcel.readInt())
            }
            // Any nonzero int reads as true, matching the 1/0 encoding in writeToParcel.
            val saveDraft = parcel.readInt() != 0
            return SetFeedImgsCallback(list1, list2, saveDraft)
        }

        override fun newArray(size: Int): Array<SetFeedImgsCallback?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(feedImageList.size)
        for (item in feedImageList) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tags.size)
        for (i in tags) {
            parcel.writeInt(i)
        }
        // Stored as an int: true becomes 1, false becomes 0.
        parcel.writeInt(if (saveDraft) 1 else 0)
    }
}
