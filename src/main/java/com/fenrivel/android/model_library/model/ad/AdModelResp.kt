/*
 * Holds an ad list, image and download urls, a countdown and an ad unit id, and writes them to a
 * Parcel in a fixed order that Creator.createFromParcel reads back in the same order. Each
 * nullable list or Long is preceded by an int marker, 0 for null and 1 for present. The list
 * stores its size and then, for each element, a marker followed by that AdModel's own parcel
 * layout.
 */
package com.fenrivel.android.model_library.model.ad

import android.os.Parcel
import android.os.Parcelable

data class AdModelResp(
    val ad_list: List<AdModel?>?,
    val img_url: String?,
    val down_url: String?,
    val countdown: Long?,
    val google_ad_unit_id: String?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a two-item list [ad, null], the stream holds 1, 2, 1, the ad's fields, 0.
        if (ad_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ad_list.size)
            for (t: AdModel? in ad_list) {
                if (t == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    t.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(img_url)
        parcel.writeString(down_url)
        if (countdown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countdown)
        }
        parcel.writeString(google_ad_unit_id)
    }


    class Creator : Parcelable.Creator<AdModelResp> {
        override fun createFromParcel(parcel: Parcel): AdModelResp {
            // Kotlin evaluates arguments from left to right, so these reads consume the parcel in
            // exactly the order writeToParcel wrote it. Reordering the constructor parameters or
            // the write calls would shift every later field.
            return AdModelResp(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val _size = parcel.readInt()
                    // Capacity comes from the stored size, and a size of 0 yields an empty,
                    // non-null list.
                    val _elems = ArrayList<AdModel?>(_size)
                    for (i in 0 until _size) {
                        _elems.add(if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Delegates to AdModel's creator, so that class's read order must
                            // match the bytes its writeToParcel emitted above.
                            AdModel.CREATOR.createFromParcel(parcel)
                        })
                    }
                    _elems
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdModelResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdModelResp> = Creator()
    }

}
