/*
 * Response wrapping a nullable list of badges, each with all-nullable fields, including an untyped
 * ext list.
 */
package com.fenrivel.android.model_library.model.mine

data class BadgeStatusResponseModel(
    val badge_status: List<Badge>?
) {
    data class Badge(
        val scene: String?,
        val display: Int?,
        val version: Int?,
        val count: Int?,
        val type: Int?,
        val ext: List<Any>?,
        val icon: String?
    ) {
        /**
         * Named Int codes HIDE, RED_POINT, COUNT and ICON, numbered 0 through 3.
         */
        companion object {
            const val HIDE = 0
            const val RED_POINT = 1
            const val COUNT = 2
            const val ICON = 3
        }
    }
}
