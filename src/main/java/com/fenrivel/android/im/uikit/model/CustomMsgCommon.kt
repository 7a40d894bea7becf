/*
 * Carries a sender, a receiver, a localized text and optional background info for a custom
 * message, and flattens them into an Android Parcel. Parcel data has no names, so writeToParcel
 * and the Parcel constructor must keep the same order: three Parcelables, then an int flag, then
 * the BgInfoBean fields.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BaseLangModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel

class CustomMsgCommon(
    var sender: BaseUserModel? = null,
    var receiver: BaseUserModel? = null,
    var text: BaseLangModel? = null,
    var bg_info: BgInfoBean? = null
) : CustomMsgBase(), Parcelable {
    /**
     * Reads with this class's loader so readParcelable can build the types named in the stream,
     * and a null written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CustomMsgCommon::class.java.classLoader),
        parcel.readParcelable(CustomMsgCommon::class.java.classLoader),
        parcel.readParcelable(CustomMsgCommon::class.java.classLoader),
        if (parcel.readInt() == 0) null else BgInfoBean.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sender, flags)
        parcel.writeParcelable(receiver, flags)
        parcel.writeParcelable(text, flags)
        // Presence flag followed by the background info itself
        val bgInfo = bg_info
        if (bgInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bgInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomMsgCommon> {
        override fun createFromParcel(parcel: Parcel): CustomMsgCommon {
            return CustomMsgCommon(parcel)
        }

        override fun newArray(size: Int): Array<CustomMsgCommon?> {
            return arrayOfNulls(size)
        }
    }
}
