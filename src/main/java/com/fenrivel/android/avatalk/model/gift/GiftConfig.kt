/*
 * Holds one gift's configuration and exposes it to the gift list through the IGiftModel getters,
 * which turn null fields into defaults and pick the Arabic or English text by the current app
 * language. It also moves between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable Int, Boolean or
 * nested object is written as a presence flag followed by its value, so the reader knows whether
 * to read a value. Strings are written directly.
 */
package com.fenrivel.android.avatalk.model.gift

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.BaseLangModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftBackPackModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallItemModel

/**
 * Gift Configuration
 */
data class GiftConfig(
    var animation: String?,//Gift animation
    var ar_name: String?,//Gift name in Arabic
    var audio_effect: String?,//Gift audio
    var drop_down: String?,
    var en_name: String?,//Gift name in English
    var event: String?,//Activity linked to this gift
    var event_icon: String?,//Event icon address
    var gift_id: String?,//Gift ID
    var gift_mark: String?,//Gift card mark
    var grow_up_level: Int?,
    var grow_up_type: String?,//Special gift type
    var icon: String?,//Gift icon address
    var level: String?,//Gift value level
    var level_num: Int?,//Gift number
    var open_gift: String?,//Animation switch
    var price: Int?,//Gift price
    var scene: String?,//Gift scene
    var unlock_condition: UnlockCondition?,//Unlock Conditions
    var bag_conf: GiftBackPackModel?,//Package information
    var props_conf: GiftMallItemModel?,//Props information
    var conf_type: Int?, //Config type
    var mCheck: Boolean?,//Whether checked
    var mLock: Boolean?//Whether locked
) : IGiftModel, Parcelable {

    /**
     * Rebuilds a GiftConfig from a parcel written by writeToParcel. Where the writer put a 0 flag,
     * the matching read yields null and the value read is skipped.
     */
    companion object CREATOR : Parcelable.Creator<GiftConfig> {
        override fun createFromParcel(parcel: Parcel): GiftConfig {
            // Kotlin evaluates constructor arguments left to right, so the reads happen in
            // parameter order. That order must match the write order exactly, or every later field
            // is read from the wrong position.
            return GiftConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else UnlockCondition.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GiftBackPackModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GiftMallItemModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Gives Android a typed array of the requested size, with every slot null, for unparceling
         * arrays.
         */
        override fun newArray(size: Int): Array<GiftConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reading treats a null mCheck as unchecked. Any assignment stores a non-null value, so after
     * one set the null state is gone.
     */
    override var isCheck: Boolean
        get() = mCheck ?: false
        set(isCheck) {
            this.mCheck = isCheck
        }

    override fun getGiftID(): String? {
        return gift_id;
    }

    /**
     * Returns en_name when LanguageUtil reports English and ar_name otherwise. There is no
     * fallback to the other language when the chosen name is null.
     */
    override fun getGiftName(): String? {
        return if (LanguageUtil.getInstance().isEnglish) en_name else ar_name;
    }

    override fun getGiftLevel(): String? {
        return level
    }

    override fun getGrowType(): String? {
        return grow_up_type
    }

    override fun getIsLock(): Boolean {
        return this.mLock ?: false
    }

    /**
     * Formats the price as text, with null shown as "0". For example, price 150 gives "150".
     */
    override fun getGiftPrice(): String {
        return (price ?: 0).toString()
    }

    /**
     * Returns level_num, or 0 when it is null.
     */
    override fun getGiftNum(): Int {
        return level_num ?: 0
    }

    override fun getGiftIcon(): String {
        return icon ?: ""
    }

    override fun getGiftAnimation(): String {
        return animation ?: ""
    }

    /**
     * Returns the unlock text in the current language. It gives an empty string when
     * unlock_condition is missing or has no text for that language.
     */
    override fun getLockTip(): String {
        return if (LanguageUtil.getInstance().isEnglish) (unlock_condition?.en ?: "") else (unlock_condition?.ar
            ?: "");
    }

    override fun getGoodsInfo(): GiftMallItemModel? {
        return props_conf
    }

    /**
     * Always returns null for this model.
     */
    override fun getBaseLangModel(): BaseLangModel? {
        return null
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, which CREATOR relies on when reading. Flags and Boolean
     * values are written as ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(animation)
        parcel.writeString(ar_name)
        parcel.writeString(audio_effect)
        parcel.writeString(drop_down)
        parcel.writeString(en_name)
        parcel.writeString(event)
        parcel.writeString(event_icon)
        parcel.writeString(gift_id)
        parcel.writeString(gift_mark)
        // With grow_up_level 5, this writes 1 and then 5. With null, it writes only 0, so the
        // reader does not attempt a second read.
        if (grow_up_level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(grow_up_level!!)
        }
        parcel.writeString(grow_up_type)
        parcel.writeString(icon)
        parcel.writeString(level)
        if (level_num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level_num!!)
        }
        parcel.writeString(open_gift)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price!!)

        }
        parcel.writeString(scene)
        if (unlock_condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag is written first so that the reader knows to call UnlockCondition.CREATOR.
            // The nested object then adds its own two strings.
            unlock_condition?.writeToParcel(parcel, flags)
        }

        if (bag_conf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested package model writes its own fields here, and they are read back through
            // GiftBackPackModel.CREATOR.
            bag_conf?.writeToParcel(parcel, flags)
        }

        if (props_conf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            props_conf?.writeToParcel(parcel, flags)
        }

        if (conf_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conf_type!!)
        }

        // Keeps three states. Null writes 0. False writes 1 and then 0. True writes 1 and then 1.
        // The reader turns any nonzero second int into true.
        if (mCheck == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mCheck!!) 1 else 0)
        }

        if (mLock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mLock!!) 1 else 0)
        }

    }

    /**
     * Holds the lock tip in Arabic and English. ar is written before en and read back in the same
     * order.
     */
    data class UnlockCondition(var ar: String?, var en: String?) : Parcelable {
        companion object CREATOR : Parcelable.Creator<UnlockCondition> {
            override fun createFromParcel(parcel: Parcel): UnlockCondition {
                return UnlockCondition(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UnlockCondition?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ar)
            parcel.writeString(en)
        }
    }
}
