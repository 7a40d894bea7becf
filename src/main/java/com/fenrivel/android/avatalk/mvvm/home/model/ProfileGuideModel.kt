/*
 * Holds a profile guide's icon plus three optional localized texts (general, VIP and expiry). It
 * sends them through a Parcel: the icon as a string, then each text through writeParcelable.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseLangModel

class ProfileGuideModel(
    var icon: String,
    var text: BaseLangModel? = null,
    var vip_text: BaseLangModel? = null,
    var expire_text: BaseLangModel? = null
): Parcelable {
    /**
     * icon is read with !!, so a null icon string in the parcel throws. Each readParcelable
     * returns null where null was written, and it uses ProfileGuideModel's class loader to find
     * the stored class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ProfileGuideModel::class.java.classLoader),
        parcel.readParcelable(ProfileGuideModel::class.java.classLoader),
        parcel.readParcelable(ProfileGuideModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeParcelable(text, flags)
        parcel.writeParcelable(vip_text, flags)
        parcel.writeParcelable(expire_text, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileGuideModel> {
        override fun createFromParcel(parcel: Parcel): ProfileGuideModel {
            return ProfileGuideModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileGuideModel?> {
            return arrayOfNulls(size)
        }
    }
}
