/*
 * Holds the settings for an H5 bundle: its root path, level, version, download folder name and zip
 * address. It can move them through either a Parcel or Java serialization.
 */
package com.fenrivel.android.model_library.model.config

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class H5Config(
    //h5 根路径
    var h5_url: String = "",

    var level: String = "",
    var h5_version: String = "",

    //h5 文件下载的时候存放的文件夹名称
    var dir_name: String = "",

    //h5 压缩包 地址
    var h5_zip_url: String = ""

) : Parcelable, Serializable {
    /**
     * Each read uses !!, so a parcel holding a null string throws a NullPointerException here.
     * writeToParcel only writes these non-null String fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(h5_url)
        parcel.writeString(level)
        parcel.writeString(h5_version)
        parcel.writeString(dir_name)
        parcel.writeString(h5_zip_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<H5Config> {
        override fun createFromParcel(parcel: Parcel): H5Config {
            return H5Config(parcel)
        }

        override fun newArray(size: Int): Array<H5Config?> {
            return arrayOfNulls(size)
        }
    }


}
