/*
 * Reward is a parcelable reward entry that can nest child rewards in subs and turns itself plus a
 * Props entry into display text. For the parcel, plain strings are written directly, while each
 * nullable number, Expand, list and list element is preceded by a 0/1 presence flag. The parcel
 * constructor reads fields in the same order, so it and writeToParcel must always change together.
 * largeText and numText both choose their format by props.cate_id.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.login.SignDetailsResp.Props
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class Reward(
    val reward_type: String?,
    val reward_id: String?,
    val num: Int?,
    val expand: Expand?,
    val grant_type: Int?,
    val id: String?,
    val subs: List<Reward?>?,
    var rewardStatus: String? // 领取状态
) : Parcelable {
    // 读取顺序与 writeToParcel 的写入格式一致：可空字段先写 0/1 标记
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Expand.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each child has its own presence flag and is read through CREATOR, so subs can nest
            // to any depth.
            if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    ) {
    }

    companion object {
        object RewardType {
            const val BOX = "boxs"
            const val PROP = "props"
        }

        /** @suppress */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reward> {
            override fun createFromParcel(parcel: Parcel): Reward {
                return Reward(parcel)
            }

            override fun newArray(size: Int): Array<Reward?> {
                return arrayOfNulls(size)
            }
        }

        const val GOLD_ID = "cate.80"
        const val TICKETS_ID = "cate.81"
        const val VIP_ID = "cate.82" // props.goods_name "{STRING}取决于 VIP expand.valid_time_value"
        const val DISCOUNT_COUPON_ID =
            "cate.83"    // props.goods_name “{STRING}取决于 expand.coupon_discount”
        const val EXP_ID = "cate.89"
        const val BOX_ID = "cate.90"
        const val AVATARFRAME_ID = "AvatarFrame"    // 头像框

        /**
         * Groups digits using English symbols whatever the device locale, so 1234567 becomes
         * "1,234,567". A null number gives "", and a formatting exception falls back to
         * toString().
         */
        private fun NumberFormat(num: Number?, pattern: String = "#,###"): String {
            return num?.let { num ->
                try {
                    DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH)).format(num)
                } catch (e: Exception) {
                    num.toString()
                }
            } ?: ""
        }
    }

    /**
     * The write order must match the parcel constructor field by field, or every later field is
     * read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reward_type)
        dest.writeString(reward_id)
        if (num == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(num!!)
        }
        if (expand == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expand.writeToParcel(dest, flags)
        }
        if (grant_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(grant_type!!)
        }
        dest.writeString(id)
        if (subs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so that the reader's List(size) knows how many
            // flagged entries to read.
            dest.writeInt(subs.size)
            for (sub in subs) {
                if (sub == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    sub.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(rewardStatus)
    }

    /**
     * Builds the main label. A null props or cate_id gives goods_name, or "". For gold, goods_name
     * "Gold" with num 1200 gives "Gold x 1,200", and num 0 gives "Gold " with a trailing space.
     */
    fun largeText(props: Props?, fix: String = "x"): String {
        return props?.cate_id?.let {
            when (it) {
                GOLD_ID, TICKETS_ID -> {
                    "${props.goods_name ?: ""} ${if ((num ?: 0) == 0) "" else "$fix ${NumberFormat(num)}"}"
                }

                VIP_ID -> {
                    // This branch does not use NumberFormat. With goods_name "{STRING} days",
                    // valid_time_value 7 and num 1, the result is "7 days". With num 3, it is "7
                    // days x 3".
                    val num_text = if ((num ?: 0) == 0) "" else "x $num"
                    val time_value = expand?.valid_time_value ?: 0L
                    val time_text = (props.goods_name ?: "").replace("{STRING}", time_value.toString())
                    if ((num ?: 0) <= 1 && time_value > 0) time_text else "$time_text $num_text"
                }

                DISCOUNT_COUPON_ID    -> {
                    val text =
                        (props.goods_name ?: "").replace("{STRING}", (expand?.coupon_discount ?: 0).toString())
                    // The count is appended only when num is above 1. For example, coupon_discount
                    // 8 with num 2 gives the filled-in name followed by " x 2".
                    if ((num ?: 0) > 1) "$text ${if ((num ?: 0) == 0) "" else "$fix ${NumberFormat(num)}"}" else text
                }

                AVATARFRAME_ID        -> {
                    val time_value = expand?.valid_time_value ?: 0L
                    val time_unit = props.time_unit ?: ""
                    // A permanent frame shows fix and the unit with no number. A zero duration
                    // shows only goods_name. Otherwise the literal "x" is used instead of fix, as
                    // in "x 30 days".
                    when {
                        expand?.time_permanent == true -> "$fix ${time_unit}"    // 永久取消数字
                        time_value == 0L -> props.goods_name ?: ""      // 无value
                        else -> "x $time_value $time_unit"
                    }
                }

                else                  -> props.goods_name ?: ""
            }
        } ?: (props?.goods_name ?: "")
    }

    /**
     * Builds the quantity suffix. A null props, a null cate_id or an unknown category formats num,
     * with null counted as 1, so the result is "x 1".
     */
    fun numText(props: Props?, fix: String = "x"): String {
        return props?.cate_id?.let {
            when (it) {
                EXP_ID, BOX_ID -> {
                    if ((num ?: 0) == 0) "" else "$fix ${NumberFormat(num)} ${props.goods_name ?: ""}"
                }

                VIP_ID, AVATARFRAME_ID -> {
                    val time_value = expand?.valid_time_value ?: 0L
                    val time_unit = props.time_unit ?: ""
                    // A permanent item shows only the unit. A zero num or a duration of zero or
                    // less gives "". Otherwise, time 30 with unit "days" gives "x 30 days".
                    when {
                        expand?.time_permanent == true -> time_unit    // 永久取消数字
                        (num ?: 0) == 0 || time_value <= 0 -> ""      // 无value
                        else -> "$fix $time_value $time_unit"
                    }
                }

                GOLD_ID, TICKETS_ID, DISCOUNT_COUPON_ID -> {
                    if ((num ?: 0) == 0) "" else "$fix ${NumberFormat(num)}"
                }

                else                   -> "$fix ${NumberFormat(num ?: 1)}"
            }
        } ?: "$fix ${NumberFormat(num ?: 1)}"
    }

    override fun describeContents(): Int {
        return 0
    }
}
