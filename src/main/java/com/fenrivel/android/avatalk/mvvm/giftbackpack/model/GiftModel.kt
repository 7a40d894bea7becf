/*
 * Describes a gift as parsed from JSON by Gson, exposes it through the IGiftModel getters and
 * carries it across Android Parcels. The single constructor sets every field. CREATOR rebuilds an
 * instance by reading the parcel in the same sequence that writeToParcel writes it. The nullable
 * lock and unlock_condition are each preceded by a presence int. getName picks a localized name
 * from the app language and falls back to gift_name.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallItemModel

class GiftModel : IGiftModel, Parcelable{

    /**
     * Property initializers run before this body, so every field ends up with the argument value;
     * for example grow_up_type defaults to null here even though its declaration says "".
     */
    constructor(
        giftId: String? = null,
        gift_name: String? = "",
        enName: String? = null,
        arName: String? = null,
        price: String? = null,
        icon: String? = null,
        animation: String? = null,
        audio_effect: String? = null,
        level: String? = null,
        levelNum: String? = null,
        receiveTotal: Int = 0,
        duration: Int = 0,
        event: String? = null,
        total: Int = 0,
        is_check: Boolean = false,
        md5: String? = null,
        grow_up_type: String? = null,
        grow_up_level: Int = 0,
        lock: Boolean? = false,
        send_to_other: Boolean = true,
        unlock_condition: BaseLangModel? = null,
        drop_down: String? = null,
        open_gift: String? = null,
        open_result: String? = null,
        week_star_icon: String? = null,
        type: String? = "",
        giftType: String? = "",
        event_icon: String? = "",
        gift_mark: String? = ""
    ) {
        this.giftId = giftId
        this.gift_name = gift_name
        this.enName = enName
        this.arName = arName
        this.price = price
        this.icon = icon
        this.animation = animation
        this.audio_effect = audio_effect
        this.level = level
        this.levelNum = levelNum
        this.receiveTotal = receiveTotal
        this.duration = duration
        this.event = event
        this.total = total
        this.is_check = is_check
        this.md5 = md5
        this.grow_up_type = grow_up_type
        this.grow_up_level = grow_up_level
        this.lock = lock
        this.send_to_other = send_to_other
        this.unlock_condition = unlock_condition
        this.drop_down = drop_down
        this.open_gift = open_gift
        this.open_result = open_result
        this.week_star_icon = week_star_icon
        this.type = type
        this.giftType = giftType
        this.event_icon = event_icon
        this.gift_mark = gift_mark
    }

    /**
     * Level strings that level is compared against; isLowerLevel checks for LOWER.
     */
    companion object GiftLevel {

        const val LOWER = "lower"
        const val MIDDLE = "middle"
        const val HIGH = "high"

        @JvmField
        val CREATOR: Parcelable.Creator<GiftModel> = object : Parcelable.Creator<GiftModel> {
            // Arguments are positional and read in write order: ten strings, receiveTotal,
            // duration, event, total, is_check, md5, grow_up_type, grow_up_level, then lock,
            // send_to_other, unlock_condition and the last eight strings; any mismatch shifts
            // every later value.
            override fun createFromParcel(parcel: Parcel) = GiftModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,//非0时为true，0为false
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                (when (parcel.readInt()) {
                    // A leading 0 means lock was null; otherwise a second int holds its value, so
                    // 1 then 0 yields false.
                    0 -> null
                    else -> {
                        parcel.readInt() != 0
                    }
                }),
                (parcel.readInt() != 0),
                when (parcel.readInt()) {
                    // A 0 marker means no unlock condition; otherwise BaseLangModel reads its own
                    // fields directly from the same parcel, which must match what its
                    // writeToParcel put there.
                    0 -> null
                    else -> {
                        BaseLangModel.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<GiftModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * SerializedName maps JSON keys for Gson; unannotated fields use their property names as keys.
     */
    @SerializedName("gift_id")
    var giftId: String? = null
    var gift_name: String? = ""
    @SerializedName("en_name")
    var enName: String? = null
    @SerializedName("ar_name")
    var arName: String? = null
    var price: String? = null
    var icon: String? = null
    var animation: String? = null
    @SerializedName("audio_effect")
    var audio_effect: String? = null
    var level: String? = null
    @SerializedName("level_num")
    var levelNum: String? = null

    //接收赠送礼物的计数
    var receiveTotal: Int = 0
    //礼物显示时间
    var duration:Int = 0
    var event: String? = null
    //礼物赠送数量
    var total: Int = 0
    //领取礼物选择
    var is_check :Boolean = false
    var md5: String? = null
    var grow_up_type: String? = ""
    var grow_up_level: Int = 0
    var lock: Boolean? = false
    var send_to_other: Boolean = true
    var unlock_condition: BaseLangModel? = null
    var drop_down: String? = null
    var open_gift: String? = null
    var open_result: String? = null
    var week_star_icon: String?=null


    var type: String? = ""
    var giftType: String? = ""
    var event_icon: String? = ""
    var gift_mark: String? = ""


    /**
     * Chooses enName when the app language is English, otherwise arName, and uses gift_name only
     * when the chosen one is null; an empty enName is returned as is, not replaced.
     */
    fun getName(): String? {
        return (if (LanguageUtil.getInstance().isEnglish) this.enName else this.arName)
                ?: this.gift_name
    }

    fun isLowerLevel() = LOWER == level

    override var isCheck: Boolean
        get() = this.is_check
        set(isCheck) {
            this.is_check = isCheck
        }

    /**
     * Always -1 for this model; total is not consulted here.
     */
    override fun getGiftNum(): Int {
        return -1
    }

    /**
     * Always null, since this model carries no mall goods.
     */
    override fun getGoodsInfo(): GiftMallItemModel? {
        return null
    }
    override fun getGiftID(): String? {
        return giftId
    }

    override fun getGiftName(): String? {
        return gift_name
    }

    override fun getGiftLevel(): String? {
        return level
    }

    override fun getBaseLangModel(): BaseLangModel? {
        return unlock_condition
    }
    override fun getGrowType(): String? {
        return grow_up_type
    }

    /**
     * A null lock counts as unlocked.
     */
    override fun getIsLock(): Boolean {
        return lock ?: false
    }

    /**
     * Always empty; no lock tip text is held here.
     */
    override fun getLockTip(): String {
        return ""
    }

    override fun getGiftPrice(): String? {
        return price
    }

    /**
     * A null icon or animation becomes an empty string, so callers always get a non-null value.
     */
    override fun getGiftIcon(): String {
        return icon ?: ""
    }

    override fun getGiftAnimation(): String {
        return animation ?: ""
    }

    fun isBossGift():Boolean{
        // Case-sensitive match against the mark "BigBro"; a null gift_mark gives false.
        return gift_mark.equals("BigBro",false)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order defines the parcel layout that createFromParcel expects, so any added field
     * must be written and read at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(giftId)
            writeString(gift_name)
            writeString(enName)
            writeString(arName)
            writeString(price)
            writeString(icon)
            writeString(animation)
            writeString(audio_effect)
            writeString(level)
            writeString(levelNum)

            //接收礼物计数
            writeInt(receiveTotal)
            //礼物显示时间
            writeInt(duration)
            writeString(event)
            //礼物数量
            writeInt(total)
            //接受礼物选择
            writeInt(if(is_check) 1 else 0)
            writeString(md5)
            writeString(grow_up_type)
            writeInt(grow_up_level)
            // Nullable lock gets a presence int first: 0 alone for null, or 1 followed by 1 or 0
            // for its value.
            if (lock == null) {
                writeInt(0)
            } else {
                //1
                writeInt(1)
                writeInt(if(lock!!) 1 else 0)
            }
            // send_to_other is non-null, so it is written as a plain 1 or 0 with no presence
            // marker.
            writeInt(if(send_to_other) 1 else 0)
            if (unlock_condition == null) {
                //0
                writeInt(0)
            } else {
                //1
                writeInt(1)
                // The flags are passed through so the nested BaseLangModel writes its fields
                // inline right after the 1 marker.
                unlock_condition?.writeToParcel(parcel, flags)
            }
            // These eight trailing strings end the layout and must stay in the order the creator
            // reads them.
            writeString(drop_down)
            writeString(open_gift)
            writeString(open_result)
            writeString(week_star_icon)
            writeString(type)
            writeString(giftType)
            writeString(event_icon)
            writeString(gift_mark)
        }
    }

}
