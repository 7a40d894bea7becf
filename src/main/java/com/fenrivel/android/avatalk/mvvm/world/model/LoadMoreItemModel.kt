/*
 * A placeholder row in a comment list that belongs to the comment parentCid. It holds an
 * observable expand/fold state for data binding plus a page number. As a CommentEntity it reports
 * item type 2 and an empty comment ID.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableField

data class LoadMoreItemModel(
    var parentCid: String = "",
    var loadMoreStatus: ObservableField<Int> = ObservableField(0),
    var page: Int = 0
) : Parcelable, CommentEntity {
    companion object {
        const val EXPEND = 0
        const val FOLD = 1

        @JvmField
        val CREATOR: Parcelable.Creator<LoadMoreItemModel> = object : Parcelable.Creator<LoadMoreItemModel> {
            override fun createFromParcel(parcel: Parcel): LoadMoreItemModel {
                // The observable field is written with writeSerializable, so it is restored with
                // readSerializable and cast back.
                return LoadMoreItemModel(
                    parcel.readString()!!,
                    parcel.readSerializable() as ObservableField<Int>,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LoadMoreItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val itemType: Int get() {
        return 2
    }


    override fun getParentCommentID(): String {
        return parentCid
    }

    override fun getCommentID(): String {
        return ""
    }

    /**
     * When more results are available this sets EXPEND (0); when none remain it sets FOLD (1).
     * ObservableField.set notifies observers when the value changes.
     */
    fun updateStatus(hasMore: Boolean) {
        loadMoreStatus.set(if (hasMore) EXPEND else FOLD)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentCid)
        parcel.writeSerializable(loadMoreStatus)
        parcel.writeInt(page)
    }

}
