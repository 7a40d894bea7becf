/*
 * Holds optional image size, image URL and BannerModel jump data, and flattens them to a Parcel.
 * Nullable Ints are written as a 0/1 flag plus the value. The jump field goes through
 * writeSerializable, and the reader consumes these slots in the same order.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel
import java.io.Serializable

data class PartyAdModel(
        val img_height: Int?,
        val img_url: String?,
        val img_width: Int?,
        val jump: BannerModel?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null height takes one int slot (0), while a present height takes two (1, then the
        // value). For example, a height of 300 writes 1 and 300.
        if (img_height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(img_height)
        }
        parcel.writeString(img_url)
        if (img_width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(img_width)
        }
        // The cast to Serializable lets BannerModel go through writeSerializable. The read side
        // casts it back to BannerModel.
        parcel.writeSerializable(jump as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartyAdModel> {
        override fun createFromParcel(parcel: Parcel): PartyAdModel {
            // Kotlin evaluates constructor arguments left to right, so each readInt pairs with the
            // matching write. The height and width checks are written differently (== 0 and != 0)
            // but both give null for a 0 flag.
            return PartyAdModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as BannerModel?
            )
        }

        override fun newArray(size: Int): Array<PartyAdModel?> {
            return arrayOfNulls(size)
        }
    }
}
