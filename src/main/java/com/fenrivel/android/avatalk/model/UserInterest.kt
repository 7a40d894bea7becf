/*
 * Carries one interest tag with English and Arabic names, picks the name to show by app language,
 * and parcels its three fields in declaration order.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import java.io.Serializable

class UserInterest(
    var tag_id: String? = null,
    var en_name: String? = null,
    var ar_name: String? = null,
) : Serializable, Parcelable {

    /**
     * Any language other than English gets ar_name, even when it is null.
     */
    fun getName() = if (LanguageUtil.getInstance().isEnglish) en_name else ar_name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag_id)
        dest.writeString(en_name)
        dest.writeString(ar_name)
    }

    companion object CREATOR : Parcelable.Creator<UserInterest> {
        /**
         * Reads the strings in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): UserInterest {
            return UserInterest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UserInterest?> {
            return arrayOfNulls(size)
        }
    }

}
