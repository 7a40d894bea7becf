/*
 * Holds one text in English, Arabic and a language-neutral generic form, and picks which one to
 * show. getValue prefers generic and falls back to en or ar by the app language. writeToParcel and
 * CREATOR move the three strings through a Parcel in the fixed order en, ar, generic, which must
 * match on both sides.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

data class BaseLangModel(
    private val en: String? = null,
    private val ar: String? = null,
    private val generic: String? = null
) : Parcelable {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BaseLangModel{")
        sb.append(" generic='").append(generic).append('\'')
        sb.append(", en='").append(en).append('\'')
        sb.append(", ar='").append(ar).append('\'')
        sb.append(" }")
        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(ar)
        parcel.writeString(generic)
    }

    fun getValue(): String? {
        return if (TextUtils.isEmpty(generic)) {
            // Any language other than English gets ar. For example, with generic empty and the app
            // not in English, ar is returned even if ar is null.
            if (LanguageUtil.getInstance().isEnglish) en else ar
        } else {
            generic
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseLangModel> = object : Parcelable.Creator<BaseLangModel> {
            override fun createFromParcel(parcel: Parcel): BaseLangModel {
                // The three reads follow writeToParcel's order, which is also the constructor's
                // en, ar, generic order.
                return BaseLangModel(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<BaseLangModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
