/*
 * Holds one gift entry parsed from JSON by Gson and passes it between Android components as a
 * Parcelable. The protected Parcel constructor and writeToParcel must handle every field in the
 * same sequence. Nullable nested objects and the nullable lock flag are each preceded by an int
 * presence marker of 0 or 1. getName picks the display name from the current app language, and
 * isLowerLevel compares level against the constants kept in the companion object beside CREATOR.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

class GiftModel: Parcelable {


    /**
     * Fields with SerializedName take their value from that JSON key; the others use Gson's
     * default of the field name itself, so renaming such a field changes which key is read.
     */
    @SerializedName(value = "gift_id")
    var giftId: String? = null

    var gift_name: String? = ""

    @SerializedName(value = "en_name")
    var enName: String? = null

    @SerializedName(value = "ar_name")
    var arName: String? = null

    var price: String? = null

    var icon: String? = null

    var animation: String? = null

    var mp4_info: Mp4Info? = null

    @SerializedName(value = "audio_effect")
    var audio_effect: String? = null

    var level: String? = null

    @SerializedName(value = "level_num")
    var levelNum: String? = null

    //收到的礼物总数
    var receiveTotal = 0
    var duration = 0
    var event: String? = null
    var total = 0
    var isCheck = false
    var md5: String? = null
    var grow_up_type: String? = null
    var grow_up_level = 0
    var lock: Boolean? = false//Boolean类型 true为锁住
    var send_to_other = true
    var unlock_condition: BaseLangModel? = null
    var drop_down: String? = null
    var open_gift: String? = null //特殊礼物 开宝箱
    var open_result: String? = null //特殊礼物 开宝箱结果
    var week_star_icon : String? = null
    var type: String? = ""
    var giftType: String? = ""
    var gifts_nums: GiftNumbers? = null

    /**
     * No-argument constructor for filling fields one by one, as Gson does when one exists, so JSON
     * keys that are absent keep the initial values above, such as an empty gift_name and
     * send_to_other true.
     */
    constructor() : super() {}
    /**
     * Copies every argument into the matching property; its defaults repeat the property
     * initializers, so named arguments can set any subset.
     */
    constructor(
        giftId: String? = null,
        gift_name: String? = "",
        enName: String? = null,
        arName: String? = null,
        price: String? = null,
        icon: String? = null,
        animation: String? = null,
        mp4_info: Mp4Info? = null,
        audio_effect: String? = null,
        level: String? = null,
        levelNum: String? = null,
        receiveTotal: Int = 0,
        duration: Int = 0,
        event: String? = null,
        total: Int = 0,
        isCheck: Boolean = false,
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
        gifts_nums: GiftNumbers? = null
    ) : super() {
        this.giftId = giftId
        this.gift_name = gift_name
        this.enName = enName
        this.arName = arName
        this.price = price
        this.icon = icon
        this.animation = animation
        this.mp4_info = mp4_info
        this.audio_effect = audio_effect
        this.level = level
        this.levelNum = levelNum
        this.receiveTotal = receiveTotal
        this.duration = duration
        this.event = event
        this.total = total
        this.isCheck = isCheck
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
        this.gifts_nums = gifts_nums
    }

    /**
     * True only when level equals LOWER exactly; a null level, a different case such as "Lower",
     * MIDDLE or HIGH all give false.
     */
    val isLowerLevel: Boolean
        get() {
            if (LOWER == level) {
                return true
            }

            return false
        }

    /**
     * Uses enName when LanguageUtil reports English and arName otherwise, falling back to
     * gift_name only when the chosen one is null. Example: in a non-English setting with arName
     * null and gift_name "Rose" the result is "Rose", while an empty arName is returned as it is.
     */
    fun getName(): String? {
        return if (LanguageUtil.getInstance().isEnglish) {
            enName ?: gift_name
        } else {
            arName ?: gift_name
        }
    }

    /**
     * Rebuilds the object in exactly the order writeToParcel wrote it; reading any field out of
     * turn shifts every later value.
     */
    protected constructor(`in`: Parcel) {
        giftId = `in`.readString()
        gift_name = `in`.readString()
        enName = `in`.readString()
        arName = `in`.readString()
        price = `in`.readString()
        icon = `in`.readString()
        animation = `in`.readString()
        // A 0 marker means mp4_info was null and no Mp4Info data follows, so nothing more is read
        // for it.
        if (`in`.readInt() == 0) {
            mp4_info = null
        } else {
            mp4_info = Mp4Info.CREATOR.createFromParcel(`in`)
        }
        audio_effect = `in`.readString()
        level = `in`.readString()
        levelNum = `in`.readString()
        receiveTotal = `in`.readInt()
        duration = `in`.readInt()
        event = `in`.readString()
        total = `in`.readInt()
        isCheck = `in`.readInt() != 0
        md5 = `in`.readString()
        grow_up_type = `in`.readString()
        grow_up_level = `in`.readInt()
        // lock takes one int when null and two when set: the marker, then 1 for true or 0 for
        // false.
        if (`in`.readInt() == 0) {
            lock = null
        } else {
            lock = `in`.readInt() != 0
        }
        send_to_other = `in`.readInt() != 0
        if (`in`.readInt() == 0) {
            unlock_condition = null
        } else {
            unlock_condition = BaseLangModel.CREATOR.createFromParcel(`in`)
        }
        drop_down = `in`.readString()
        open_gift = `in`.readString()
        open_result = `in`.readString()
        week_star_icon = `in`.readString()
        type = `in`.readString()
        giftType = `in`.readString()
        // On a 0 marker gifts_nums keeps its initial null.
        if (`in`.readInt() != 0) {
            gifts_nums = GiftNumbers.CREATOR.createFromParcel(`in`)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftId)
        parcel.writeString(gift_name)
        parcel.writeString(enName)
        parcel.writeString(arName)
        parcel.writeString(price)
        parcel.writeString(icon)
        parcel.writeString(animation)
        // Writes 0 alone for a null mp4_info, or 1 followed by its own parcel data, matching the
        // marker check in the Parcel constructor.
        if (mp4_info == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            mp4_info?.writeToParcel(parcel, flags)
        }
        parcel.writeString(audio_effect)
        parcel.writeString(level)
        parcel.writeString(levelNum)
        parcel.writeInt(receiveTotal)
        parcel.writeInt(duration)
        parcel.writeString(event)
        parcel.writeInt(total)
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeString(md5)
        parcel.writeString(grow_up_type)
        parcel.writeInt(grow_up_level)
        // Example: lock true writes 1 then 1, lock false writes 1 then 0, and null writes only 0.
        if (lock == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(lock!!) 1 else 0)
        }
        // Booleans without a null state take a single int, 1 for true and 0 for false.
        parcel.writeInt(if (send_to_other) 1 else 0)
        if (unlock_condition == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            unlock_condition?.writeToParcel(parcel, flags)
        }

        parcel.writeString(drop_down)
        parcel.writeString(open_gift)
        parcel.writeString(open_result)
        parcel.writeString(week_star_icon)
        parcel.writeString(type)
        parcel.writeString(giftType)
        if (gifts_nums == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gifts_nums?.writeToParcel(parcel, flags)
        }
    }


    /**
     * Named companion holding the level strings that level is compared with, plus the CREATOR that
     * Android looks up to rebuild a GiftModel from a Parcel.
     */
    companion object GiftLevel {
        const val LOWER = "lower"
        const val MIDDLE = "middle"
         const val HIGH = "high"

        @JvmField
        val CREATOR: Parcelable.Creator<GiftModel> = object : Parcelable.Creator<GiftModel> {
            override fun createFromParcel(`in`: Parcel): GiftModel {
                return GiftModel(`in`)
            }

            override fun newArray(size: Int): Array<GiftModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
