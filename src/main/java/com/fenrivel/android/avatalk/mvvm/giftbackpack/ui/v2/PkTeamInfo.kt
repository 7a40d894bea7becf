/*
 * Defines the PK team model that travels between Android components as a Parcelable, together with
 * its nested member, supporter and multilingual text types. Writing starts at
 * PkTeamInfo.writeToParcel, which hands each non-null nested object to that object's own
 * writeToParcel. Reading starts at PkTeamInfo.CREATOR, which calls the nested creators in the same
 * sequence. Every nullable Int, list, list element and nested object is preceded by an int flag, 0
 * for null and 1 for present. Every reader must therefore consume exactly the values its writer
 * produced, in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.UserInfo

// ============================================================
// PK 组队信息模型（Parcelable版本）
// ============================================================

/**
 * PK 组队信息
 */
data class PkTeamInfo(
    /** 队伍成员列表 */
    val pk_team_user_info: List<PkTeamUserInfo?>?,
    /** 支持者列表 */
    val supporter_user: List<SupporterUser?>?,
    /** 所属队伍 */
    val team: Int?,
    /** 队伍火焰值 */
    val team_fire: Int?,
    /** 队伍文本的多语言版本 */
    val team_language_text: TeamLanguageText?
) : Parcelable {

    /**
     * PK团队成员信息
     */
    data class PkTeamUserInfo(
        /** 火值 */
        val fire: Int?,
        val hid: String?,
        val number: Int?,
        /** 所属队伍 */
        val team: Int?,
        /** 用户唯一标识 */
        val uid: String?,
        /** 用户信息 */
        val user_info: UserInfo?
    ) : Parcelable {
        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes fire, hid, number, team, uid and then user_info. For a nullable Int the flag
         * comes first, so fire = 5 writes 1 then 5, while a null fire writes only 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (fire == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(fire)
            }
            // writeString records null itself, so strings need no separate flag.
            dest.writeString(hid)
            if (number == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(number)
            }
            if (team == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(team)
            }
            dest.writeString(uid)
            // writeParcelable stores the class name with the object, which lets readParcelable
            // rebuild either null or a UserInfo when given a class loader.
            dest.writeParcelable(user_info, flags)
        }

        companion object CREATOR : Parcelable.Creator<PkTeamUserInfo> {
            /**
             * Kotlin evaluates named arguments in the order they are written, so these reads
             * follow the write order above. Each readInt() == 0 test consumes the flag, and the
             * value is read only when the flag is non-zero.
             */
            override fun createFromParcel(parcel: Parcel): PkTeamUserInfo = PkTeamUserInfo(
                fire = if (parcel.readInt() == 0) null else parcel.readInt(),
                hid = parcel.readString(),
                number = if (parcel.readInt() == 0) null else parcel.readInt(),
                team = if (parcel.readInt() == 0) null else parcel.readInt(),
                uid = parcel.readString(),
                user_info = parcel.readParcelable(PkTeamUserInfo::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<PkTeamUserInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * 支持者，没有字段
     */
    class SupporterUser : Parcelable {
        /**
         * Reads back the single marker int that writeToParcel wrote, which keeps the parcel
         * position aligned for the fields that follow.
         */
        companion object CREATOR : Parcelable.Creator<SupporterUser> {
            override fun createFromParcel(parcel: Parcel): SupporterUser {
                // 读掉写入时的占位标记
                parcel.readInt()
                return SupporterUser()
            }

            override fun newArray(size: Int): Array<SupporterUser?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * The marker makes each supporter take up exactly one int, and createFromParcel reads that
         * int back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // 无字段，仅写入占位标记
            dest.writeInt(1)
        }
    }

    /**
     * 队伍文本的多语言版本
     */
    data class TeamLanguageText(
        val ar: String?,
        val en: String?,
        val generic: String?,
        val zh: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the four strings in the fixed order ar, en, generic, zh, which createFromParcel
         * relies on.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ar)
            dest.writeString(en)
            dest.writeString(generic)
            dest.writeString(zh)
        }

        companion object CREATOR : Parcelable.Creator<TeamLanguageText> {
            override fun createFromParcel(parcel: Parcel): TeamLanguageText = TeamLanguageText(
                ar = parcel.readString(),
                en = parcel.readString(),
                generic = parcel.readString(),
                zh = parcel.readString()
            )

            override fun newArray(size: Int): Array<TeamLanguageText?> = arrayOfNulls(size)
        }
    }

    // ─── Parcelable 实现 ───

    override fun describeContents(): Int = 0

    /**
     * Sample trace: pk_team_user_info = [null, u] writes 1 (list present), 2 (size), 0 (first
     * element null), 1 (second element present), and then u's own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 写入 pk_team_user_info 列表
        if (pk_team_user_info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size tells the reader how many element flags to expect.
            dest.writeInt(pk_team_user_info.size)
            pk_team_user_info.forEach {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    // Calls the element's writeToParcel directly, so no class name is written. The
                    // reader must call PkTeamUserInfo.CREATOR directly to match.
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // 写入 supporter_user 列表
        if (supporter_user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(supporter_user.size)
            supporter_user.forEach {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    // SupporterUser adds its own marker int after this presence flag, so a present
                    // supporter writes 1 and then 1.
                    it.writeToParcel(dest, flags)
                }
            }
        }

        // 写入 team
        if (team == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(team)
        }

        // 写入 team_fire
        if (team_fire == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(team_fire)
        }

        // 写入 team_language_text
        if (team_language_text == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline with no class name, matching the direct TeamLanguageText.CREATOR call
            // on read.
            team_language_text.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PkTeamInfo> {
        /**
         * Mirrors writeToParcel step for step. The two lists, team, team_fire and the language
         * text must be read in exactly this order.
         */
        override fun createFromParcel(parcel: Parcel): PkTeamInfo {
            // 读取 pk_team_user_info 列表
            val pkUsers = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Presizing the list with the written size avoids regrowth while elements are
                // appended.
                val list = ArrayList<PkTeamUserInfo?>(size)
                for (i in 0 until size) {
                    // Each element's flag is read before deciding whether the element itself
                    // follows.
                    list.add(
                        if (parcel.readInt() == 0) null else
                            PkTeamUserInfo.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }

            // 读取 supporter_user 列表
            val supporters = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<SupporterUser?>(size)
                for (i in 0 until size) {
                    list.add(
                        if (parcel.readInt() == 0) null else
                            SupporterUser.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }

            // 读取 team
            val team = if (parcel.readInt() == 0) null else parcel.readInt()

            // 读取 team_fire
            val teamFire = if (parcel.readInt() == 0) null else parcel.readInt()

            // 读取 team_language_text
            val languageText = if (parcel.readInt() == 0) null else
                TeamLanguageText.CREATOR.createFromParcel(parcel)

            // Lists read from a present flag come back as ArrayList instances, possibly containing
            // null elements.
            return PkTeamInfo(
                pk_team_user_info = pkUsers,
                supporter_user = supporters,
                team = team,
                team_fire = teamFire,
                team_language_text = languageText
            )
        }

        override fun newArray(size: Int): Array<PkTeamInfo?> = arrayOfNulls(size)
    }
}
