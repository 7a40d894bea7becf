/*
 * Wraps a list of role names, answers a permission check from it, and parcels the list.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class RoleInfo(
    var roles: MutableList<String>
) : Parcelable {

    fun canPostLongImageText(): Boolean {
        // This is an exact, case-sensitive match on one role string, and an empty list gives
        // false.
        return roles.contains("richfeed")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(roles)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleInfo> {
        override fun createFromParcel(parcel: Parcel): RoleInfo {
            return RoleInfo(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<RoleInfo?> {
            return arrayOfNulls(size)
        }
    }

}
