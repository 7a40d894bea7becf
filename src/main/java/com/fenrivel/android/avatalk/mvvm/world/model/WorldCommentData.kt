/*
 * Holds one page of world comments plus each comment's fields, both parcelled by hand.
 * WorldCommentData writes page, is_more and comments_count, then a 0/1 presence marker for the
 * list, then its size and each WorldCommentInfo in turn. WorldCommentInfo uses the same marker
 * scheme for its nullable numbers. Readers take values strictly in written order, so any field
 * added, removed or moved must change in writeToParcel and createFromParcel together.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.model.UserInfo

data class WorldCommentData(
    var page : Int = 1,
    var is_more: Int = 1,
    var comments_count: String? = "",
    var comments: MutableList<WorldCommentInfo>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(is_more)
        parcel.writeString(comments_count)
        // A null list writes only the marker 0 and reads back as null. An empty list writes 1 then
        // 0 and reads back as an empty list, so null and empty stay distinct.
        if (comments == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.comments!!.size)
            comments?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorldCommentData> {
        override fun createFromParcel(parcel: Parcel): WorldCommentData {
            // Kotlin evaluates these arguments left to right, matching the write order.
            // MutableList(n) reads the size first, then calls createFromParcel n times.
            return WorldCommentData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else MutableList(parcel.readInt()) { WorldCommentInfo.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<WorldCommentData?> {
            return arrayOfNulls(size)
        }
    }


    data class WorldCommentInfo(
        var cid: String? = "",
        var fid: String? = "",
        var content: String? = "",
        var language: String? = "",
        var is_owner: Int? = 0,
        var created: String? = "",
        var created_time: Long? = 0,
        var comment_owner_info: UserInfo? = null,
        var reply_owner_info: UserInfo? = null,
        var comments_count: Int? = 0,
        var first_cid: String = "",
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cid)
            parcel.writeString(fid)
            parcel.writeString(content)
            parcel.writeString(language)
            // A nullable Int becomes a marker plus a value. For example, is_owner = 1 writes 1, 1,
            // while null writes only 0.
            if (is_owner==null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(is_owner!!)
            }

            parcel.writeString(created)
            if (created_time==null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(created_time!!)
            }
            // writeParcelable also handles a null user, so the reader needs a classloader to
            // rebuild UserInfo.
            parcel.writeParcelable(comment_owner_info, flags)
            parcel.writeParcelable(reply_owner_info, flags)
            if (comments_count==null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(comments_count!!)
            }
            // first_cid is non-null, so this string is never null and the reader's !! holds for
            // parcels written here.
            parcel.writeString(first_cid)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WorldCommentInfo> {
            override fun createFromParcel(parcel: Parcel): WorldCommentInfo {
                // The order must mirror writeToParcel. Each "== 0" check consumes the presence
                // marker before the optional value is read.
                return WorldCommentInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() ==  0) null else  parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() ==  0) null else  parcel.readLong(),
                    parcel.readParcelable(WorldCommentInfo::class.java.classLoader),
                    parcel.readParcelable(WorldCommentInfo::class.java.classLoader),
                    if (parcel.readInt() ==  0) null else  parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WorldCommentInfo?> {
                return arrayOfNulls(size)
            }
        }


    }
}
