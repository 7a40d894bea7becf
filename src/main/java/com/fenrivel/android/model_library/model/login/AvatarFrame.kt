/*
 * Describes an avatar frame that can be passed as a Parcel or as a Java Serializable.
 * getHasAvatarFrame decides whether the frame counts as present: url and type must be non-empty,
 * and expire_time must be 0, meaning it never expires, or checkTimeMillis of it must be later than
 * the current clock. The Parcel layout is two strings, then a flagged long and a flagged float.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.ext.checkTimeMillis
import java.io.Serializable

/**
 *{
 *         "url": "string",
 *         "type": "string"
 *     }
 * */
data class AvatarFrame (
        var url: String? = null,
        var type: String? = null,
        var expire_time: Long? = null,
        var scale: Float? = 0f
) : Parcelable, Serializable {
    /**
     * A 0 flag sets scale to null here, not to the 0f default.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                parcel.readLong()
            },
            if (parcel.readInt() == 0) null else {
                parcel.readFloat()
            }
    )

    /**
     * 检查头像框
     * **/
    fun getHasAvatarFrame() = url?.isNotEmpty() == true &&
            type?.isNotEmpty() == true &&
            run {
        // 0 表示不过期
        if (expire_time != null && expire_time == 0L) return@run true
        // Elvis binds tighter than the comparison, so a null expire_time becomes -1, which is
        // never later than the clock, and the frame counts as absent.
        if (expire_time?.let { it.checkTimeMillis() } ?: -1L > System.currentTimeMillis()) {
            return@run true
        } else {
            return@run false
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type)
        if (expire_time == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(expire_time!!)
        }
        // scale defaults to 0f but is nullable, so it needs its own presence flag.
        if (scale == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeFloat(scale!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<AvatarFrame> {
        override fun createFromParcel(parcel: Parcel): AvatarFrame {
            return AvatarFrame(parcel)
        }

        override fun newArray(size: Int): Array<AvatarFrame?> {
            return arrayOfNulls(size)
        }
    }
}
