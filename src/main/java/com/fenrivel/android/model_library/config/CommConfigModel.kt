/*
 * Holds a nullable set of endpoint, storage, signing and channel settings in a form that can
 * travel through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order straight into the constructor.
 */
package com.fenrivel.android.model_library.config

import android.os.Parcel
import android.os.Parcelable

data class CommConfigModel(
    var BASE_URL: String? = null,
    var BASE_RESOURCE_URL: String? = null,
    var OSS_ENDPOINT: String? = null,
    var OSS_BUCKET: String? = null,
    var HTTP_SIGN_KEY: String? = null,
    var SOCKET_BASE_URL: String? = null,
    var APP_CHANNEL: String? = null,
    var BASE_H5_URL: String? = null,
    var isWeGame: Boolean? = null,
    var THINK_DATA_APP_ID: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BASE_URL)
        parcel.writeString(BASE_RESOURCE_URL)
        parcel.writeString(OSS_ENDPOINT)
        parcel.writeString(OSS_BUCKET)
        parcel.writeString(HTTP_SIGN_KEY)
        parcel.writeString(SOCKET_BASE_URL)
        parcel.writeString(APP_CHANNEL)
        parcel.writeString(BASE_H5_URL)
        // The nullable Boolean takes a presence int (0 for null, 1 for set) and then, only when
        // set, a value int; for example, false writes 1 then 0, while null writes a single 0.
        parcel.writeInt(if (this.isWeGame == null) 0 else 1)
        isWeGame?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(THINK_DATA_APP_ID)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommConfigModel> = Creator()
    }

    class Creator : Parcelable.Creator<CommConfigModel> {
        override fun createFromParcel(parcel: Parcel): CommConfigModel {
            // Arguments are read in the exact order writeToParcel wrote them, so adding or
            // reordering a field on only one side shifts every later value.
            return CommConfigModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommConfigModel?> {
            return arrayOfNulls(size)
        }

    }
}
