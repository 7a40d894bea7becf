/*
 * Updates the cached user's wallet or VIP state when an instant-messaging message arrives from one
 * fixed sender. onUserInfoMessage checks the sender first. It then parses the custom element's
 * data once, with an empty payload type, to read type and action. For type "user" it parses the
 * same data again with the payload model that the action needs and passes the values to
 * userInfoManager(). Unknown types or actions do nothing, and exceptions raised inside the try
 * block are logged, not rethrown.
 */
package com.fenrivel.android.weco_game.tim

import com.fenrivel.android.avatalk.base.config.ImRTMConfig
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.logi
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.model_library.model.tim.TimEmptyDataModel
import com.fenrivel.android.model_library.model.tim.VipMsgModel
import com.fenrivel.android.model_library.model.tim.WalletMsgModel
import com.tencent.imsdk.v2.V2TIMMessage

object TIMMessageHelper {
    private const val TAG = "TIMMessageHelper"
    fun onUserInfoMessage(timMessage: V2TIMMessage?) {
        // Only messages whose sender equals the game notice ID go on; every other message returns
        // here.
        if (timMessage?.sender != ImRTMConfig.GAME_BACKGROUND_NOTICE_ID) {
            return
        }
        val data = timMessage?.customElem?.data
        // This first pass reads only the envelope (type and action), with an empty payload model,
        // so the same data string is parsed again below with the payload class the action needs.
        val jsonMsg = JsonUtils.fromResultJson(
            data,
            CustomMsgModel::class.java, TimEmptyDataModel::class.java
        )
        "onUserInfoMessage: $jsonMsg".logi(TAG)
        // A null parse result ends the method without touching user state.
        if (jsonMsg == null) return
        jsonMsg.toString()
        try {
            if (jsonMsg.type == "user") {
                when (jsonMsg.action) {
                    "update_wallet" -> {
                        val json = JsonUtils.fromResultJson(
                            data,
                            CustomMsgModel::class.java,
                            WalletMsgModel::class.java
                        ) as CustomMsgModel<WalletMsgModel>
                        json.data?.let {
                            it.toString().logd(TAG)
                            // The currency decides which of the two arguments carries piece, and
                            // the other argument gets -1. Any other currency, or a null piece,
                            // changes nothing.
                            if (it.currency == "gold_coin") {
                                it.piece?.let { it1 ->
                                    userInfoManager().updateGoldAndDiamond(it1, -1)
                                }
                            } else if (it.currency == "ticket") {
                                it.piece?.let {
                                    userInfoManager().updateGoldAndDiamond(-1, it)
                                }
                            }

                        }
                    }

                    "update_vip" -> {
                        val json = JsonUtils.fromResultJson(
                            data,
                            CustomMsgModel::class.java,
                            VipMsgModel::class.java
                        ) as CustomMsgModel<VipMsgModel>
                        json.data?.let {
                            it.toString().logd(TAG)
                            // Both fields must be present before updateVip runs; a message
                            // carrying only one of them is ignored.
                            if (it.vip != null && it.vip_expire_time != null) {
                                "tim updateVip".logd("VIP_LOG")
                                userInfoManager().apply {
                                    updateVip(it.vip!!, it.vip_expire_time!!)
                                }
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This catches errors from the typed second parse and from the updates; the first
            // parse above sits outside the try.
            LogUtils.e("onNewMessage $e")
        }
    }
}
