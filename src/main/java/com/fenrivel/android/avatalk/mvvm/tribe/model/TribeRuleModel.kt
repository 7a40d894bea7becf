/*
 * Carries a rule content string and its version through an Android Parcel, written and read back
 * as two strings in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

data class TribeRuleModel(var content: String = "", var version: String = "") : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TribeRuleModel> = Creator()
    }

    class Creator : Parcelable.Creator<TribeRuleModel> {
        /**
         * Reads content and then version, matching writeToParcel, since both are written from
         * non-null fields.
         */
        override fun createFromParcel(parcel: Parcel) = TribeRuleModel(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TribeRuleModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(content)
        writeString(version)
    }
}
