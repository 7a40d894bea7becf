/*
 * Request carrying a uid and a scene, both required non-null strings.
 */
package com.fenrivel.android.model_library.model.mine

data class BadgeClickRequestModel(
    val uid: String,
    val scene: String
)
