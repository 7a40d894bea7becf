/*
 * Carries three optional device token parts through an Android Parcel. Fields are written in a
 * fixed order: the fingerprint model inline behind an int presence flag, the signature bean as a
 * Parcelable, then the rtm model inline behind its own flag. CREATOR must read them back in that
 * same order.
 */
package com.androidnetworking.task

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.login.UserSigBean

data class DeviceTokenModel(
    val fp_info: DeviceFpWY?,
    val tim_sig_info: UserSigBean?,
    val rtm_info: RtmBaseModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable nested models are written as a presence flag followed by their content
        if (fp_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The inline write stores no class name, so the reader calls
            // DeviceFpWY.createFromParcel directly.
            fp_info.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class and handles null itself, so no presence flag is needed
        // here.
        parcel.writeParcelable(tim_sig_info, flags)
        if (rtm_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rtm_info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceTokenModel> {
        override fun createFromParcel(parcel: Parcel): DeviceTokenModel {
            return DeviceTokenModel(
                if (parcel.readInt() == 0) null else DeviceFpWY.createFromParcel(parcel),
                parcel.readParcelable(DeviceTokenModel::class.java.classLoader),
                if (parcel.readInt() != 0) RtmBaseModel.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DeviceTokenModel?> {
            return arrayOfNulls(size)
        }
    }


    data class DeviceFpWY(
        val fp: String?,
    ):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fp)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR: Parcelable.Creator<DeviceFpWY> {
            override fun createFromParcel(parcel: Parcel): DeviceFpWY {
                return DeviceFpWY(parcel.readString())
            }

            override fun newArray(size: Int): Array<DeviceFpWY?> {
                return arrayOfNulls(size)
            }
        }
    }

    class RtmBaseModel : Parcelable {
        //rtm token
        var rtmtoken: String? = null

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel reads and discards this int; together with the outer flag, a
            // present model appears as 1, 1, then the token string.
            parcel.writeInt(1)
            parcel.writeString(rtmtoken)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RtmBaseModel> {
            override fun createFromParcel(parcel: Parcel): RtmBaseModel {
                // Skipping this read would shift the token string by one int.
                parcel.readInt()
                return RtmBaseModel().apply { rtmtoken = parcel.readString() }
            }

            override fun newArray(size: Int): Array<RtmBaseModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
