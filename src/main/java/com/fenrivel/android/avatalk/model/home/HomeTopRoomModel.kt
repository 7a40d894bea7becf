/*
 * Immutable data naming a room's URL, its host user and member users.
 */
package com.fenrivel.android.avatalk.model.home

import com.fenrivel.android.avatalk.model.UserInfo

data class HomeTopRoomModel(val roomUrl: String, val host: UserInfo, val members: List<UserInfo>)
