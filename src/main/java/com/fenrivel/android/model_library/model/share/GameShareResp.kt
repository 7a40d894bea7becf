/*
 * Wraps an optional ShareActionModel and a share token for parcel transfer. The layout is a
 * presence flag, then the inline model when the flag is 1, then the token string. The Parcel
 * constructor reads these back in the same order.
 */
package com.fenrivel.android.model_library.model.share

import android.os.Parcel
import android.os.Parcelable

data class GameShareResp(val data: ShareActionModel? = null,val share_token:String?=null) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ShareActionModel.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nested object
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // The token is written after the nested model, so it can only be read once the model's
        // fields have been consumed.
        parcel.writeString(share_token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameShareResp> {
        override fun createFromParcel(parcel: Parcel): GameShareResp {
            return GameShareResp(parcel)
        }

        override fun newArray(size: Int): Array<GameShareResp?> {
            return arrayOfNulls(size)
        }
    }
}
