/*
 * Converts a message type code and its list of MessageModel entries to and from an Android Parcel.
 * writeToParcel writes the type, then the element count, then each element, and createFromParcel
 * reads that same sequence back, so both must change together.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class NewGamePublicMessageModel(
        val type: Int,
        val msg: List<MessageModel>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewGamePublicMessageModel> {
        override fun createFromParcel(parcel: Parcel): NewGamePublicMessageModel {
            val type = parcel.readInt()
            val size = parcel.readInt()
            val msg = ArrayList<MessageModel>(size)
            repeat(size) {
                // Each element reads its own fields from the current parcel position, so the count
                // must exactly match what writeToParcel wrote.
                msg.add(MessageModel.CREATOR.createFromParcel(parcel))
            }
            return NewGamePublicMessageModel(
                    type,
                    msg
            )
        }

        override fun newArray(size: Int): Array<NewGamePublicMessageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // Elements are written without a per-item presence marker
        parcel.writeInt(msg.size)
        for (model in msg) {
            model.writeToParcel(parcel, flags)
        }
    }
}
