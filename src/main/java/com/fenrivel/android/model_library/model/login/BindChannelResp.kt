/*
 * Holds two string lists from a channel binding response and parcels them in a fixed order.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable

data class BindChannelResp(
    val bind_list: List<String>? = null,
    val bind_value_list: List<String>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList marks a null list so createStringArrayList returns null again. Reads
        // must follow the same order, bind_list first.
        parcel.writeStringList(bind_list)
        parcel.writeStringList(bind_value_list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindChannelResp> {
        override fun createFromParcel(parcel: Parcel): BindChannelResp {
            return BindChannelResp(
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<BindChannelResp?> {
            return arrayOfNulls(size)
        }
    }
}
