/*
 * Click callback for a layout that ignores its argument and routes to gold-coin recharge with a
 * fixed label.
 */
package com.fenrivel.android.game_pk.home.ui

import android.widget.LinearLayout
import com.fenrivel.android.game_common.router.RouterCenter

internal val RechargeClickListener: (LinearLayout) -> Unit = { RouterCenter.goldCoinRecharge("\u7ade\u6280\u4e2d\u5fc3+") }
