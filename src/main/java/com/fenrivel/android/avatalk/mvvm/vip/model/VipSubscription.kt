/*
 * Holds one VIP privilege's text and optional description and carries them through a Parcel. The
 * constructor reads text and then desc, in the order writeToParcel writes them, and throws if text
 * comes back null.
 */
package com.fenrivel.android.avatalk.mvvm.vip.model

import android.os.Parcel
import android.os.Parcelable

/**
 * vip 权益信息包
 */
class VipSubscription(var text: String, var desc: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipSubscription> {
        override fun createFromParcel(parcel: Parcel): VipSubscription {
            return VipSubscription(parcel)
        }

        override fun newArray(size: Int): Array<VipSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
