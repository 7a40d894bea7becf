/*
 * Carries the home screen's banner list and billboard data and turns them into an Android Parcel
 * and back. Values that Parcel cannot mark as null by itself get an int flag first: 0 for null, 1
 * for present. Lists are written as a count followed by their items. Each Creator reads back the
 * exact sequence its writeToParcel writes, in the same order. The outer writer and reader call
 * into BillBoardModel in the middle of the stream, so both pairs must be changed together.
 */
package com.fenrivel.android.avatalk.model.home

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.mvvm.home.model.OnlineUser

//后台接口
data class HomeBannerNoticeNewModel(
    var banners : List<BannerModel>?  = null,
    var billborad : BillBoardModel? = null
): Parcelable {

    //公告栏
    data class BillBoardModel(
        var user_rank : List<String>? = null,
        var hall_rank : List<String>? = null,
        var user_rank_index : String? = null,
        var game_online : String? = null,
        var user_rank_relative : Int? = null,
        var user_rank_list : List<List<OnlineUser>?>? = null
    ): Parcelable {

        //可空字段先写入0/1标记
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The two string lists and two strings use Parcel's own null encoding, so they need no
            // flag; createFromParcel reads them back in this order.
            parcel.writeStringList(user_rank)
            parcel.writeStringList(hall_rank)
            parcel.writeString(user_rank_index)
            parcel.writeString(game_online)
            if (user_rank_relative == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The !! is needed because a mutable property cannot be smart-cast; the null check
                // just above guards it.
                parcel.writeInt(user_rank_relative!!)
            }
            if (user_rank_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, [[a, b], null] writes 1 and 2, then 1, 2, a, b for the first inner
                // list, then 0 for the null one.
                parcel.writeInt(user_rank_list!!.size)
                for (list in user_rank_list!!) {
                    if (list == null) {
                        parcel.writeInt(0)
                        continue
                    }
                    parcel.writeInt(1)
                    parcel.writeInt(list.size)
                    for (user in list) {
                        // Each user writes its own fields, so the reader must call
                        // OnlineUser.CREATOR exactly userCount times to stay aligned.
                        user.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        /**
         * Zero means these objects hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<BillBoardModel> {
            override fun createFromParcel(parcel: Parcel): BillBoardModel {
                val userRank = parcel.createStringArrayList()
                val hallRank = parcel.createStringArrayList()
                val userRankIndex = parcel.readString()
                val gameOnline = parcel.readString()
                // The readInt in the condition takes the flag, and only a flag other than 0 lets
                // the second readInt take the value.
                val userRankRelative = if (parcel.readInt() == 0) null else parcel.readInt()
                val userRankList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The size only sets the initial capacity; entries are added one at a time.
                    val tempList = ArrayList<List<OnlineUser>?>(size)
                    for (i in 0 until size) {
                        if (parcel.readInt() == 0) {
                            tempList.add(null)
                        } else {
                            val userCount = parcel.readInt()
                            val users = ArrayList<OnlineUser>(userCount)
                            for (j in 0 until userCount) {
                                users.add(OnlineUser.CREATOR.createFromParcel(parcel))
                            }
                            tempList.add(users)
                        }
                    }
                    tempList
                }
                return BillBoardModel(userRank, hallRank, userRankIndex, gameOnline, userRankRelative, userRankList)
            }

            override fun newArray(size: Int): Array<BillBoardModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillBoardModel> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banners!!.size)
            for (banner in banners!!) {
                // Banners go through Java serialization, so BannerModel must be Serializable, and
                // reading them back yields untyped objects.
                parcel.writeSerializable(banner)
            }
        }
        if (billborad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billborad!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomeBannerNoticeNewModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HomeBannerNoticeNewModel {
            var banners = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tempBanners = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    tempBanners.add(parcel.readSerializable())
                }
                // This cast does not check the element type, so a wrong element would only fail
                // when it is used.
                tempBanners as List<BannerModel>
            }
            val billborad = if (parcel.readInt() == 0) {
                null
            } else {
                // The billboard's fields follow its flag directly, so this call must come after
                // every banner has been read.
                BillBoardModel.CREATOR.createFromParcel(parcel)
            }
            return HomeBannerNoticeNewModel(banners, billborad)
        }

        override fun newArray(size: Int): Array<HomeBannerNoticeNewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeBannerNoticeNewModel> = Creator()
    }
}
