/*
 * Holds optional download or jump addresses for each platform and makes them Parcelable. All four
 * nullable strings are written and read in the same order: apple, google, h5, huawei. Parcel's
 * string calls carry null with no extra flag. Reordering one side without the other would swap
 * values between fields.
 */
package com.fenrivel.android.model_library.model.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * URL_INFO结构体
 */
@Keep
data class AppDownUrlInfo(
    // IOS下载地址
    val apple: String? = null,
    // 跳转Google Play地址
    val google: String? = null,
    // h5执行地址
    val h5: String? = null,
    // 华为应用市场
    val huawei: String? = null
) : Parcelable {
    /**
     * These reads are positional, so a field written as null comes back as null in the same slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apple)
        parcel.writeString(google)
        parcel.writeString(h5)
        parcel.writeString(huawei)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppDownUrlInfo> {
        override fun createFromParcel(parcel: Parcel): AppDownUrlInfo {
            return AppDownUrlInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppDownUrlInfo?> {
            return arrayOfNulls(size)
        }
    }
}
