/*
 * Image entry of a posted feed, parceled as md5, url, then status.
 */
package com.fenrivel.android.albumlibrary.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class FeedImageModel(val md5: String, val url: String, val status: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(md5)
        dest.writeString(url)
        dest.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<FeedImageModel> {
        override fun createFromParcel(parcel: Parcel): FeedImageModel {
            // Reads in the exact write order; the !! calls hold because the constructor only
            // accepts non-null strings, so writeToParcel never writes null.
            return FeedImageModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<FeedImageModel?> {
            return arrayOfNulls(size)
        }
    }

}
