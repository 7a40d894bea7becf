/*
 * Holds one player's entry in a game result and carries it across an Android Parcel. Each nullable
 * Int and game_level is written as a 0/1 presence flag, and the value follows only when the flag
 * is 1. The Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them, so the two must always be changed together. CREATOR is the object Android uses to rebuild
 * instances.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.level.GameRankLevelModel
import com.fenrivel.android.model_library.model.login.UserInfo

data class GameResultItemModel(
    var rank: Int?,

    var score: Int?,

    var is_win: Int? = 0,

    var currency: String?,

    var piece: Int,

    var piece_text: String?,

    var userinfo : UserInfo?,

    var game_level : GameRankLevelModel?,

    ) : Parcelable {

    /**
     * For each nullable Int, the flag is read first. For example, flag 0 yields null without
     * reading a second int, while flag 1 reads the next int as the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(GameResultItemModel::class.java.classLoader),
        parcel.readInt().let { if (it != 0) GameRankLevelModel.CREATOR.createFromParcel(parcel) else null }
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank!!)
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score!!)
        }
        if (is_win == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_win!!)
        }
        parcel.writeString(currency)
        parcel.writeInt(piece)
        parcel.writeString(piece_text)
        // userinfo goes through writeParcelable and readParcelable instead of a flag, so a null
        // user is handled by those library calls.
        parcel.writeParcelable(userinfo, flags)
        if (game_level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // game_level is written inline after its flag, with no class information, which is why
            // the reader must call GameRankLevelModel.CREATOR directly.
            game_level?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 1 : 패배
     * 2 : 승리
     * 3 : 무승부
     */
    enum class ResultType (private val value: Int) {
        LOSER(1),
        WIN(2),
        DOGFALL(3);

        fun getValue() = value
    }

    /**
     * Android finds this companion by the name CREATOR; newArray returns an array of the given
     * size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<GameResultItemModel> {
        override fun createFromParcel(parcel: Parcel): GameResultItemModel {
            return GameResultItemModel(parcel)
        }

        override fun newArray(size: Int): Array<GameResultItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
