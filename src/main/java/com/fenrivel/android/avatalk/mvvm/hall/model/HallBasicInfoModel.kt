/*
 * Holds one hall's details and lets them travel in a Parcel. A Parcel stores no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order, and
 * adding or moving a field means changing both. Each nullable Int is written as a 0/1 presence
 * marker, followed by the value when present. searchIsHall and pkAudioIsOpen are derived from
 * data_type and pk_audio.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.HallBackground

class HallBasicInfoModel(
    var hid: String,
    var no: Int,
    var name: String,
    var subject: String,  // 话题
    var cover: String?, // 封面
    var background_id: String,
    var game_id: String,
    var tim_id: String,
    var room_id: String,
    var notice: String,
    var `private`: Boolean,
    var password: String,
    var mic_num: Int,
    var welcome: String,
    var gid: String,
    var hot: Int? = 0, // 热度
    var mem_cnt: Int? = 0, // 在线人数
    var owner: String?,
    var owner_info: BaseUserModel? = null,  // 嘉宾
    var heartbeat_duration: Int? = 30,  // 需发送心跳的间隔时间
    var background: HallBackground,
    var followed: Boolean = false,
    var data_type: String? = null,
    var share_link: String? = null,
    var pk_audio: Int = 0,
    var subject_oss: String? = null,   // 话题的oss图片地址
    var cover_vip: Int? = null,

): Parcelable {

    /**
     * True only when data_type is exactly "hall"; a null data_type gives false.
     */
    val searchIsHall: Boolean get() = "hall" == data_type

    /**
     * Only the value 1 counts as open, and 0 or any other number reads as closed.
     */
    val pkAudioIsOpen: Boolean get() = pk_audio == 1

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must mirror this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hid)
        out.writeInt(no)
        out.writeString(name)
        out.writeString(subject)
        out.writeString(cover)
        out.writeString(background_id)
        out.writeString(game_id)
        out.writeString(tim_id)
        out.writeString(room_id)
        out.writeString(notice)
        out.writeInt(if (`private`) 1 else 0)
        out.writeString(password)
        out.writeInt(mic_num)
        out.writeString(welcome)
        out.writeString(gid)
        // Presence marker: a lone 0 means null, while 1 is followed by the value. So a hot of 0 is
        // written as 1 then 0 and stays distinct from null.
        if (hot == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hot!!)
        }
        if (mem_cnt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mem_cnt!!)
        }
        out.writeString(owner)
        // writeParcelable records the class before the contents so the reader can rebuild
        // owner_info, and a null owner_info reads back as null.
        out.writeParcelable(owner_info, flags)
        if (heartbeat_duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(heartbeat_duration!!)
        }
        // background is non-null, and the reader applies !! to it on the way back.
        out.writeParcelable(background, flags)
        out.writeInt(if (followed) 1 else 0)
        out.writeString(data_type)
        out.writeString(share_link)
        // pk_audio is a non-null Int, so it is written directly with no presence marker, unlike
        // hot or cover_vip.
        out.writeInt(pk_audio)
        out.writeString(subject_oss)
        if (cover_vip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cover_vip!!)
        }
    }

    // Parcelable CREATOR 声明
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallBasicInfoModel> = object : Parcelable.Creator<HallBasicInfoModel> {
            // Reads values in the order writeToParcel wrote them. Each nullable Int checks its
            // marker first: a written 1, 45 yields 45, and a lone 0 yields null without consuming
            // a further int. readString()!! throws a NullPointerException if a required string
            // arrives as null.
            override fun createFromParcel(parcel: Parcel) = HallBasicInfoModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable<BaseUserModel>(HallBasicInfoModel::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable<HallBackground>(HallBasicInfoModel::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<HallBasicInfoModel?>(size)
        }
    }
}
