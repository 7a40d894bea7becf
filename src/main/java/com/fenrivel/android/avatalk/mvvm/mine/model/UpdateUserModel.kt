package com.fenrivel.android.avatalk.mvvm.mine.model

/**
 * 用户个性资料更新接口请求参数
 */
data class UpdateUserModel(
    var birthday: String? = "",
    var nickname: String? = "",
    var location: String? = ""
)
