/*
 * Parcelable image record of an md5, url and status code. writeToParcel and createFromParcel must
 * keep the same order (md5, url, status), since the reader takes values back by position.
 */
package com.fenrivel.android.avatalk.mvvm.album.data

import android.os.Parcel
import android.os.Parcelable

class FeedImageModel(
    val md5: String,
    val url: String,
    val status: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(part: Parcel, flags: Int) {
        part.writeString(this.md5)
        part.writeString(this.url)
        part.writeInt(this.status)
    }

    companion object CREATOR : Parcelable.Creator<FeedImageModel> {
        override fun createFromParcel(parcel: Parcel): FeedImageModel {
            // The !! throws NullPointerException if a null string was written for md5 or url.
            val md5 = parcel.readString()!!
            val url = parcel.readString()!!
            val status = parcel.readInt()
            return FeedImageModel(md5, url, status)
        }

        override fun newArray(size: Int): Array<FeedImageModel?> {
            return arrayOfNulls(size)
        }
    }

}
