/*
 * Carries the result of sending a gift across Android Parcel boundaries, together with its two
 * nested parcelable types. Each type pairs a constructor that reads a Parcel with writeToParcel.
 * The two sides must read and write the same fields in the same order, because a Parcel stores
 * values without names. Nullable numbers and nested objects are preceded by an int flag, 0 for
 * null and 1 for present. Strings go straight through writeString and readString. The CREATOR
 * companions let Parcel rebuild each type.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.GiftModel

data class GiftSendModel(

    var blindbox_info: BlindboxInfo? = null,
    val box_translation: String? = null,
    var effect: Effect? = null,
    val gift_bag_num: Int? = null,
    var gift_info: GiftModel? = null,
    var gold_coin: Long? = null,
    val hall_pk_info: HallPkInfo? = null,
    val received_diamond: String? = null,
    var giftNum: Int? = null

): Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * one side only shifts every later read and corrupts the object. Any nonzero flag counts as
     * present.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BlindboxInfo.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Effect.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(GiftSendModel::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else HallPkInfo.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    data class BlindboxInfo(
        val drop_down: String?,
        val gift_id: String?,
        val goods_id: String?,
        val icon: String?,
        val level: String?,
        val open_gift: String?
    ): Parcelable {
        /**
         * Reads six strings in declaration order, matching writeToParcel below; null strings come
         * back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(drop_down)
            parcel.writeString(gift_id)
            parcel.writeString(goods_id)
            parcel.writeString(icon)
            parcel.writeString(level)
            parcel.writeString(open_gift)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<BlindboxInfo> {
            override fun createFromParcel(parcel: Parcel): BlindboxInfo {
                return BlindboxInfo(parcel)
            }

            override fun newArray(size: Int): Array<BlindboxInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Effect(
        val combo: Int?,
        val sound_effect: String?,
        val times: Int?,
        val count: Int?
    ): Parcelable {
        /**
         * Example: Effect(combo = 3, sound_effect = null, times = null, count = 5) is written as
         * 1, 3, null string, 0, 1, 5, and read back here flag by flag to the same values.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(combo==null) parcel.writeInt(0) else{
                parcel.writeInt(1)
                parcel.writeInt(combo)
            }
            parcel.writeString(sound_effect)
            if(times==null) parcel.writeInt(0) else{
                parcel.writeInt(1)
                parcel.writeInt(times)
            }
            if(count==null) parcel.writeInt(0) else{
                parcel.writeInt(1)
                parcel.writeInt(count)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Effect> {
            override fun createFromParcel(parcel: Parcel): Effect {
                return Effect(parcel)
            }

            override fun newArray(size: Int): Array<Effect?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested BlindboxInfo, Effect and HallPkInfo are written inline by their own writeToParcel
     * after the flag. No class name is stored, so the constructor must call the matching
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(blindbox_info==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            blindbox_info?.writeToParcel(parcel, flags)
        }
        parcel.writeString(box_translation)
        if(effect==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            effect?.writeToParcel(parcel, flags)
        }
        if(gift_bag_num==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(gift_bag_num)
        }
        // Unlike the other nested objects, gift_info goes through writeParcelable, which handles
        // null itself, so it takes no flag. The constructor reads it back with readParcelable.
        parcel.writeParcelable(gift_info, flags)
        if(gold_coin==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            // The !! repeats the null check above because gold_coin is a var and Kotlin cannot
            // smart-cast it; giftNum and the ?. calls on blindbox_info and effect follow the same
            // rule.
            parcel.writeLong(gold_coin!!)
        }
        if(hall_pk_info==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            hall_pk_info?.writeToParcel(parcel, flags)
        }
        parcel.writeString(received_diamond)

        if(giftNum==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(giftNum!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel uses this to rebuild a GiftSendModel through the Parcel-reading constructor.
     */
    companion object CREATOR : Parcelable.Creator<GiftSendModel> {
        override fun createFromParcel(parcel: Parcel): GiftSendModel {
            return GiftSendModel(parcel)
        }

        override fun newArray(size: Int): Array<GiftSendModel?> {
            return arrayOfNulls(size)
        }
    }


}
