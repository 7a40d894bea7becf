/*
 * Bundles one ranking page: the board list, the viewer's own row, a page link and a time mode.
 * Nested models are written by calling their writeToParcel directly, not writeParcelable, and
 * CREATOR reads them back through their own createFromParcel. Both sides must therefore walk the
 * same sequence of presence flags, sizes and fields.
 */
package com.fenrivel.android.avatalk.mvvm.rank.model

import android.os.Parcel
import android.os.Parcelable

class RankResponseModel(
    var board: List<RankBoardModel>?,
    var my_ranking: MyRankModel?,
    var h5_url :String?,
    var time_mode:String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the list and the ranking are present
        val boardList = board
        if (boardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count follows the flag so the reader knows how many entries to pull; an empty
            // list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(boardList.size)
            for (item in boardList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val myRanking = my_ranking
        if (myRanking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myRanking.writeToParcel(parcel, flags)
        }
        parcel.writeString(h5_url)
        parcel.writeString(time_mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankResponseModel> {
        override fun createFromParcel(parcel: Parcel): RankResponseModel {
            var mboard: List<RankBoardModel>? = null
            if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                mboard = mutableListOf()
                for (i in 0 until length) {
                    val item = RankBoardModel.createFromParcel(parcel)
                    mboard.add(item)
                }
            }
            var rankingModel: MyRankModel? = null
            if (parcel.readInt() != 0) {
                rankingModel = MyRankModel.createFromParcel(parcel)
            }
            // Both strings are read only after the nested blocks, because that is where
            // writeToParcel placed them.
            return RankResponseModel(
                mboard,
                rankingModel,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RankResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
