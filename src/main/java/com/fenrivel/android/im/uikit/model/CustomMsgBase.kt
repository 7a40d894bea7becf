/*
 * A Parcelable base that carries only message_type: writeToParcel writes that one string and
 * CREATOR reads it back. createFromParcel always builds a plain CustomMsgBase, so a subclass type
 * and its extra fields are not restored.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

open class CustomMsgBase(
    var message_type: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message_type)
    }


    companion object CREATOR : Parcelable.Creator<CustomMsgBase> {
        override fun createFromParcel(parcel: Parcel): CustomMsgBase {
            return CustomMsgBase(parcel.readString())
        }

        override fun newArray(size: Int): Array<CustomMsgBase?> {
            return arrayOfNulls(size)
        }
    }
}
