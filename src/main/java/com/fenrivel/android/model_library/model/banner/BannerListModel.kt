/*
 * Wraps a nullable list of BannerModel and parcels it by hand. Each banner is stored through Java
 * serialization rather than as a Parcelable.
 */
package com.fenrivel.android.model_library.model.banner

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.BannerModel

data class BannerListModel(
    val list: List<BannerModel>?
) : Parcelable {
    // Null marker, then size, then each item as a Serializable.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The size read back sets the list's capacity. A size of 0 gives an empty list, which
            // stays distinct from null because the marker is read first.
            val items = ArrayList<BannerModel>(size)
            repeat(size) {
                items.add(parcel.readSerializable() as BannerModel)
            }
            items
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a null list, or else 1 and then the size. The constructor depends on this
        // exact order.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (i in list) {
                dest.writeSerializable(i)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerListModel> {
        override fun createFromParcel(parcel: Parcel): BannerListModel {
            return BannerListModel(parcel)
        }

        override fun newArray(size: Int): Array<BannerListModel?> {
            return arrayOfNulls(size)
        }
    }


}
