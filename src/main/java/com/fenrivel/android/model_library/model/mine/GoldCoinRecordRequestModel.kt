/*
 * Gold coin record query; page and offset_id are var, so one instance can be updated between
 * requests.
 */
package com.fenrivel.android.model_library.model.mine

data class GoldCoinRecordRequestModel(
    val uid: String,
    var page: Int,
    val sceen_size: Int,
    var offset_id: String?
)
