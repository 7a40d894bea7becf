/*
 * Holds a nullable list of ranked users plus a separate me entry; open for subclassing.
 */
package com.fenrivel.android.model_library.model.rank

open class RankUserListModel (
    val users: List<RankUserModel>? = null,
    val me: RankUserModel? = null,
)
