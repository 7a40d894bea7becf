/*
 * Row item for a multi-type list adapter; itemType selects the row's layout, and the other fields
 * carry the games, users or ranking data that row shows.
 */
package com.fenrivel.android.model_library.model.rank

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenrivel.android.model_library.model.home.Game

/**
 * Every field except itemType is mutable and may stay null.
 */
class TopPlayersMultiItemBean (override val itemType: Int,
                               var gameList: List<Game>? = null,
                               var userList: ArrayList<RankUserModel>? = null,
                               var userModel: RankUserModel? = null,
                               var dataVersion : Long? = null,
                               var myRankUserInfo : RankUserModel? = null): MultiItemEntity {

}
