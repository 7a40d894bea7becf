/*
 * Holds a piece of text in three language variants and picks one for display based on the current
 * app language. It is parceled as three non-null strings in the order en, ar, zh, which
 * PkTeamModel relies on when it nests this model.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

data class RuleTextModel(var en: String = "", var ar: String = "", var zh: String = "") :
    Parcelable {
    /**
     * Read with !!; the defaults are empty strings, never null, so these positions only get null
     * if a caller assigns it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    // English text for an English locale, Arabic text otherwise
    fun getText():String{
        // The language check runs on every call, so a language switch changes what later calls
        // return. zh is never returned, though it is still parceled.
        if (LanguageUtil.getInstance().isEnglish) {
            return en
        }
        return ar
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ar)
        parcel.writeString(zh)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RuleTextModel> {
        override fun createFromParcel(parcel: Parcel): RuleTextModel {
            return RuleTextModel(parcel)
        }

        override fun newArray(size: Int): Array<RuleTextModel?> {
            return arrayOfNulls(size)
        }
    }
}
