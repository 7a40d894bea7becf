/*
 * Pairs an optional CommentBaseModel with typed text and carries both through a Parcel, writing
 * the model first and the string second, then reading them back in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

data class CommentInputModel(var comment: CommentBaseModel? = null, var content: String = "") :
    Parcelable {
    /**
     * A null comment is written and read back as null, but content must be non-null in the parcel
     * or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CommentInputModel::class.java.classLoader),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(comment, flags)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentInputModel> {
        override fun createFromParcel(parcel: Parcel): CommentInputModel {
            return CommentInputModel(parcel)
        }

        override fun newArray(size: Int): Array<CommentInputModel?> {
            return arrayOfNulls(size)
        }
    }


}
