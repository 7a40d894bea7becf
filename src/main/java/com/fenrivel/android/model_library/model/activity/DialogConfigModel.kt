/*
 * Holds one promotional image entry: its show location, image address, sort order, start and end
 * time, and jump target. It flattens the entry into an Android Parcel and rebuilds it from one.
 * Nullable numbers are written as an int presence flag, followed by the value only when it is
 * present. Creator reads the fields back in exactly the same order as writeToParcel, so the two
 * must be changed together.
 */
package com.fenrivel.android.model_library.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.BannerModel
import java.io.Serializable

data class DialogConfigModel(
    val id: String? = null,//	String	图片ID
    val show_location: String? = null,//	String	展示位置	参考如下
    val img_url: String? = null,//	String	图片地址
    val sort: Int? = null,//	Int	排序
    val startTime: Long? = null,//	Long	开始时间
    val endTime: Long? = null,//	Long	结束时间
    val jump: BannerModel? = null,//		跳转对象

    ) : Parcelable {

    /**
     * Named values for show_location. Nothing in this class checks that show_location matches one
     * of them.
     */
    object PageKey {
        const val ALL = "ALL" //展示位置：所有页面
        const val HOME = "HOME_ACTIVITY" // 展示位置：首页弹窗
        const val MINE = "MINE" // 展示位置：“我的”页面展示活动图片
        const val NONE = "" // 展示位置：无
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogConfigModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(show_location)
        parcel.writeString(img_url)
        // Example: sort = 3 writes 1 then 3, while sort = null writes only 0.
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        if (startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        // The cast throws ClassCastException if a non-null jump is not Serializable at runtime.
        parcel.writeSerializable(jump as Serializable?)
    }

    class Creator : Parcelable.Creator<DialogConfigModel> {
        override fun createFromParcel(parcel: Parcel): DialogConfigModel {
            val model: DialogConfigModel
            // Each flag read decides whether the next value is consumed. Example: if startTime's
            // flag is 0, the next read is already endTime's flag.
            model = DialogConfigModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as BannerModel?
            )
            return model
        }

        override fun newArray(size: Int): Array<DialogConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
