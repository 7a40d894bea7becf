/*
 * Groups a board list, a my_ranking entry and a notice string, and flattens them into a Parcel.
 * Each nullable part is written behind a 1 or 0 presence flag so the Creator can rebuild null as
 * null. Each nested entry goes through TribeRankItemModel's own parcel code.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Tribe rank data model.
 */
data class TribeRankModel(var board: List<TribeRankItemModel>? = null,
                          var my_ranking: TribeRankItemModel? = null,
                          var notice: String = "") : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TribeRankModel> = Creator()
    }

    class Creator : Parcelable.Creator<TribeRankModel> {
        override fun createFromParcel(parcel: Parcel) = TribeRankModel(
            with(parcel) {
                // A leading 0 marks a null list, otherwise the item count follows
                if (readInt() == 0) null else readInt().let { count ->
                    ArrayList<TribeRankItemModel>(count).apply {
                        (0 until count).forEach {
                            // Here this@with is the Parcel, not the list being filled, so each
                            // item keeps reading from the shared read position.
                            add(TribeRankItemModel.CREATOR.createFromParcel(this@with))
                        }
                    }
                }
            },
            with(parcel) {
                // A flag of 0 leaves my_ranking null, and otherwise one item is read.
                if (readInt() == 0) null else TribeRankItemModel.CREATOR.createFromParcel(this)
            },
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TribeRankModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For board, a two-item list writes 1, 2, item, item, and null writes only 0. An empty
        // list writes 1, 0 and comes back as an empty list, not null.
        board?.also {
            writeInt(1)
            writeInt(it.size)
            it.forEach { item -> item.writeToParcel(this, flags) }
        } ?: writeInt(0)
        my_ranking?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeString(notice)
    }
}
