/*
 * Holds an action string, an attached chat message and a local-message flag so they can travel in
 * a Parcel. writeToParcel writes the three fields in order, and CREATOR reads them back in that
 * same order. The message goes through Java serialization and the flag is written as 1 or 0.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.im.uikit.model.MessageInfo
import java.io.Serializable

class GuideMessage(var action: String? = null, var message: MessageInfo? = null, var isLocalMsg: Boolean = false):
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeSerializable(message as Serializable?)
        out.writeInt(if (isLocalMsg) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GuideMessage> {
        override fun createFromParcel(parcel: Parcel): GuideMessage {
            // readInt() != 0 turns the written 1 back into true, and any nonzero value reads as
            // true.
            return GuideMessage(parcel.readString(), parcel.readSerializable() as MessageInfo?, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GuideMessage?> {
            return arrayOfNulls(size)
        }
    }
}
