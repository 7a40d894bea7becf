/*
 * Defines a paged list of feed messages that can be passed between Android components as a
 * Parcelable. Each nested bean writes its fields in a fixed order, and its CREATOR reads them back
 * in exactly that order. A null nested object is stored as an int flag of 0. A present one is
 * stored as 1 followed by its own fields written inline. The reader checks each flag and then
 * calls the matching CREATOR directly, so any change to a write order must be mirrored in the
 * paired read.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.UserInfo

/**
 * On an unparcelled copy, a null message_list stays null and an empty list stays empty, because
 * the parcel format keeps the two apart.
 */
data class FeedMessageList(
    var page: Int = 0,
    var is_more: Int = 1, // 0无更多，1有更多
    var message_count: Int = 0,
    var message_list: MutableList<MessageInfoBean>? = null // 未读的新消息
) : Parcelable {

    /**
     * The three ints go first, in declaration order, which is the order createFromParcel reads
     * them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(is_more)
        parcel.writeInt(message_count)
        // presence flag, then size, then each item
        val list = message_list
        // For example, a null list writes just 0, while a two-item list writes 1, then 2, then
        // both items' fields back to back.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                // Items are written inline with no class name, so the reader must know they are
                // MessageInfoBean and call its CREATOR itself.
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     *  <p>  未读的新消息列表
     */
    data class MessageInfoBean(
        var message_id: String? = "",
        var message_type: String? = "",
        var message_body: MessageBodyBean? = null,
        var created_time: String? = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null, and readString returns null for it, so null strings
            // survive the round trip even though the defaults are empty strings.
            parcel.writeString(message_id)
            parcel.writeString(message_type)
            val body = message_body
            if (body == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                body.writeToParcel(parcel, flags)
            }
            // This field comes after the body's fields, so it is also read after the body in
            // createFromParcel.
            parcel.writeString(created_time)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MessageInfoBean> {
            override fun createFromParcel(parcel: Parcel): MessageInfoBean {
                // Kotlin evaluates these arguments left to right, which is what keeps the reads in
                // the same order as the writes.
                return MessageInfoBean(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MessageBodyBean.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MessageInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     *  <p> 消息体
     */
    data class MessageBodyBean(
        var action_type: String? = "",
        var type: String? = "",
        var feed: FeedInfoBean? = null,
        var thumb_user: UserInfo? = null,
        var comment_user: UserInfo? = null,
        var comment: WorldCommentData.WorldCommentInfo?= null,
    ) : Parcelable {

        /**
         * feed and comment use the flag-plus-inline scheme. thumb_user and comment_user go through
         * writeParcelable, which records the object's class and handles null on its own.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action_type)
            parcel.writeString(type)
            val feedInfo = feed
            if (feedInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                feedInfo.writeToParcel(parcel, flags)
            }
            parcel.writeParcelable(thumb_user, flags)
            parcel.writeParcelable(comment_user, flags)
            val commentInfo = comment
            if (commentInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                commentInfo.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MessageBodyBean> {
            override fun createFromParcel(parcel: Parcel): MessageBodyBean {
                return MessageBodyBean(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else FeedInfoBean.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(MessageBodyBean::class.java.classLoader),
                    parcel.readParcelable(MessageBodyBean::class.java.classLoader),
                    if (parcel.readInt() != 0) WorldCommentData.WorldCommentInfo.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<MessageBodyBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     *  <p> 关联的feed信息
     */
    data class FeedInfoBean(
        var fid: String? = "",
        var image: String? = "",
        var summary: String? = "",
        var background_url: String? = ""
    ) : Parcelable {

        /**
         * This bean has no nested objects, so it writes only four strings, read back in the same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fid)
            parcel.writeString(image)
            parcel.writeString(summary)
            parcel.writeString(background_url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FeedInfoBean> {
            override fun createFromParcel(parcel: Parcel): FeedInfoBean {
                return FeedInfoBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FeedInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<FeedMessageList> {
        override fun createFromParcel(parcel: Parcel): FeedMessageList {
            val page = parcel.readInt()
            val isMore = parcel.readInt()
            val messageCount = parcel.readInt()
            val list: MutableList<MessageInfoBean>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the stored count.
                list = ArrayList(size)
                var i = 0
                // The loop reads exactly size items, each consuming its own fields from the
                // parcel, so a size of 2 reads two beans back to back.
                while (i != size) {
                    list.add(MessageInfoBean.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return FeedMessageList(page, isMore, messageCount, list)
        }

        override fun newArray(size: Int): Array<FeedMessageList?> {
            return arrayOfNulls(size)
        }
    }
}
