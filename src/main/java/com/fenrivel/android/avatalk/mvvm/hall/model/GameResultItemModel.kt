/*
 * Carries one player's entry in a game result and can flatten it into an Android Parcel.
 * writeToParcel emits the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. Each nullable Int goes out as a presence flag (1 or 0), followed by the value
 * only when it is present; strings and userinfo are written directly. CREATOR hands the Parcel to
 * the secondary constructor, so any added or reordered field must change both sides together.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

data class GameResultItemModel(
    var rank: Int?,
    var score: Int?,
    var is_win: Int? = 0,
    var currency: String?,
    var piece: Int?, //蛋糕碎片数量
    var piece_text: String?,
    var userinfo: BaseUserModel?
) : Parcelable {

    /**
     * 对局结果 1为失败 2为成功 3为平局
     */
    enum class ResultType(val value: Int) {
        LOSER(1),
        WIN(2),
        DOGFALL(3)
    }

    /**
     * Each nullable Int starts with a flag. A flag of 0 yields null and consumes no value; any
     * other flag means the next int is the value. For example, a rank of 5 arrives as 1 then 5,
     * and a null rank arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0)
                null
            else
                parcel.readInt()
        },
        parcel.readString(),
        parcel.readParcelable(GameResultItemModel::class.java.classLoader)
    )


    /**
     * The order here must mirror the Parcel constructor exactly, because a skipped or swapped
     * write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rank?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        score?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        is_win?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        piece?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(piece_text)
        parcel.writeParcelable(userinfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the CREATOR field when unparceling, and it delegates to the
     * Parcel constructor.
     */
    class Creator : Parcelable.Creator<GameResultItemModel> {
        override fun createFromParcel(parcel: Parcel): GameResultItemModel {
            return GameResultItemModel(parcel)
        }

        override fun newArray(size: Int): Array<GameResultItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameResultItemModel> = Creator()
    }
}
