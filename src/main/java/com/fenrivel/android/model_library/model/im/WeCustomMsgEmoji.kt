/*
 * Describes a custom chat message carrying an animated gift or emoji, with its sender, remote and
 * local file paths, animation type and duration. Gson maps the snake_case JSON keys through
 * SerializedName. The class also implements Parcelable: writeToParcel writes the fields in
 * declaration order and the Parcel constructor reads them back in that same order. The nullable
 * duration travels as a flag and then a value, so a duration of 5 is written as 1 then 5 and read
 * back as 5, while null is written as 0 and read back as null.
 */
package com.fenrivel.android.model_library.model.im

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenrivel.android.model_library.model.login.UserInfo

data class WeCustomMsgEmoji(
    // 礼物id
    @SerializedName("id") var gifId: String? = null,
    // 发送者信息
    var sender: UserInfo? = null,
    // 远程gif地址
    @SerializedName("gif_url") var gifUrl: String? = null,
    //gif本地地址
    @SerializedName("gif_local_path") var gifLocalPath: String? = null,
    //gif播放文件路径
    @SerializedName("gif_file") var gifFile: String? = null,
    // gif关帧图路径
    @SerializedName("gif_sign") var gifSign: String? = null,
    // gif png序列帧
    @SerializedName("png_file") var pngFile: String? = null,
    //动画类型
    @SerializedName("gif_type") var gifType: String? = "Normal",
    //动画时长
    var duration: Int? = 0,

    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(WeCustomMsgEmoji::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gifId)
        parcel.writeParcelable(sender, flags)
        parcel.writeString(gifUrl)
        parcel.writeString(gifLocalPath)
        parcel.writeString(gifFile)
        parcel.writeString(gifSign)
        parcel.writeString(pngFile)
        parcel.writeString(gifType)
        // Presence flag followed by the value when duration is set
        duration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeCustomMsgEmoji> {
        override fun createFromParcel(parcel: Parcel): WeCustomMsgEmoji {
            return WeCustomMsgEmoji(parcel)
        }

        override fun newArray(size: Int): Array<WeCustomMsgEmoji?> {
            return arrayOfNulls(size)
        }
    }
}
