/*
 * Carries one tribe member's live-stream record (IDs, profile fields, days since joining, live
 * duration, diamonds earned) as a Parcelable. writeToParcel writes the ten properties in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two lists must change together.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.AvatarFrame

data class LiveDataModel(
    var guid: String = "",               // 部落 guid
    var muid: String = "",               // 成员 guid
    var nickname: String = "",           // 昵称
    var avatarUrl: String = "",          // 头像
    var avatarFrame: AvatarFrame? = null,// 头像框
    var gender: Int = 1,                 // 性别
    var role: Int = 0,                   // 身份
    var days: String = "",               // 距加入该部落的天数
    var liveTime: String = "",           // 直播时长
    var diamond: String = ""             // 直播所得钻石数
) : Parcelable {

    /**
     * A null string from the parcel becomes "", so avatarFrame is the only property a decoded
     * instance can hold as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(LiveDataModel::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeString(muid)
        parcel.writeString(nickname)
        parcel.writeString(avatarUrl)
        // writeParcelable also records the frame's class or a null marker, which readParcelable in
        // the constructor needs to rebuild it.
        parcel.writeParcelable(avatarFrame, flags)
        parcel.writeInt(gender)
        parcel.writeInt(role)
        parcel.writeString(days)
        parcel.writeString(liveTime)
        parcel.writeString(diamond)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveDataModel> {
        override fun createFromParcel(parcel: Parcel): LiveDataModel {
            return LiveDataModel(parcel)
        }

        override fun newArray(size: Int): Array<LiveDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
