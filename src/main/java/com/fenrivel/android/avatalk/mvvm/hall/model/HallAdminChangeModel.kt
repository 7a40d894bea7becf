package com.fenrivel.android.avatalk.mvvm.hall.model

/**
 * Data of the RTM message that a hall admin was set or removed: whose role changed and the new
 * role (HallBaseViewModel resets the user's own role from it).
 */
data class HallAdminChangeModel(
    var uid: String? = null,
    var role: String? = null
)
