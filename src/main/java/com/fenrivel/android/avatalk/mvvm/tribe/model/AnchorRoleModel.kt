/*
 * Pairs muid, hid and hallRole, and writes them to a Parcel as three strings in that order.
 * Creator reads the same three strings back in the same order into the constructor.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

data class AnchorRoleModel(
    var muid: String = "",
    var hid: String = "",
    var hallRole: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(muid)
        out.writeString(hid)
        out.writeString(hallRole)
    }

    class Creator : Parcelable.Creator<AnchorRoleModel> {
        override fun createFromParcel(parcel: Parcel): AnchorRoleModel {
            // Each string read is forced non-null, so a parcel holding a null string throws here.
            return AnchorRoleModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AnchorRoleModel?> {
            return arrayOfNulls<AnchorRoleModel>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnchorRoleModel> = Creator()
    }
}
