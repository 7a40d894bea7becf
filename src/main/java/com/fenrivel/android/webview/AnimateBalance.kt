/*
 * After a one-second pause, rolls the user menu balance text to balance.
 */
package com.fenrivel.android.webview

import kotlinx.coroutines.delay

suspend fun animateBalance(activity: BaseGameWebViewActivity, balance: Long) {
    delay(1000)
    activity.binding.layoutUserMenu.tvBalanceValue.startRollingAnimation(balance)
}
