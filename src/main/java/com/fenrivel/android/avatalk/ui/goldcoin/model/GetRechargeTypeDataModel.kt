/*
 * Holds the recharge setup: a message, an optional list of recharge types, a web page URL and a
 * zip URL and file name. The URL helpers append `type` and/or `uid` query parameters to `h5_url`.
 * They pick `&` when `h5_url` already contains `?`, and `?` otherwise. Parcelling writes and reads
 * the fields in one fixed order, so `writeToParcel` and the parcel constructor must change
 * together.
 */
package com.fenrivel.android.avatalk.ui.goldcoin.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.user.UserInfoManager

import java.util.ArrayList

/**
 * 充值数据
 */
data class GetRechargeTypeDataModel(
    var inside_msg: String? = "",
    var list: MutableList<RechargeTypeModel>? = null,
    var h5_url: String? = "",
    var zip_url: String? = "",
    var file_name: String? = "recharge",
) : Parcelable {
    /**
     * Example: with `h5_url` "pay?a=1", type "T" and uid "U", this gives "pay?a=1&type=T&uid=U";
     * with "pay" it gives "pay?type=T&uid=U".
     */
    fun getH5Url(type: String): String {
        return if (h5_url?.contains("?") == true) {
            h5_url + "&type=" + type + "&uid=" + UserInfoManager.getInstance().getUid()
        } else {
            h5_url + "?type=" + type + "&uid=" + UserInfoManager.getInstance().getUid()
        }
    }

    fun getH5UrlNoType(): String {
        return if (h5_url?.contains("?") == true){
            h5_url + "&uid=" + UserInfoManager.getInstance().getUid()
        } else {
            h5_url + "?uid=" + UserInfoManager.getInstance().getUid()
        }
    }

    /**
     * Returns only the query suffix, not the base URL, still choosing the separator by whether
     * `h5_url` has a `?`.
     */
    fun getH5Params(type: String): String {
        return if (h5_url?.contains("?") == true) {
            "&type=" + type + "&uid=" + UserInfoManager.getInstance().getUid()
        } else {
            "?type=" + type + "&uid=" + UserInfoManager.getInstance().getUid()
        }
    }

    fun getH5NoTypeParams(): String {
        return if (h5_url?.contains("?") == true) {
            "&uid=" + UserInfoManager.getInstance().getUid()
        } else {
            "?uid=" + UserInfoManager.getInstance().getUid()
        }
    }

    /**
     * Reads in the order `writeToParcel` writes. An int of 0 means a null list; otherwise a count
     * follows, then that many `RechargeTypeModel` records decoded in sequence.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<RechargeTypeModel>().apply {
            addAll(ArrayList(List(parcel.readInt()) { RechargeTypeModel.createFromParcel(parcel) }))
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inside_msg)
        // The list is written as a presence flag (0 or 1), then its size, then each element's own
        // fields, which is the layout the parcel constructor expects.
        list.let {
            if (it == null){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (tmp in it) {
                    tmp.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(h5_url)
        parcel.writeString(zip_url)
        parcel.writeString(file_name)
    }

    /**
     * Lets Android rebuild instances from a parcel through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GetRechargeTypeDataModel> {
        override fun createFromParcel(parcel: Parcel): GetRechargeTypeDataModel {
            return GetRechargeTypeDataModel(parcel)
        }

        override fun newArray(size: Int): Array<GetRechargeTypeDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
