/*
 * Carries the result of claiming a red box and lets it pass between Android components through a
 * Parcel: grant status, error code and message, the claimed record, the next box, an optional
 * restriction list and two follow results. writeToParcel writes the fields in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together. Each nullable Int is written as a 0/1 presence flag, followed by the value only when
 * the flag is 1.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.RedBoxConf

data class RedBoxClaimModel(
    val user_grant_status : Int?,
    val grant_err_code : Int?,
    val grant_err_msg : String,
    val record : HallLuckyBoxModel,
    val next : HallLuckyBoxModel,
    val restirct_list : List<RedBoxConf.Restirct?>?,
    val follow_hall_rst : Int?,
    val follow_me_rst : Int?
) : Parcelable {
    object UserGrantStatus {
        //ps 发放礼物成功 1; 0:异常
        const val SUCCESS = 1
        const val FAILURE = 0
    }

    /**
     * Named values to compare against grant_err_code when a claim does not succeed.
     */
    object UserGrantErrCode {
        const val LUCKY_BOX_CONFIG_NOT_FOUNT = 172100//活动配置不存在
        const val LUCKY_BOX_GRANT_FINISH = 172101//活动全员发放完毕
        const val LUCKY_BOX_EXPIRE = 172102//已过期
        const val LUCKY_BOX_NOT_START = 172103//活动未开始
        const val LUCKY_BOX_TASK_INCOMPLETE = 172104//任务未完成
        const val LUCKY_BOX_USER_GRANT = 172105//用户已领取红包
    }

    companion object CREATOR : Parcelable.Creator<RedBoxClaimModel> {
        override fun createFromParcel(parcel: Parcel): RedBoxClaimModel {
            // Reads in exactly the order writeToParcel writes. For example, a flag of 0 for
            // user_grant_status consumes one int and yields null, while a flag of 1 consumes a
            // second int as the value.
            return RedBoxClaimModel(
                if (parcel.readInt() == 0) null else parcel.readInt()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()!!,
                parcel.readString()!!,
                HallLuckyBoxModel.CREATOR.createFromParcel(parcel),
                HallLuckyBoxModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // The size comes before the elements, and each element has its own 0/1 flag,
                    // so null entries keep their place in the rebuilt list.
                    val size = parcel.readInt()
                    ArrayList<RedBoxConf.Restirct?>(size).apply {
                        repeat(size) {
                            add(if (parcel.readInt() == 0) null else RedBoxConf.Restirct.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()!!
            )
        }

        override fun newArray(size: Int): Array<RedBoxClaimModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user_grant_status  == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(user_grant_status)
        }
        if (grant_err_code == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(grant_err_code)
        }
        parcel.writeString(grant_err_msg)
        // record and next are non-null and are written with no presence flag, so the reader must
        // call HallLuckyBoxModel's CREATOR twice in this same order.
        record.writeToParcel(parcel, flags)
        next.writeToParcel(parcel, flags)
        // A null list writes a single 0, while an empty list writes 1 and then a size of 0, so the
        // reader rebuilds an empty list rather than null.
        if (restirct_list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(restirct_list.size)
            restirct_list.forEach {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (follow_hall_rst == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(follow_hall_rst)
        }
        if (follow_me_rst == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(follow_me_rst)
        }
    }
}
