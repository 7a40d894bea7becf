/*
 * Carries one name in English, Arabic and a generic form, kept private and read through getters,
 * and lets it pass between Android components as a Parcelable via writeToParcel and the CREATOR
 * companion.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable

data class BaseLangModel(
        private val en: String? = null,
        private val ar: String? = null,
        private val generic: String? = null,
) :Parcelable {
    fun getEnName(): String? {
        return en
    }

    fun getArName(): String? {
        return ar
    }

    fun getGenericName(): String? {
        return generic
    }

    override fun toString(): String {
        return "BaseLangModel{ generic='$generic', en='$en', ar='$ar' }"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(en)
        out.writeString(ar)
        out.writeString(generic)
    }

    companion object CREATOR : Parcelable.Creator<BaseLangModel> {
        override fun createFromParcel(parcel: Parcel): BaseLangModel {
            // Arguments map by position to en, ar, generic, matching the write order in
            // writeToParcel; reordering either side would swap the languages.
            return BaseLangModel(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseLangModel?> {
            return arrayOfNulls(size)
        }
    }
}
