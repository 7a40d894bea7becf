/*
 * Holds one user's profile, with nested test, interest and product models, and carries no Room
 * annotations.
 */
package com.fenrivel.android.avatalk.db.data

import com.fenrivel.android.avatalk.model.ProductsInfo
import com.fenrivel.android.avatalk.model.TestModel
import com.fenrivel.android.avatalk.model.UserInterest

/**
 * Only uid is required; other strings default to empty, age to 0 and models to null.
 */
data class UserData (
    val uid: String,
    val nickname: String? = "",
    val gender: String? = "",
    val age: Int = 0,
    val headimg_w48_url: String? = "",
    val constellation: String? = "",
    var grade:String? = "",
    val avatar_url: String? = "",
    val tests: TestModel? = null,
    val relation:String? = "",
    val interest: List<UserInterest>? = null,
    var birthday: String? = "",
    var follow_status:String? = "",
    var products: ProductsInfo? = null
)
