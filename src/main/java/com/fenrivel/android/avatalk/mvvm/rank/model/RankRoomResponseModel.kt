/*
 * Carries a ranking board, the caller's own ranking and a time mode, and flattens them into a
 * Parcel and back so the response can pass between Android components.
 */
package com.fenrivel.android.avatalk.mvvm.rank.model

import android.os.Parcel
import android.os.Parcelable

class RankRoomResponseModel(
	var board: List<RankRoomBoardModel>? = null,
	var my_ranking: MyRankRoomModel? = null,
	var time_mode: String? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable object is preceded by a 0 or 1 flag, so the parcel constructor must read
		// the same flags and fields in this exact order.
		if (board == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(board!!.size)
			for (board in board!!) {
				parcel.writeParcelable(board, flags)
			}
		}
		if (my_ranking == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Written inline without a class marker, so reading must call MyRankRoomModel.CREATOR
			// directly rather than readParcelable.
			my_ranking!!.writeToParcel(parcel, flags)
		}
		parcel.writeString(time_mode)
	}

	override fun describeContents(): Int {
		return 0
	}

	@Suppress("UNCHECKED_CAST")
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else kotlin.run {
			val list = mutableListOf<RankRoomBoardModel?>()
			repeat(parcel.readInt()) {
				list += parcel.readParcelable<RankRoomBoardModel>(RankRoomResponseModel::class.java.classLoader)
			}
			// The cast is unchecked, so the element nullability is not verified at runtime.
			list as List<RankRoomBoardModel>
		},
		if (parcel.readInt() != 0) MyRankRoomModel.CREATOR.createFromParcel(parcel) else null,
		parcel.readString()
	)

	companion object CREATOR : Parcelable.Creator<RankRoomResponseModel> {
		override fun createFromParcel(parcel: Parcel): RankRoomResponseModel {
			return RankRoomResponseModel(parcel)
		}

		override fun newArray(size: Int): Array<RankRoomResponseModel?> {
			return arrayOfNulls(size)
		}
	}

}
