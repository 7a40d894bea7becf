/*
 * Wraps one optional NotificationModel and parcels it as a 0/1 presence int, followed by the
 * notification's own fields when it is present.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

class VipSubscribeNotificationModel(
    var notification: NotificationModel?
): Parcelable {
    /**
     * A flag of 0 yields a null notification without reading further. Otherwise
     * NotificationModel.CREATOR reads the type and text strings that follow.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NotificationModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (notification == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            notification!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipSubscribeNotificationModel> {
        override fun createFromParcel(parcel: Parcel): VipSubscribeNotificationModel {
            return VipSubscribeNotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<VipSubscribeNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
