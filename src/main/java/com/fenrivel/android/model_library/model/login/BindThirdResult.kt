/*
 * Pairs an optional login response with a third-party type string and parcels both. The nested
 * LoginResp is written through its own writeToParcel after a presence flag.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable

data class BindThirdResult(
    val loginModel: LoginResp? = null,
    val thirdType: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether loginModel follows
        if (loginModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loginModel.writeToParcel(parcel, flags)
        }
        // thirdType comes after the flag and any nested data, so createFromParcel must consume the
        // whole LoginResp before reading it.
        parcel.writeString(thirdType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindThirdResult> {
        override fun createFromParcel(parcel: Parcel): BindThirdResult {
            return BindThirdResult(
                if (parcel.readInt() == 0) null else LoginResp.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BindThirdResult?> {
            return arrayOfNulls(size)
        }
    }
}
