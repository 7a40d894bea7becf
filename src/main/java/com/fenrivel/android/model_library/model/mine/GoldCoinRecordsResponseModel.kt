/*
 * Response with a nullable list of coin record items and a non-null is_more flag.
 */
package com.fenrivel.android.model_library.model.mine

data class GoldCoinRecordsResponseModel(
    val list: List<Item>?,
    val is_more: Boolean
) {
    /**
     * Every field is nullable, and create_time is the only one declared var.
     */
    data class Item(
        val id: String?,
        val piece: String?,
        val desc: String?,
        val surplus: String?,
        var create_time: Long?
    )
}
