package com.fenrivel.android.avatalk.model.gift

/**
 * 礼物列表model
 */
data class GiftListModel (
    var list: List<GiftAllInfo>?
)
