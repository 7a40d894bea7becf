/*
 * Relative endpoint paths for MedalService; they must stay const to be usable as annotation
 * arguments, and they resolve against the Retrofit base URL.
 */
package com.fenrivel.android.avatalk.mvvm.medal.domain

object MedalUrlConstant {

    /**
     *描述: 佩戴勋章
     */
    const val MEDAL_WEAR = "user/medal/wear"

    /**
     *描述: 我的勋章
     */
    const val MEDAL_GETWALL = "user/medal/getwall"

    const val MEDAL_RANKING = "user/medal/ranking"

    /**
     *描述: 打赏、佩戴记录
     */
    const val MEDAL_GETUSERINFO = "user/medal/getuserinfo"

    const val MEDAL_TIPS = "user/medal/tips"

    const val MEDAL_PREUSEREXP = "user/medal/preuserexp"
}
