/*
 * Integer codes for purchase kinds: consumable, non-consumable and subscription.
 */
package com.fenrivel.android.pay.model

object PriceType {
    const val consumable = 0 // 消耗
    const val non_consumable = 1 // 非消耗
    const val auto_renewable = 2 // 订阅
}
