/*
 * Bundles three optional tokens into one Parcelable: a device fingerprint, a user signature and an
 * RTM model. The fingerprint and RTM fields are each written as a 0/1 presence flag, followed by
 * the object's own parcel data when the flag is 1. The signature uses writeParcelable and
 * readParcelable, which record its class along with its data.
 */
package com.fenrivel.android.avatalk.model.config

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.RtmBaseModel
import com.androidnetworking.task.DeviceTokenModel.DeviceFpWY
import com.fenrivel.android.im.uikit.model.UserSigBean

data class AppTokens(
    val fp_info: DeviceFpWY?,
    val tim_sig_info: UserSigBean?,
    val rtm_info: RtmBaseModel?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: the fingerprint flag and data, then the signature,
     * then the RTM flag and data. Changing the order on either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0)
                null
            else
                DeviceFpWY.CREATOR.createFromParcel(parcel)
        },
        parcel.readParcelable(AppTokens::class.java.classLoader),
        parcel.readInt().let {
            if (it == 0)
                null
            else
                RtmBaseModel.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fp_info == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Delegates to the fingerprint's own writer, so that DeviceFpWY.CREATOR can read the
            // same bytes back.
            fp_info.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(tim_sig_info, flags)
        if (rtm_info == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rtm_info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppTokens> {
        override fun createFromParcel(parcel: Parcel): AppTokens {
            return AppTokens(parcel)
        }

        override fun newArray(size: Int): Array<AppTokens?> {
            return arrayOfNulls(size)
        }
    }
}
