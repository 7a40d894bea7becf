/*
 * Holds relative H5 page paths under the wegame folder, whatever the flavor; they carry no scheme
 * or host.
 */
package com.fenrivel.android.model_library.constans

/**
 * RECHARGE_H5 has a literal {type} token in its query; it is not a String.format specifier, so it
 * stays unchanged unless replaced by text substitution.
 */
object H5UrlConstants {

    // 服务条款
    const val SERVICE_AGREEMENT = "wegame/TOS/tos.html"

    // 隐私协议
    const val PRIVACY_POLICY = "wegame/TOS/privacy.html"

    // 删除帐户
    const val DELETE_ACCOUNT = "wegame/deleteAccount/index.html"

    // 用户等级规则
    const val GAME_LEVEL_RULES = "wegame/activity/userLevelRules/index.html"

    // 邀请好友
    const val INVITATION_FRIENDS = "wegame/activity/invitation/index.html"

    //兑换码
    const val REDEEM_CODE = "wegame/activity/redeemCode/index.html"

    //充值页
    const val RECHARGE_H5 = "wegame/recharge/index.html?default={type}"

    //通行证页面
    const val PASS_CARD = "wegame/activity/pass/index.html"

    //vip开通协议
    const val VIP_SUBSCRIBE = "wegame/activity/VIP/index.html"
}
