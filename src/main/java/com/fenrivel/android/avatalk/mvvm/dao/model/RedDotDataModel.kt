/*
 * Parcelable wrapper around a nullable list of MyBagCate. Writing stores a presence flag (0 for
 * null, 1 for present), then the size, then each item inline through MyBagCate.writeToParcel.
 * createFromParcel reads the same sequence back, so two scenes become 1, 2, then the fields of
 * each item in turn.
 */
package com.fenrivel.android.avatalk.mvvm.dao.model

import android.os.Parcel
import android.os.Parcelable

data class RedDotDataModel(
    val scenes: List<MyBagCate>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps null apart from empty: an empty list writes 1 then 0 and reads back as an
        // empty list, not null.
        if (scenes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scenes.size)
            for (item in scenes) {
                item.writeToParcel(parcel, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<RedDotDataModel> {
        override fun createFromParcel(parcel: Parcel): RedDotDataModel {
            return if (parcel.readInt() == 0) {
                RedDotDataModel(null)
            } else {
                val size = parcel.readInt()
                val scenes = ArrayList<MyBagCate>(size)

                // Items are read with MyBagCate's CREATOR directly, which matches the inline
                // writes; no class name or per-item header is in the stream.
                for (index in 0 until size) {
                    scenes.add(MyBagCate.createFromParcel(parcel))
                }
                RedDotDataModel(scenes)
            }
        }

        override fun newArray(size: Int): Array<RedDotDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
