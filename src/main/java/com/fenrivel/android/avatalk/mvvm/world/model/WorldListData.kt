/*
 * Parcelable page result holding a show_type, optional feed and user lists, an is_more flag that
 * defaults to 1, and a total_data count.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcelable

import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.model.UserInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorldListData(
    var show_type: String? = "",
    var feedlist: List<FeedData>? = null,
    var userlist: List<UserInfo>? = null,
    var is_more: Int = 1,
    var total_data: Int = 0
) : Parcelable {

    //是否有草稿箱
    fun hasDraft(): Boolean {
        // Any positive total_data counts as true; zero or a negative value gives false.
        return total_data > 0
    }
}
