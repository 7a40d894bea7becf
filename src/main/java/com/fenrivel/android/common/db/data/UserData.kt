package com.fenrivel.android.common.db.data

import com.fenrivel.android.model_library.model.ProductsInfo
import com.fenrivel.android.model_library.model.login.TestModel
import com.fenrivel.android.model_library.model.login.UserInterest

/**
 * 其他用户信息
 */
data class UserData(val uid: String,
                    val nickname: String? = "",
                    val gender: String? = "",
                    val age: Int = 0,
                    val headimg_w48_url: String? = "",
                    val constellation: String? = "",
                    var grade: String? = "",
                    val avatar_url: String? = "",
                    val tests: TestModel? = null,
                    val relation: String? = "",
                    val interest: List<UserInterest>? = null,
                    var birthday: String? = "",
                    var follow_status: String? = "",
                    var products: ProductsInfo? = null
                   )
