/*
 * Describes one topic (id, name, description, rank, images and count figures) and flattens it into
 * a Parcel. Nested Background and NumberUnit values are written inline rather than as tagged
 * Parcelables. writeToParcel and the parcel constructor must agree on the same field sequence,
 * because the reader consumes ints and strings positionally. The CREATOR rebuilds an instance by
 * reading that sequence back.
 */
package com.fenrivel.android.avatalk.mvvm.topic.model

import android.os.Parcel
import android.os.Parcelable

data class TopicInfoModel(
    var topic_id: Int? = 0,
    var topic_name: String? = "",
    var background: Background? = null,
    var desc: String? = "",
    var icon: Background? = null,
    var views: NumberUnit? = null,
    var participator_count: NumberUnit? = null,
    var feed_count: NumberUnit? = null,
    var thumbs: NumberUnit? = null,
    var rank: Int? = 0,
) : Parcelable {

    // Each nullable field is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the compiler smart-cast it to a non-null
        // Int for writeInt.
        val topicId = topic_id
        if (topicId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topicId)
        }
        // The two string fields get no flag, because writeString stores null itself and readString
        // returns it.
        parcel.writeString(topic_name)
        val background = background
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Calling writeToParcel directly stores no class name, so the reader must call
            // Background.CREATOR itself, which the constructor does.
            background.writeToParcel(parcel, flags)
        }
        parcel.writeString(desc)
        val icon = icon
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        val views = views
        if (views == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each present NumberUnit adds two strings after its flag.
            views.writeToParcel(parcel, flags)
        }
        val participatorCount = participator_count
        if (participatorCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            participatorCount.writeToParcel(parcel, flags)
        }
        val feedCount = feed_count
        if (feedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feedCount.writeToParcel(parcel, flags)
        }
        val thumbs = thumbs
        if (thumbs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbs.writeToParcel(parcel, flags)
        }
        val rank = rank
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Rank is the last entry, so any new field must be appended after it in both writer
            // and reader.
            parcel.writeInt(rank)
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, which is what makes each flag read come
     * before its value. For example, topic_id 7 with everything else null reads as flag 1, then 7,
     * a null name, background flag 0, a null desc, and then six 0 flags.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Background.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Background.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NumberUnit.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NumberUnit.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NumberUnit.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NumberUnit.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name when unparceling a TopicInfoModel.
     */
    companion object CREATOR : Parcelable.Creator<TopicInfoModel> {
        override fun createFromParcel(parcel: Parcel): TopicInfoModel {
            return TopicInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<TopicInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
