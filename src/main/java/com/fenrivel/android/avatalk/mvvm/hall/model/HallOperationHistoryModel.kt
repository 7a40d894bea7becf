/*
 * Models one hall operation record: the action text, the operator, the affected user and a time in
 * seconds, with helpers that format that time for display. It is Parcelable, and createFromParcel
 * must read the fields in exactly the order writeToParcel writes them: text, operator, user, time,
 * then the isShowMonth flag.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.model.BaseLanguageModel

/**
 * @Description Hall页面 运营记录实体
 */
class HallOperationHistoryModel(
    //操作类型
    var text: BaseLanguageModel,
    //操作人
    var operator: BaseUserModel,
    var user: BaseUserModel,
    //操作时间（秒）
    var time: Long,
    var isShowMonth: Boolean = false//是否显示年月
) : Parcelable {
    fun getShowTimeStr(): String {
        // Seconds are scaled to milliseconds before formatting, so time = 90 passes 90000.
        return TimeUtils.dataToStrByDefaultLocal(time * 1000, TimeUtils.DATE_FORMAT_YYYY_MM_DD_HM)
    }

    fun getShowMonthStr(): String {
        return TimeUtils.dataToStrByDefaultLocal(time * 1000, TimeUtils.DATE_FORMAT_YYYY_MM)
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)
        parcel.writeParcelable(operator, flags)
        parcel.writeParcelable(user, flags)
        parcel.writeLong(time)
        // Booleans travel as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isShowMonth) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<HallOperationHistoryModel> {
        override fun createFromParcel(parcel: Parcel): HallOperationHistoryModel {
            // The two !! assertions throw NullPointerException if either user slot is read back as
            // null.
            return HallOperationHistoryModel(
                parcel.readSerializable() as BaseLanguageModel,
                parcel.readParcelable(HallOperationHistoryModel::class.java.classLoader)!!,
                parcel.readParcelable<BaseUserModel>(HallOperationHistoryModel::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HallOperationHistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
