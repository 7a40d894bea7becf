/*
 * Carries a Parcelable list of recommended friends, each a RecommendFriendModel that also extends
 * BaseHeadImgModel by returning its uid and headimg_w48_url. The outer model writes a presence
 * flag, a size and each friend in turn. Its Parcel constructor reads them back in that order
 * through RecommendFriendModel.CREATOR. Each friend parcels its six fields in declaration order:
 * five strings, then products.
 */
package com.fenrivel.android.avatalk.model.home

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.BaseHeadImgModel
import com.fenrivel.android.avatalk.model.ProductsInfo

data class HomeRecommendFriendModel(var userlist: List<RecommendFriendModel>? = null) : Parcelable {
    data class RecommendFriendModel(
            var uid: String = "",
            var nickname: String = "",
            var headimg_w48_url: String? = null,
            var follow_status: String? = null,
            var recommend_score: String? = "99%",
            var products: ProductsInfo? = null
    ) : BaseHeadImgModel(), Parcelable {

        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(RecommendFriendModel::class.java.classLoader))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uid)
            parcel.writeString(nickname)
            parcel.writeString(headimg_w48_url)
            parcel.writeString(follow_status)
            parcel.writeString(recommend_score)
            parcel.writeParcelable(products, flags)
        }

        override fun getUserId(): String {
            return uid
        }

        override fun getDefaultImgUrl(): String? {
            return headimg_w48_url
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RecommendFriendModel> {
            override fun createFromParcel(parcel: Parcel): RecommendFriendModel {
                return RecommendFriendModel(parcel)
            }

            override fun newArray(size: Int): Array<RecommendFriendModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Presence flag (0 = null), then size and items
    constructor(parcel: Parcel) : this(
            parcel.run {
                val flag = readInt()
                takeIf { flag != 0 }
                        ?.let {
                            val size = readInt()
                            mutableListOf<RecommendFriendModel>().apply {
                                for (i in 0 until size) {
                                    add(RecommendFriendModel.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userlist?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each friend is written directly, with no class name or per-item flag. The reading
            // side mirrors this by calling RecommendFriendModel.CREATOR once per counted item.
            it.forEach { recommendFriendModel ->
                recommendFriendModel.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeRecommendFriendModel> {
        override fun createFromParcel(parcel: Parcel): HomeRecommendFriendModel {
            return HomeRecommendFriendModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeRecommendFriendModel?> {
            return arrayOfNulls(size)
        }
    }
}
