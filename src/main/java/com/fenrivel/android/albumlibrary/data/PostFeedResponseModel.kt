/*
 * Result of posting a feed, parceled by hand: writeToParcel lays fields down in constructor order
 * and createFromParcel reads them back in that same order, so an added field must go in both at
 * matching positions. Images are nested through FeedImageModel's own parceling.
 */
package com.fenrivel.android.albumlibrary.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @className PostFeedResponseModel
 *
 * @description response of posting a feed
 */
@Keep
data class PostFeedResponseModel(
    val filter_status: Int,
    val fid: String,
    val feed_status: Int,
    val image_list: List<FeedImageModel>? = null,
    val filter_keywords: List<String>? = null,
    val filter_tips: String,
    var draft:Boolean=false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filter_status)
        dest.writeString(fid)
        dest.writeInt(feed_status)
        // A 0/1 presence flag keeps null apart from empty; two images write 1, 2, then each
        // image's md5, url, status.
        if(image_list==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(image_list.size)
            image_list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // writeStringList also encodes null, which createStringArrayList returns as null.
        dest.writeStringList(filter_keywords)


        dest.writeString(filter_tips)
        // Stored as an int; any nonzero value reads back true.
        dest.writeInt(if(draft)1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PostFeedResponseModel> {
        override fun createFromParcel(parcel: Parcel): PostFeedResponseModel {
            val filter_status=parcel.readInt()
            val fid= parcel.readString()
            val feed_status=parcel.readInt()
            val image_list=if(parcel.readInt()==0)null else{
                val size=parcel.readInt()
                ArrayList<FeedImageModel>(size).apply {
                    repeat(size) {
                        this.add(FeedImageModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val filter_keywords=parcel.createStringArrayList()
            val filter_tips=parcel.readString()
            val draft=parcel.readInt()!=0
            // fid and filter_tips were written from non-null fields, so the !! checks pass on a
            // parcel made by writeToParcel.
            return PostFeedResponseModel(filter_status,fid!!,feed_status,image_list,filter_keywords,filter_tips!!,draft)
        }

        override fun newArray(size: Int): Array<PostFeedResponseModel?> {
            return arrayOfNulls(size)
        }
    }

}
