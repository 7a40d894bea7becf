/*
 * Holds the outcome of giving a gift (gift and blind-box details, combo effect, gold_coin,
 * received diamonds and count) and is Parcelable so it can travel between Android components.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.agora.model.PartySendGiftModel
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.model.ComboMapModel

data class GiveGift(
    var box_translation: String? = "",
    var effect: ComboMapModel? = null,
    var gold_coin: Long,
    var received_diamond: String? = "", // 玩家获得的钻石数量
    var blindbox_info: GiftModel? = null, //盲盒信息
    var gift_info: GiftModel? = null,
    var giftNum: Int = 1, //默认是1
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them: effect as a Serializable and both
     * GiftModel fields as Parcelables. The two methods must change together, or reading misaligns.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as ComboMapModel?,
        parcel.readLong(),
        parcel.readString(),
        parcel.readParcelable(GiveGift::class.java.classLoader),
        parcel.readParcelable(GiveGift::class.java.classLoader),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(box_translation)
        parcel.writeSerializable(effect)
        parcel.writeLong(gold_coin)
        parcel.writeString(received_diamond)
        parcel.writeParcelable(blindbox_info, flags)
        parcel.writeParcelable(gift_info, flags)
        parcel.writeInt(giftNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the party model from blindbox_info and effect only. count is always 1 whatever
     * giftNum holds, and gift_info, gold_coin and received_diamond are not carried over.
     */
    fun toPartySendGift(): PartySendGiftModel {
        val giftModel = PartySendGiftModel()
        giftModel.gift_map = blindbox_info
        giftModel.count = 1
        giftModel.combo_map = effect
        return giftModel
    }

    companion object CREATOR : Parcelable.Creator<GiveGift> {
        override fun createFromParcel(parcel: Parcel): GiveGift {
            return GiveGift(parcel)
        }

        override fun newArray(size: Int): Array<GiveGift?> {
            return arrayOfNulls(size)
        }
    }
}
