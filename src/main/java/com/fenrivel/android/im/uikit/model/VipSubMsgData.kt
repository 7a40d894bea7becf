/*
 * Holds the payload of a VIP subscription notice: a notice type from the vip_notice_type JSON key
 * and its text. It is parcelled as two strings in field order, and the companion lists the type
 * values the code names.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class VipSubMsgData(@SerializedName("vip_notice_type")var vipNoticeType: String? = null, var text: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Type comes first, then text, and createFromParcel reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vipNoticeType)
        parcel.writeString(text)
    }

    class Creator : Parcelable.Creator<VipSubMsgData> {
        override fun createFromParcel(parcel: Parcel): VipSubMsgData {
            return VipSubMsgData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VipSubMsgData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * 3日会员到期通知
         */
        const val THREE_EXP = "THREE_EXP"

        /**
         * 7日会员到期通知
         */
        const val SEVEN_EXP = "SEVEN_EXP"

        /**
         * 会员到期
         */
        const val VIP_EXP = "VIP_EXP"

        /**
         * 会员订阅失败
         */
        const val VIP_FAILED = "VIP_FAILED"

        /**
         * 取消订阅到期
         */
        const val CANCLE_SUBSCRIBE = "CANCLE_SUBSCRIBE"

        @JvmField
        val CREATOR: Parcelable.Creator<VipSubMsgData> = Creator()
    }

}
