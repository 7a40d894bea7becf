/*
 * Holds one feed post as a Room row in the feed_data table and lets it be passed between Android
 * components as a Parcelable. Fields marked @Ignore (translation state, user info, selection and
 * detail flags) exist only in memory and in parcels, not in the table. A parcel is written by
 * writeToParcel and read back by the private Parcel constructor, so both must list the fields in
 * the same order with the same 0/1 presence flags. CREATOR hands that constructor to the
 * framework. copyFrom and copyCountsFrom refresh an existing instance in place from a newer copy,
 * and the count getters clamp negative values to zero.
 */
package com.fenrivel.android.avatalk.db.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fenrivel.android.avatalk.base.config.BaseConstants
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.world.model.BackgroundInfo
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTag
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.mvvm.world.model.RecommendInfo
import kotlinx.parcelize.parcelableCreator

@Entity(tableName = "feed_data")
data class FeedData(
    @PrimaryKey
    var fid: String = "",
    var score: Long? = 0,
    var uid: String? = "",
    var feed_type: String? = "",
    var show_type: String? = "",
    var content: String? = "",
    var language: String? = "",
    var images: List<String>? = null,
    var created: String? = "",
    var created_time: Long? = 0,
    var views: Int = 0,
    var is_thumbs: Int = 0,
    var thumbs_count: Int = 0,
    var comments_count: Int = 0,
    var background: BackgroundInfo? = null,
    var tags: List<FeedTag>? = null,
    var topic_list: List<FeedTopicTag>? = null,
    var recommend_info: RecommendInfo? = null,
    var category: String? = null,
    var oss_path: String? = null,
    var image_infos: List<ImageInfoItem>? = null,
    var image_stint: Int = 0,
    var rich_content: String? = null,//动态富文本
    var share_content: String? = null,//分享文本
    @Ignore var translation_status: Int = 0,
    @Ignore var translation_content: String? = "",//翻译内容
    @Ignore var translation_rich_status: Int = 0,
    @Ignore var translation_rich_content: String? = "",
    @Ignore var userinfo: UserInfo? = null,
    @Ignore var isChecked: Boolean = false,
    @Ignore var isFeedDetail: Boolean? = false
) : Parcelable {

    // Nullable values and lists are written with a leading 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<BackgroundInfo>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // A present list is written as its size followed by each element, so the size is read
            // first to know how many elements to decode. The same pattern is used for topic_list
            // and image_infos.
            val size = parcel.readInt()
            ArrayList<FeedTag>(size).apply { repeat(size) { add(FeedTag.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<FeedTopicTag>(size).apply { repeat(size) { add(FeedTopicTag.CREATOR.createFromParcel(parcel)) } }
        },
        if (parcel.readInt() == 0) null else RecommendInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Read after category and oss_path, matching the write order at that point.
            val size = parcel.readInt()
            ArrayList<ImageInfoItem>(size).apply { repeat(size) { add(ImageInfoItem.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(FeedData::class.java.classLoader),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Plain setter for is_thumbs that gives callers a method to call instead of assigning the
     * property directly.
     */
    fun setIs_thumbs(is_thumbs: Int) {
        this.is_thumbs = is_thumbs
    }

    fun copyFrom(mFeedData: FeedData?) {
        mFeedData?.let {
            score = it.score
            uid = it.uid
            feed_type = it.feed_type
            show_type = it.show_type
            content = it.content
            language = it.language
            images = it.images
            created = it.created
            views = it.views
            is_thumbs = it.is_thumbs
            thumbs_count = it.thumbs_count
            comments_count = it.comments_count
            background = it.background
            tags = it.tags
            topic_list = it.topic_list
            recommend_info = it.recommend_info
            created_time = it.created_time
        }
    }

    /**
     * Refreshes only the like and comment totals; null input leaves both unchanged.
     */
    fun copyCountsFrom(mFeedData: FeedData?) {
        mFeedData?.let {
            thumbs_count = it.thumbs_count
            comments_count = it.comments_count
        }
    }

    /**
     * Builds the rich-text address by prefixing BaseConstants.baseUrl to oss_path. A null, empty
     * or whitespace-only path gives null instead of a bare base URL.
     */
    fun getRichTextUrl(): String? {
        return if (oss_path.isNullOrBlank()) null else BaseConstants.baseUrl + oss_path;
    }

    /**
     * Clamps the value for display: a stored thumbs_count of -3 returns 0, while 12 returns 12.
     */
    fun getThumbsCount(): Int {
        return if (thumbs_count < 0) 0 else thumbs_count
    }

    /**
     * Same clamping as getThumbsCount, applied to comments_count.
     */
    fun getCommentsCount(): Int {
        return if (comments_count < 0) 0 else comments_count
    }

    /**
     * Field order here must match the private Parcel constructor exactly. Nullable Longs, objects,
     * lists and the nullable Boolean are preceded by 1 when present and 0 when null, and the
     * reader uses that flag to decide whether to read a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fid)
        if (score == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(score!!)
        }
        parcel.writeString(uid)
        parcel.writeString(feed_type)
        parcel.writeString(show_type)
        parcel.writeString(content)
        parcel.writeString(language)
        parcel.writeStringList(images)
        parcel.writeString(created)
        if (created_time == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(created_time!!)
        }
        parcel.writeInt(views)
        parcel.writeInt(is_thumbs)
        parcel.writeInt(thumbs_count)
        parcel.writeInt(comments_count)
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            background!!.writeToParcel(parcel, flags)
        }
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags!!.size)
            tags!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (topic_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topic_list!!.size)
            topic_list!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (recommend_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recommend_info!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(category)
        parcel.writeString(oss_path)
        if (image_infos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image_infos!!.size)
            image_infos!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(image_stint)
        parcel.writeString(rich_content)//动态富文本
        parcel.writeString(share_content)
        parcel.writeInt(translation_status)
        parcel.writeString(translation_content)//翻译内容
        parcel.writeInt(translation_rich_status)
        parcel.writeString(translation_rich_content)
        // writeParcelable records the object's class, so the reader can rebuild it using
        // FeedData's class loader. A null userinfo is written as a null marker.
        parcel.writeParcelable(userinfo as Parcelable?, flags)
        parcel.writeInt(if (isChecked) 1 else 0)
        // Keeps three states: 0 for null, or 1 followed by 1 for true and 0 for false.
        if (isFeedDetail == null) parcel.writeInt(0)else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFeedDetail!!) 1 else 0)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FeedData> {
        override fun createFromParcel(parcel: Parcel): FeedData {
            return FeedData(parcel)
        }

        override fun newArray(size: Int): Array<FeedData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedData> = Creator()
    }


}
