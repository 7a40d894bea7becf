/*
 * Names five head kinds, each with a fixed lowercase string value.
 */
package com.fenrivel.android.avatalk.base.model

enum class NFTHeadType(val value:String) {
    DEFAULT("default"),
    NFT("nft"),
    CUSTOM("custom"),
    WECOLAND("wecoland"),
    MALL("mall"),
}
