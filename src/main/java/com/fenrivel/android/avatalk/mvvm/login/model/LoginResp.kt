/*
 * Carries the login tokens, expiry and refresh times and the new-user flag, and packs them into a
 * Parcel so they can move between Android components. writeToParcel and createFromParcel must
 * handle the same fields in the same order. The nullable flag takes an extra presence int.
 */
package com.fenrivel.android.avatalk.mvvm.login.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.login.BaseLoginResponseData

data class LoginResp(
    val token: String ="",
    val result: Int =0,
    val refresh_token: String ="",
    val expire_time: Long =0,
    val refresh_time: Long =0,
    var is_new_user: Boolean? =false
) : BaseLoginResponseData(),Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeInt(result)
        parcel.writeString(refresh_token)
        parcel.writeLong(expire_time)
        parcel.writeLong(refresh_time)
        // Presence flag first, then the value itself
        val isNewUser = is_new_user
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (isNewUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNewUser) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoginResp> {
        override fun createFromParcel(parcel: Parcel): LoginResp {
            // The !! on each string read holds because token and refresh_token are non-null, so a
            // non-null string was written for each.
            return LoginResp(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoginResp?> {
            return arrayOfNulls(size)
        }
    }

}
