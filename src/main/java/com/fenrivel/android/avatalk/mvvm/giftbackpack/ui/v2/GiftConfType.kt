/*
 * Item view type codes that GiftAdapterV2 compares against itemViewType.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

object GiftConfType {
    const val NORMAL = 0
    const val BAG = 1
    const val PROPS = 2

}
