/*
 * Holds one chat message and lets it be passed between Android components as a Parcelable.
 * Equality and hashing use only msgId and msgType, so two instances with the same pair match
 * whatever their other fields hold. writeToParcel and createFromParcel must keep the same field
 * order, and each nullable value is preceded by a 0/1 presence int.
 */
package com.fenrivel.android.model_library.model.im

import android.os.Parcel
import android.os.Parcelable

open class WeMessageModel(
    var msgId: String? = null,//消息唯一id
    var groupId: String? = null,//群组id
    var msgType: Int = -1,//消息类型
    var isGroup: Boolean? = null, //是否是群广播
    var msgBody: String? = null,//消息的内容
    var duration: Int? = null,//语音消息的时长(秒)
    var isRevoke: Boolean? = null,//是否已撤回
    var isSelf: Boolean? = null,//是否是自己发的
    var isLocalMsg: Boolean? = null,//消息是否要存库
    var msgTime: Long = 0L,//消息发送时间
    var senderType: String? = null,//发送者身份
    var cloudCustomDataModel: ImCloudCustomDataModel? = null

) : Parcelable {

    override fun hashCode(): Int {
        // Sum of the msgId hash (0 when null) and msgType, which stays consistent with equals
        // because both use the same two fields; e.g. msgId null and msgType 273 gives 273.
        return (msgId?.hashCode() ?: 0) + msgType
    }

    override fun equals(other: Any?): Boolean {
        return if (other is WeMessageModel) {
            (this === other) ||
                    ((msgId == other.msgId) && (msgType == other.msgType))
        } else {
            false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgId)
        parcel.writeString(groupId)
        parcel.writeInt(msgType)
        // A nullable Boolean becomes 0 for null, or 1 followed by the value as 1 or 0; true is
        // written as 1,1 and false as 1,0.
        if (isGroup==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(if (isGroup!!) 1 else 0)}
         parcel.writeString(msgBody)
        if (duration==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(duration!!)}

        if (isRevoke==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRevoke!!) 1 else 0)}

        if (isSelf==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelf!!) 1 else 0)
        }
        if (isLocalMsg==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLocalMsg!!) 1 else 0)
        }
        parcel.writeLong(msgTime)
        parcel.writeString(senderType)

        // The nested model is written inline after its flag, so the reader must pass the same
        // parcel to its CREATOR at exactly this point.
        if (cloudCustomDataModel==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cloudCustomDataModel!!.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WeMessageModel> {
        override fun createFromParcel(parcel: Parcel): WeMessageModel {
            // Kotlin evaluates the arguments left to right, so the reads follow the constructor
            // order, which matches the write order above.
            return WeMessageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() ==0)null else parcel.readInt() !=0,
                parcel.readString(),
                if (parcel.readInt() ==0)null else parcel.readInt(),
                if (parcel.readInt() ==0)null else parcel.readInt() !=0,
                if (parcel.readInt() ==0)null else parcel.readInt() !=0,
                if (parcel.readInt() ==0)null else parcel.readInt() !=0,
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() ==0)null else ImCloudCustomDataModel.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<WeMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
