/*
 * Holds a banner's nullable pid and image URL as a Parcelable and Serializable value. Its parcel
 * form puts a presence flag before pid, so a null pid survives the round trip.
 */
package com.fenrivel.android.login.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BgBannerModel(
    var pid: Int? = -1,
    var image_url: String? = ""
) : Parcelable, Serializable {

    /**
     * Compares both properties; the generated hashCode uses the same two, so equal models hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is BgBannerModel && other.pid == pid && other.image_url == image_url
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a leading 0 marks a null pid, a leading 1 is followed by its value
        val pid = this.pid
        if (pid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pid)
        }
        parcel.writeString(image_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BgBannerModel> {
        override fun createFromParcel(parcel: Parcel): BgBannerModel {
            // For pid 5 the parcel holds 1, then 5; for null it holds only 0. The second readInt
            // therefore runs only when the flag is nonzero, and image_url is read next in either
            // case.
            return BgBannerModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BgBannerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BgBannerModel> = Creator()
    }

}
