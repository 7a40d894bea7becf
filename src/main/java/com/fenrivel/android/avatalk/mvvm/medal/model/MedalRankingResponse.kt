/*
 * Carries a medal ranking result through an Android Parcel: a flag value, the caller's own entry
 * and a list of ranked OwnModel entries. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order, because the reader takes ints back by position.
 */
package com.fenrivel.android.avatalk.mvvm.medal.model

import android.os.Parcel
import android.os.Parcelable

data class MedalRankingResponse(
    var is_more: Int?,
    var own: OwnModel?,
    var rang_king: MutableList<OwnModel>?
):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each nullable field gets a presence int first: 0 for null, or 1 followed by the value,
        // which the reader tests before reading.
        if (is_more == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(is_more!!)
        }
        if (own == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The entry is written inline with no class header, so the reader must call
            // OwnModel.CREATOR directly rather than readParcelable.
            own!!.writeToParcel(this, flags)
        }
        if (rang_king == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count goes before the entries so the reader can size the MutableList; two
            // entries write 1, 2, then two OwnModel blocks.
            writeInt(rang_king!!.size)
            rang_king!!.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalRankingResponse> = object : Parcelable.Creator<MedalRankingResponse> {
            override fun createFromParcel(source: Parcel): MedalRankingResponse = with(source) {
                MedalRankingResponse(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else OwnModel.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else MutableList(readInt()) { OwnModel.CREATOR.createFromParcel(this) }
                )
            }

            override fun newArray(size: Int): Array<MedalRankingResponse?> = arrayOfNulls(size)
        }
    }
}
