/*
 * Carries a match id and its teams, where each team holds members with user, level and avatar
 * data, and flattens the whole tree into an Android Parcel and back. Each writeToParcel and its
 * matching Creator must handle fields in the same order, because the parcel stores no field names.
 * Nullable numbers, nested objects and list elements are each preceded by an int flag, and lists
 * also carry their size, so readers know whether a value follows and how many items follow. Teams
 * compare by count, team and members, while members and users compare by only some of their
 * fields.
 */
package com.fenrivel.android.model_library.model.pk

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.model_library.model.level.GameRankLevelModel
import com.fenrivel.android.model_library.model.login.AvatarFrame

import java.util.ArrayList

/**
 * Both properties default to null; writeToParcel records match_id and then teams, which is the
 * order Creator.createFromParcel reads them in.
 */
class GameMatchingInfo constructor(
    val match_id: String? = null,
    val teams: List<GameMatchingInfo.Teams?>? = null
) : GameRoomInfoResp(), Parcelable {

    // Nullable values are preceded by a flag: 0 for null, 1 for a present value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null by itself, so match_id needs no separate presence flag.
        parcel.writeString(match_id)
        val teams = this.teams
        if (teams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the flag so the reader can size its list and loop exactly that many
            // times; for teams [teamA, null] the stream is 1, 2, 1, teamA's fields, 0.
            parcel.writeInt(teams.size)
            for (item in teams) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // Each team writes its fields inline rather than through writeParcelable, so no
                // class name is stored and the reader must call Teams.CREATOR directly.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Holds a team's number, count and member list; the explicit equals, hashCode and toString
     * replace the ones the data class would generate.
     */
    data class Teams (
        val count: Long? = null,
        val team: Long? = null ,
        val team_users: MutableList<TeamUser?>? = null
    ): Parcelable {

        /**
         * Adds up the hash codes of the nullable fields, where null contributes 0; team is added
         * twice, so the result is 2*hash(team) + hash(count) + hash(team_users).
         */
        override fun hashCode(): Int {
            var result = team.hashCode()
            result += team.hashCode()
            result += count.hashCode()
            result += team_users.hashCode()
            return result
        }

        /**
         * Compares team, count and team_users. List equality goes element by element through
         * TeamUser.equals, which looks only at user, so teams whose members differ only in
         * match_status or game_level are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is GameMatchingInfo.Teams) {
                if (this === other) {
                    return true
                }
                if (this.team != other.team) {
                    return false
                }
                if (this.count != other.count) {
                    return false
                }
                if (this.team_users != other.team_users) {
                    return false
                }
                return true
            }
            return false
        }
        override fun toString(): String {
            return "Teams(count=$count, team=$team, team_users=$team_users)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes count, then team, then team_users, and Creator.createFromParcel reads them in
         * that order; changing only one side shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val count = this.count
            if (count == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(count)
            }
            val team = this.team
            if (team == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(team)
            }
            val team_users = this.team_users
            if (team_users == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The member list uses the same layout as the outer teams list: a presence flag,
                // the size, then a flag before each user.
                parcel.writeInt(team_users.size)
                for (user in team_users) {
                    if (user == null) {
                        parcel.writeInt(0)
                        continue
                    }
                    parcel.writeInt(1)
                    // Members are written inline and read back through TeamUser.CREATOR.
                    user.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Rebuilds a Teams from the stream that Teams.writeToParcel produced.
         */
        class Creator : Parcelable.Creator<Teams> {
            override fun createFromParcel(parcel: Parcel): Teams {
                // A 0 flag means the value was null and nothing follows it, so the long is read
                // only when the flag is nonzero.
                val count = if (parcel.readInt() == 0) null else parcel.readLong()
                val team = if (parcel.readInt() == 0) null else parcel.readLong()
                var teamUsers: ArrayList<TeamUser?>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The capacity comes from the stored size; an ArrayList satisfies the
                    // MutableList property.
                    val users = ArrayList<TeamUser?>(size)
                    for (i in 0 until size) {
                        // A 0 flag leaves a null slot, so list positions stay as they were
                        // written.
                        users.add(if (parcel.readInt() == 0) null else TeamUser.CREATOR.createFromParcel(parcel))
                    }
                    teamUsers = users
                }
                return Teams(count, team, teamUsers)
            }

            override fun newArray(size: Int): Array<Teams?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Teams> = Creator()
        }

        /**
         * Holds a member's match status, user and rank level; a member's identity rests on user
         * alone.
         */
        data class TeamUser(
            val match_status: Long? = null,
            val user: User? = null,
            val game_level: GameRankLevelModel? = null
        ) : Parcelable {
            /**
             * Only user feeds the hash, which keeps it consistent with equals; a null user hashes
             * to 0.
             */
            override fun hashCode(): Int {
                var result = user.hashCode()
                return result
            }

            /**
             * Two members are equal when their users are equal, whatever their match_status and
             * game_level.
             */
            override fun equals(other: Any?): Boolean {
                if (other is GameMatchingInfo.Teams.TeamUser) {
                    if (this === other) {
                        return true
                    }
                    if (this.user != other.user) {
                        return false
                    }
                    return true
                }
                return false
            }

            override fun toString(): String {
                return "TeamUser(match_status=$match_status, user=$user, game_level=$game_level)"
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes match_status, then user, then game_level, each behind a presence flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                val match_status = this.match_status
                if (match_status == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(match_status)
                }
                val user = this.user
                if (user == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // user and game_level are written inline, so the reader calls User.CREATOR and
                    // GameRankLevelModel.CREATOR directly.
                    user.writeToParcel(parcel, flags)
                }
                val game_level = this.game_level
                if (game_level == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    game_level.writeToParcel(parcel, flags)
                }
            }

            /**
             * Holds a member's profile fields; avatar_frame is the only var in this class.
             */
            data class User(
                val nickname: String? = null,
                val original_head_url: String? = null,
                val t: Long? = null,
                val uid: String? = null,
                val user_status: Long? = null,
                var avatar_frame: AvatarFrame? = null
            ) : Parcelable {

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The hash is hash(uid) + hash(nickname), with null counting 0, so a user whose
                 * uid and nickname are both null hashes to 0.
                 */
                override fun hashCode(): Int {
                    var result = uid.hashCode()
                    result += nickname.hashCode()
                    return result
                }

                /**
                 * Users match on uid and nickname only, ignoring the head URL, t, user_status and
                 * avatar_frame; this rule carries up through TeamUser and Teams equality.
                 */
                override fun equals(other: Any?): Boolean {
                    if (other is GameMatchingInfo.Teams.TeamUser.User) {
                        if (this === other) {
                            return true
                        }
                        if (this.uid != other.uid) {
                            return false
                        }
                        if (this.nickname != other.nickname) {
                            return false
                        }
                        return true
                    }
                    return false
                }

                /**
                 * Strings go through writeString, which handles null by itself, while the longs
                 * and avatar_frame get flags. The order is nickname, original_head_url, t, uid,
                 * user_status, avatar_frame.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(nickname)
                    parcel.writeString(original_head_url)
                    val t = this.t
                    if (t == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeLong(t)
                    }
                    parcel.writeString(uid)
                    val user_status = this.user_status
                    if (user_status == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeLong(user_status)
                    }
                    val avatar_frame = this.avatar_frame
                    if (avatar_frame == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        avatar_frame.writeToParcel(parcel, flags)
                    }
                }
                override fun toString(): String {
                    return "User(nickname=$nickname, original_head_url=$original_head_url, t=$t, uid=$uid, user_status=$user_status, avatar_frame=$avatar_frame)"
                }

                class Creator : Parcelable.Creator<User> {
                    override fun createFromParcel(parcel: Parcel): User {
                        // Arguments are evaluated left to right, so the reads follow the
                        // constructor's parameter order, which matches the write order; reordering
                        // the parameters would misread the stream.
                        return User(
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            if (parcel.readInt() != 0) AvatarFrame.CREATOR.createFromParcel(parcel) else null
                        )
                    }

                    override fun newArray(size: Int): Array<User?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<User> = Creator()
                }
            }

            /**
             * Reads the three flagged fields in write order; testing for nonzero and testing for
             * zero are equivalent here because the writer only emits 0 or 1.
             */
            class Creator : Parcelable.Creator<TeamUser> {
                override fun createFromParcel(parcel: Parcel): TeamUser {
                    return TeamUser(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) GameRankLevelModel.CREATOR.createFromParcel(parcel) else null
                    )
                }
                override fun newArray(size: Int): Array<TeamUser?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TeamUser> = Creator()
            }
        }

    }

    /**
     * Rebuilds the match from match_id and teams through the primary constructor, in the same
     * order GameMatchingInfo.writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<GameMatchingInfo> {
        override fun createFromParcel(parcel: Parcel): GameMatchingInfo {
            val matchId = parcel.readString()
            var teams: ArrayList<Teams?>? = null
            // A 0 flag leaves teams null rather than empty, so a null list and an empty list stay
            // distinct across the round trip.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<Teams?>(size)
                for (i in 0 until size) {
                    // Each slot's flag decides between null and a Teams built by Teams.CREATOR,
                    // which consumes exactly the values that team wrote.
                    items.add(if (parcel.readInt() == 0) null else Teams.CREATOR.createFromParcel(parcel))
                }
                teams = items
            }
            return GameMatchingInfo(matchId, teams)
        }

        override fun newArray(size: Int): Array<GameMatchingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameMatchingInfo> = Creator()
    }


}
