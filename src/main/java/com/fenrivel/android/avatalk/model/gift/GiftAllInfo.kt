/*
 * Holds one gift category and lets Android pass it between components as a Parcelable. The
 * category has a list of gift configs, a config version string, localized tips and name, an id, a
 * key, a sort value and per-tier send-limit lists. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because a Parcel has no field names. Each nullable
 * non-string value is preceded by an int flag: 0 for null and 1 for present. The nested types
 * choose their Arabic or English text through LanguageUtil.
 */
package com.fenrivel.android.avatalk.model.gift

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

/**
 * Every property is nullable and mutable, so each one needs its own null flag in the parcel,
 * except the strings, which Parcel.writeString handles itself.
 */
data class GiftAllInfo(
    var config: List<GiftConfig>?,  //礼物列表
    var config_version: String?,  //配置版本号
    var event_tips: EventTips?,
    var gift_type_id: Int?,   //礼物分类id
    var gift_type:String?,    //礼物分类key
    var sort: Int?,  //礼物分类排序
    var gift_type_name: GiftTypeName?,//礼物分类名称
    var send_limit_nums: SendLimitNums?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftAllInfo> {
            // Reads values strictly in the order writeToParcel wrote them, and Kotlin evaluates
            // constructor arguments left to right. Reading one value out of turn would shift every
            // later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): GiftAllInfo {
                // A flag of 0 rebuilds config as null. Any other value means a size and that many
                // GiftConfig records follow.
                val configValue=parcel.readInt()
                return GiftAllInfo(
                    when (configValue) {
                        0 -> null
                        else ->{
                            // For example, two configs arrive as 1, 2 and then two GiftConfig
                            // records, each read in turn by GiftConfig.CREATOR. An empty list
                            // arrives as 1, 0 and comes back as an empty list, not null.
                            val configSize= parcel.readInt()
                            arrayListOf<GiftConfig>().apply {
                                for (index in 0 until configSize) {
                                    add(GiftConfig.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    parcel.readString(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> EventTips.CREATOR.createFromParcel(parcel)
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    parcel.readString(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> GiftTypeName.CREATOR.createFromParcel(parcel)
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> SendLimitNums.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<GiftAllInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes config, config_version, event_tips, gift_type_id, gift_type, sort, gift_type_name and
     * send_limit_nums in that order. Any new field must be added at the same position here and in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (config) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The size goes before the elements so the reader knows how many GiftConfig
                // records to parse. The null case was ruled out by the surrounding when, so the !!
                // cannot throw here.
                parcel.writeInt(config!!.size)
                for (index in config!!) {
                    index.writeToParcel(parcel, flags)
                }
            }
        }
        // No flag is written because writeString accepts null and readString returns it, so a null
        // version round-trips as null.
        parcel.writeString(config_version)
        when (event_tips) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                event_tips!!.writeToParcel(parcel, flags)
            }
        }
        when (gift_type_id) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // For example, id 7 is written as 1 then 7, while a null id is written as a single
                // 0.
                parcel.writeInt(gift_type_id!!)
            }
        }
        parcel.writeString(gift_type)
        when (sort) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(sort!!)
            }
        }
        when (gift_type_name) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                gift_type_name!!.writeToParcel(parcel, flags)
            }
        }
        when (send_limit_nums) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                send_limit_nums!!.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Localized category name carrying both an Arabic and an English text.
     */
    data class GiftTypeName(var ar: String?, var en: String?) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GiftTypeName> {
                // Reads ar then en, mirroring writeToParcel. Either value may come back null.
                override fun createFromParcel(parcel: Parcel): GiftTypeName {
                    return GiftTypeName(
                        parcel.readString(), parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<GiftTypeName?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns en when LanguageUtil reports English, otherwise ar. It does not fall back to the
         * other language if the chosen one is null.
         */
        val giftTypeName: String?
            get() = if (LanguageUtil.getInstance().isEnglish) en
            else ar
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ar)
            parcel.writeString(en)
        }
    }

    /**
     * Localized event tip with the same two-string layout and read order as GiftTypeName.
     */
    data class EventTips(var ar: String?, var en: String?) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventTips> {
                override fun createFromParcel(parcel: Parcel): EventTips {
                    return EventTips(
                        parcel.readString(), parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<EventTips?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Picks en for English and ar otherwise, with no fallback when the picked text is null.
         */
        val eventTips: String?
            get() = if (LanguageUtil.getInstance().isEnglish) en
            else ar
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ar)
            parcel.writeString(en)
        }
    }
    /**
     * Four nullable Int lists, one per tier. Each is encoded like config: a flag, then a size,
     * then the ints.
     */
    data class SendLimitNums(var epic: ArrayList<Int>?,
                             var high: ArrayList<Int>?,
                             var lower: ArrayList<Int>?,
                             var middle: ArrayList<Int>?)
        : Parcelable {
        companion object{
            @JvmField
            val CREATOR = object : Parcelable.Creator<SendLimitNums> {
                // Lists are read in the order epic, high, lower, middle, which must match
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel): SendLimitNums {
                    return SendLimitNums(
                        when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                // For example, an epic list of [1, 10] is read from 1, 2, 1, 10,
                                // while a null epic is a lone 0 and the high flag follows
                                // directly.
                                val epicSize= parcel.readInt()
                                arrayListOf<Int>().apply {
                                    for (index in 0 until epicSize) {
                                        add(parcel.readInt())
                                    }
                                }
                            }
                        },
                        when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                val highSize= parcel.readInt()
                                arrayListOf<Int>().apply {
                                    for (index in 0 until highSize) {
                                        add(parcel.readInt())
                                    }
                                }
                            }
                        },
                        when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                val lowerSize= parcel.readInt()
                                arrayListOf<Int>().apply {
                                    for (index in 0 until lowerSize) {
                                        add(parcel.readInt())
                                    }
                                }
                            }
                        },
                        when (parcel.readInt()) {
                            0 -> null
                            else -> {
                                val middleSize= parcel.readInt()
                                arrayListOf<Int>().apply {
                                    for (index in 0 until middleSize) {
                                        add(parcel.readInt())
                                    }
                                }
                            }
                        }

                    )
                }

                override fun newArray(size: Int): Array<SendLimitNums?> {
                    return arrayOfNulls(size)
                }
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes epic, high, lower and middle in the same order createFromParcel reads them. An
         * empty list becomes 1, 0, so it stays distinct from null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            when (epic) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(epic!!.size)
                    for (index in epic!!) {
                        parcel.writeInt(index)
                    }
                }
            }
            when (high) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(high!!.size)
                    for (index in high!!) {
                        parcel.writeInt(index)
                    }
                }
            }
            when (lower) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(lower!!.size)
                    for (index in lower!!) {
                        parcel.writeInt(index)
                    }
                }
            }
            when (middle) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(middle!!.size)
                    for (index in middle!!) {
                        parcel.writeInt(index)
                    }
                }
            }
        }
    }
}
