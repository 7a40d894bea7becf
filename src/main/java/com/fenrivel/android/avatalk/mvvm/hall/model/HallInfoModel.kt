/*
 * Holds one hall's settings and owner and moves them through a Parcel. writeToParcel writes the
 * fields in constructor order, and CREATOR.createFromParcel reads them back by position in that
 * same order. Adding, removing or reordering a field therefore means changing both sides together.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

class HallInfoModel(
        var hid: String,//房间 id，Tim 群 id,服务器 id
        var no: Int,//房间号
        var name: String,//标题
        var subject: String,//房间公告_集合无法解析成左右拼接的方式
        var cover: String,//房间背景
        var background_id: String,//背景 id
        var game_id: String,//游戏类型，相当于标签
        var tim_id: String,//腾讯im id
        var room_id: String,//视频房间id
        var notice: String,//公告
        var `private`: Boolean,//是否是私密房间
        var password: String,//私密房间密码
        var mic_num: Int,//麦位数
        var welcome: String,//欢迎语
        var gid: String,//公会规则 id
        var hot: Int? = 0,//人数(初始创建的时候返回上限，获取的时候正常是人数)
        var owner_info: BaseUserModel? = null//房主信息
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hid)
        dest.writeInt(no)
        dest.writeString(name)
        dest.writeString(subject)
        dest.writeString(cover)
        dest.writeString(background_id)
        dest.writeString(game_id)
        dest.writeString(tim_id)
        dest.writeString(room_id)
        dest.writeString(notice)
        // The flag is stored as an int, 1 for true and 0 for false, and is read back as readInt()
        // != 0.
        dest.writeInt((if (`private`) 1 else 0))
        dest.writeString(password)
        dest.writeInt(mic_num)
        dest.writeString(welcome)
        dest.writeString(gid)
        // hot is nullable, so a 0 marker means null and a 1 marker is followed by the value. For
        // hot = 5 the parcel gets 1 then 5; for null it gets only 0.
        if (hot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hot!!)
        }
        dest.writeParcelable(owner_info, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallInfoModel> = object : Parcelable.Creator<HallInfoModel> {
            override fun createFromParcel(`in`: Parcel): HallInfoModel {
                // Reads the fields in write order. The !! on each string holds because every
                // string field is non-null when written. owner_info is read with this class's
                // class loader.
                return HallInfoModel(`in`.readString()!!, `in`.readInt(), `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
                        `in`.readString()!!, `in`.readString()!!, `in`.readInt() != 0, `in`.readString()!!,
                        `in`.readInt(), `in`.readString()!!, `in`.readString()!!,
                        if (`in`.readInt() == 0) null else `in`.readInt(), `in`.readParcelable(HallInfoModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<HallInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
