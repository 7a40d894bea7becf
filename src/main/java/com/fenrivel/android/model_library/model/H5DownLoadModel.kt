/*
 * Bundles a url, a directory name, a zip URL, a version and an MD5 value, and is Parcelable so it
 * can pass between Android components.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable

data class H5DownLoadModel(
    val url: String?,
    val dirName: String?,
    val zip_url: String?,
    val version: String?,
    val zip_md5: String?,
): Parcelable {
    /**
     * 判断参数
     */
    fun check(): Boolean {
        // True only when zip_url and dirName both hold non-whitespace text; dirName = " " fails,
        // while url, version and zip_md5 may be null.
        return !(zip_url.isNullOrBlank() || dirName.isNullOrBlank())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(dirName)
        out.writeString(zip_url)
        out.writeString(version)
        out.writeString(zip_md5)
    }

    companion object CREATOR : Parcelable.Creator<H5DownLoadModel> {
        override fun createFromParcel(parcel: Parcel): H5DownLoadModel {
            // Reads in writeToParcel's order, which matches the constructor's parameter order.
            return H5DownLoadModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<H5DownLoadModel?> {
            return arrayOfNulls(size)
        }
    }
}
