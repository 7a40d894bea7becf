/*
 * Describes a party blind-box gift send (sender, receivers, gift id, count, gift, combo effect,
 * blind-box info, charm counters and PK data) and carries it across Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one field order, with each nullable
 * composite field preceded by a 0/1 presence flag. toPartySendGift and toGiveGift reshape the same
 * data into the two other gift models.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.agora.model.PartySendGiftModel
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.model.PkModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.party.CharmCounterModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel

data class PartySendBlindGift(
    var senderUserInfo: UserInfo? = null,
    var receiverUserInfos: List<UserInfo>? = null,
    var sendGiftId: String? = "",
    var count: Int,
    var gift_map: GiftModel? = null,
    var combo_map: GiftSendModel.Effect? = null,
    var blindbox_info: GiftSendModel.BlindboxInfo? = null,
    var counter_list: List<CharmCounterModel?>? = null,
    var pk_info: PkModel? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel step by step. The cast is unchecked because entries read back through
     * readParcelable are typed as nullable UserInfo.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this (
        parcel.readParcelable(PartySendBlindGift::class.java.classLoader),
        if (parcel.readInt() == 0) null else mutableListOf<UserInfo?>().apply {
            // The size is read once, when the range is built, before any entry is read.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readParcelable(PartySendBlindGift::class.java.classLoader))
            }
        } as List<UserInfo>,
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(PartySendBlindGift::class.java.classLoader),
        if (parcel.readInt() == 0) null else GiftSendModel.Effect.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GiftSendModel.BlindboxInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<CharmCounterModel?>().apply {
            for (i in 0 until parcel.readInt()) {
                // Each counter entry carries its own 0/1 flag, which lets null elements sit inside
                // the list.
                add(if (parcel.readInt() == 0) null else CharmCounterModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(PartySendBlindGift::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(senderUserInfo, flags)
        if (receiverUserInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val receiver = receiverUserInfos!!
            parcel.writeInt(receiver.size)
            for (userInfo in receiver) {
                parcel.writeParcelable(userInfo, flags)
            }
        }
        parcel.writeString(sendGiftId)
        parcel.writeInt(count)
        parcel.writeParcelable(gift_map, flags)
        if (combo_map == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            combo_map!!.writeToParcel(parcel, flags)
        }
        if (blindbox_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            blindbox_info!!.writeToParcel(parcel, flags)
        }
        if (counter_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val counter = counter_list!!
            parcel.writeInt(counter.size)
            for (countMap in counter) {
                if (countMap == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    countMap.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeParcelable(pk_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps blindbox_info into gift_map. senderUid and senderUserInfo are set only when a sender
     * exists.
     */
    fun toPartySendGift(): PartySendGiftModel {
        val giftModel = PartySendGiftModel()
        giftModel.gift_map = blindbox_info
        if (senderUserInfo != null) {
            giftModel.senderUid = senderUserInfo?.uid
            giftModel.senderUserInfo = senderUserInfo
        }

        giftModel.count = count

        // The receivers are copied into a fresh list, which is empty when receiverUserInfos is
        // null.
        val newReceiverList = mutableListOf<UserInfo>()
        receiverUserInfos?.forEach {
            newReceiverList.add(it)
        }
        giftModel.receiverUserInfos = newReceiverList
        giftModel.combo_map = combo_map
        giftModel.counter_list = counter_list

        return giftModel
    }

    /**
     * Only the blind-box info, effect and gift are carried over, and gold_coin is fixed at 0.
     */
    fun toGiveGift(): GiftSendModel {
        return GiftSendModel(
            blindbox_info = blindbox_info,
            effect = combo_map,
            gift_info = gift_map,
            gold_coin = 0L
        )
    }

    companion object CREATOR : Parcelable.Creator<PartySendBlindGift> {
        override fun createFromParcel(parcel: Parcel): PartySendBlindGift {
            return PartySendBlindGift(parcel)
        }

        override fun newArray(size: Int): Array<PartySendBlindGift?> {
            return arrayOfNulls(size)
        }
    }
}
