/*
 * Carries a broadcast's text, sender, receiver, image, optional count and jump target through a
 * Parcel. text and app_jump go through Java serialization, the two users through their own
 * Parcelable form, and count through a presence flag, all in one fixed order that the Parcel
 * constructor reads back.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.model.BaseLanguageModel

class BroadCastMsgModel(
    var text: BaseLanguageModel?,
    var sender: BaseUserModel? = null,
    var receiver: BaseUserModel? = null,
    var img_url: String? = null,
    var count: Int? = null,
    var app_jump: BannerModel? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BaseLanguageModel?,
        parcel.readParcelable(BroadCastMsgModel::class.java.classLoader),
        parcel.readParcelable(BroadCastMsgModel::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as BannerModel?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)
        parcel.writeParcelable(sender, flags)
        parcel.writeParcelable(receiver, flags)
        parcel.writeString(img_url)
        // A plain int cannot hold null, so a flag int comes first; count 5 writes 1 then 5, and
        // null writes only 0.
        count.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeSerializable(app_jump)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BroadCastMsgModel> {
        override fun createFromParcel(parcel: Parcel): BroadCastMsgModel {
            return BroadCastMsgModel(parcel)
        }

        override fun newArray(size: Int): Array<BroadCastMsgModel?> {
            return arrayOfNulls(size)
        }
    }
}
