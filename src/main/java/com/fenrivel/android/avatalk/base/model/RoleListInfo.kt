/*
 * Wraps the single longfeed flag so it can pass through an Android Parcel or Java serialization;
 * isLongFeed only returns it.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RoleListInfo(
    var longfeed: Boolean = false
) : Parcelable, Serializable {
    fun isLongFeed(): Boolean {
        return longfeed
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean goes out as an Int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero Int as true.
        parcel.writeInt(if (longfeed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RoleListInfo> {
        override fun createFromParcel(parcel: Parcel): RoleListInfo {
            return RoleListInfo(
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RoleListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
