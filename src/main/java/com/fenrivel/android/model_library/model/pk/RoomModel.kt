/*
 * Plain, non-Parcelable holder of status, match id, room and rule.
 */
package com.fenrivel.android.model_library.model.pk

import com.fenrivel.android.model_library.model.home.MatchRule

class RoomModel(
    val status: Long?,
    val match_id: String?,
    val room: GameMatchingInfo?,
    val rule: MatchRule?
)
