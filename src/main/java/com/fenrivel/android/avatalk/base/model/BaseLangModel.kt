/*
 * Holds one text in English, Arabic and a generic form, and picks the one for the app's current
 * language. getValue takes Arabic when LanguageUtil reports Arabic and English otherwise, falling
 * back to generic when that choice is null. The object can be passed between components as a
 * Parcelable.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

data class BaseLangModel(
    private var en: String? = null,
    private var ar: String? = null,
    private var generic: String? = null,
) : Parcelable {

    /**
     * 获取跟随当前多语言配置的文字
     */
    fun getValue(): String? = (if (LanguageUtil.getInstance().isAr) ar else en) ?: generic

    /**
     * 获取英语
     */
    fun getEnName(): String? = en

    /**
     * 获取阿拉伯语
     */
    fun getArName(): String? = ar

    override fun toString(): String {
        return "BaseLangModel{" +
                " generic='" + generic + '\'' +
                ", en='" + en + '\'' +
                ", ar='" + ar + '\'' +
                " }"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes en, ar, generic in this order; createFromParcel reads them back by position into the
     * constructor, so both orders must stay the same.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(en)
        out.writeString(ar)
        out.writeString(generic)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<BaseLangModel> {
        override fun createFromParcel(parcel: Parcel): BaseLangModel {
            return BaseLangModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BaseLangModel?> {
            return arrayOfNulls(size)
        }
    }
}
