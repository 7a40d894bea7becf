/*
 * Holds a player's game rank state and lets two records be compared one field at a time, each
 * comparison returning 0 when either side's field is null. The comparisons are independent, so the
 * caller chooses which field to order by. For Parcelable support, writeToParcel and the nested
 * Creator must handle the seven fields in the same order, with each nullable Long preceded by an
 * int presence flag.
 */
package com.fenrivel.android.model_library.model.level

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes GameRankLevelModel 游戏等级信息
 */
data class GameRankLevelModel(
    val point: Long? = null,
    val rank: String? = null,
    val level: Long? = null,
    val stars: Long? = null,
    val win_rate: String? = null,
    val overall_rank: Long? = null,
    val rank_title: String? = null
) : Parcelable {
    /**
     * 比较积分大小: 等级内积分
     * 0:目标级别 = 调用者级别
     * 0:目标等级或者调用者等级字段为空
     * 正数:调用者级别大
     * 负数:目标级别大
     */
    fun comparePointTo(targetlevel: GameRankLevelModel?): Int {
        // Both points must be non-null, and the Long difference is narrowed to Int, so point 120
        // against 100 gives 20.
        return if (null != point && null != targetlevel?.point) {
            (point - targetlevel.point).toInt()
        } else {
            0
        }
    }

    /**
     * 比较等级RANK: BRONZE SILVER ~
     * 0:目标级别 = 调用者级别
     * 0:目标等级或者调用者等级字段为空
     * 正数:调用者级别大
     * 负数:目标级别大
     */
    fun compareRankNumTo(targetlevel: GameRankLevelModel?): Int {
        return if (null != rank && null != targetlevel?.rank) {
            // Different rank strings fall back to the point difference, while equal ranks give 0
            // without looking at point.
            if (rank != targetlevel.rank) {
                comparePointTo(targetlevel)
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * 比较等级: 段位内等级 1,2,3,4
     * 0:目标级别 = 调用者级别
     * 0:目标等级级别或者调用者等级级别字段为空
     * 正数:调用者级别大
     * 负数:目标级别大
     */
    fun compareLevelNumTo(targetlevel: GameRankLevelModel?): Int {
        // A null level on either side, or a null target, gives 0 as if the levels matched.
        return if (null != level && null != targetlevel?.level) {
            // Unequal levels compare by level number, equal levels give 0.
            if (level != targetlevel.level) {
                level.compareTo(targetlevel.level)
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * 比较等级: 段位内星级 1,2,3,4
     * 0:目标级别 = 调用者级别
     * 0:目标等级星级或者调用者等级星级字段为空
     * 正数:调用者星级大
     * 负数:目标星级大
     */
    fun compareStarsNumTo(targetlevel: GameRankLevelModel?): Int {
        // Uses the same null rule as the level comparison, so stars 3 against 1 gives a positive
        // result.
        return if (null != stars && null != targetlevel?.stars) {
            // Unequal stars compare by star count; equal stars give 0 regardless of point.
            if (stars != targetlevel.stars) {
                stars.compareTo(targetlevel.stars)
            } else {
                0
            }
        } else {
            0
        }
    }

    override fun describeContents(): Int {
        // 0 declares that no file descriptors are among the written contents.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Each nullable Long is written as flag 0 for null, or flag 1 followed by the value,
            // so a null point writes only 0 and rank comes next.
            if (point == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(point)
            }
            writeString(rank)
            if (level == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(level)
            }
            if (stars == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(stars)
            }
            writeString(win_rate)
            if (overall_rank == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(overall_rank)
            }
            writeString(rank_title)
        }
    }

    /**
     * Rank name strings; the comparison methods here never read them.
     */
    object Rank {
        const val BRONZE = "Bronze"
        const val SILVER = "Silver"
        const val GOLD = "Gold"
        const val DIAMOND = "Diamond"
        const val MASTER = "Master"
        const val ELITEMASTER = "EliteMaster"
        const val LEGEND = "Legend"
    }

    class Creator : Parcelable.Creator<GameRankLevelModel> {
        override fun createFromParcel(parcel: Parcel): GameRankLevelModel {
            // Arguments are read in the exact order writeToParcel wrote them, and a 0 flag yields
            // null without reading a Long.
            return GameRankLevelModel(
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameRankLevelModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameRankLevelModel> = Creator()
    }
}
