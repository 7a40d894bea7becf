/*
 * Holds one lucky box record as a Parcelable, with nullable fields for timing, grant status,
 * reward counts, unlock restrictions and the owning user. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order as the constructor parameters.
 * Each nullable number is written as an int flag (0 for null, 1 for present), followed by the
 * value only when present. Strings, the string list and the user use the Parcel's own nullable
 * writers. Adding or reordering a field means changing both methods together; otherwise every
 * later field reads the wrong data.
 */
package com.fenrivel.android.avatalk.agora.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.UserInfo

data class HallLuckyBoxModel(
    val create_time: Long? = null,
    var grant_status: Int? = null,
    val grant_time: Long? = null,
    val hid: String? = null,
    val id: String? = null,
    val restrict_ids: List<String>? = null,
    val restrict_text: String? = null,
    val reward_num: Int? = null,
    val reward_quantity: Int? = null,
    val time_value: Int? = null,
    val type: String? = null,
    val uid: String? = null,
    val user: UserInfo? = null,
    val user_grant_total: Int? = null,
    val reward_grant_total: Int? = null,
    val action: String? = null
) : Parcelable {

    /**
     * Status codes are plain Int constants compared by value; nothing in this class checks that
     * grant_status holds one of them.
     */
    object LuckyBoxStatus {
        const val COUNTDOWN = 0
        const val OPEN = 1// 开盒
        const val OPENED = 2// 已开盒
        const val EXPIRED = 3
        const val MISS = 4
    }

    object LuckyBoxType {
        const val HALL_IN = "hall"
        const val WORLD = "world"
    }

    /**
     * 解锁条件类型
     */
    object ConditionType {
        // 无条件
        const val t_none: String = "NONE"

        // 关注我
        const val t_follow_me: String = "FollowMe"

        // 关注直播间
        const val t_follow_hall: String = "FollowHall"

        // 私信
        const val t_message: String = "Message"
    }

    /**
     * These are plain vals rather than const, so Java code reaches them through Companion getters,
     * not static fields.
     */
    companion object {
        val CREATE = "create"
        val OVER = "over"
        val FINISH = "finish"

        @JvmField
        val CREATOR: Parcelable.Creator<HallLuckyBoxModel> = HallLuckyBoxModel.Creator()
    }

    class Creator : Parcelable.Creator<HallLuckyBoxModel> {
        override fun createFromParcel(parcel: Parcel): HallLuckyBoxModel {
            // Reads in exactly the order writeToParcel writes. For each nullable number, a flag
            // int is read first and the value is read only if the flag is nonzero. For example, a
            // null reward_num was written as a single 0, so the next read goes straight to
            // reward_quantity's flag.
            return HallLuckyBoxModel(
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(HallLuckyBoxModel::class.java.classLoader),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HallLuckyBoxModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // grant_status is mutable, so it is read once before writing
        val grantStatus = grant_status
        parcel.run {
            // A null writes only flag 0, while a present create_time writes flag 1 followed by a
            // long.
            if (create_time == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(create_time)
            }
            if (grantStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(grantStatus)
            }
            if (grant_time == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(grant_time)
            }
            writeString(hid)
            writeString(id)
            // writeStringList handles null itself and pairs with createStringArrayList, which
            // returns null for a written null.
            writeStringList(restrict_ids)
            writeString(restrict_text)
            if (reward_num == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reward_num)
            }
            if (reward_quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reward_quantity)
            }
            if (time_value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(time_value)
            }
            writeString(type)
            writeString(uid)
            // The user's own parcel code writes it here; reading it back uses this class's class
            // loader to find UserInfo's creator.
            writeParcelable(user, flags)
            if (user_grant_total == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(user_grant_total)
            }
            if (reward_grant_total == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reward_grant_total)
            }
            writeString(action)
        }
    }
}
