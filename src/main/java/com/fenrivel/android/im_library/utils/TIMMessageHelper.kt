/*
 * Handles custom IM messages from the game background notice account. onUserInfoMessage reads type
 * and action from the payload. For type "user" it refreshes the profile from the server, or
 * updates wallet or VIP state through userInfoManager. onUploadLog asks LogManager to upload a log
 * file. Messages from other senders, and payloads that do not parse, are ignored.
 */
package com.fenrivel.android.im_library.utils

import com.fenrivel.android.avatalk.base.ext.logi
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.logger_library.LogManager
import com.fenrivel.android.model_library.model.AppActionModel
import com.fenrivel.android.model_library.model.tim.TimEmptyDataModel
import com.fenrivel.android.model_library.model.tim.VipMsgModel
import com.fenrivel.android.model_library.model.tim.WalletMsgModel
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TIMMessageHelper {
    private const val TAG = "TIMMessageHelper"

    fun onUserInfoMessage(v2TIMMessage: V2TIMMessage?) {
        // A null message also returns here. After this check v2TIMMessage is smart-cast to
        // non-null.
        if (v2TIMMessage?.sender != WeIMManager.InitManager.GAME_BACKGROUND_NOTICE_ID) {
            return
        }

        val data = v2TIMMessage.customElem?.data
        // This first parse uses an empty data type only to read type and action. Each action
        // re-parses the same data with its own type.
        val model: CustomMsgModel<TimEmptyDataModel>? =
            JsonUtils.fromResultJson(data, CustomMsgModel::class.java, TimEmptyDataModel::class.java) as CustomMsgModel<TimEmptyDataModel>?
        "onUserInfoMessage: $model".logi(TAG)

        if (model == null) {
            return
        }

        Objects.toString(model)

        try {
            if (model.type == "user") {
                when (model.action) {
                    "update_profile" -> {
                        "tim update_profile".logi(TAG)
                        // Runs on a new IO coroutine tied to no lifecycle, so this method returns
                        // without waiting. Errors thrown inside it are not caught by the try
                        // below.
                        CoroutineScope(Dispatchers.IO).launch {
                            userInfoManager().getUserInfoByServer()
                        }
                    }

                    "update_wallet" -> {
                        // Re-parse the payload with the wallet data type
                        val walletMsgModel = JsonUtils.fromResultJson(
                            data, CustomMsgModel::class.java, WalletMsgModel::class.java
                        ) as CustomMsgModel<WalletMsgModel>
                        walletMsgModel.data?.let { walletModel ->
                            walletModel.toString().logi(TAG)
                            // Only one balance is set per message, and -1L fills the other slot.
                            // For example, a gold_coin piece of 50 calls updateGoldAndDiamond(50,
                            // -1). Other currencies and a null piece change nothing.
                            if (walletModel.currency == "gold_coin") {
                                walletModel.piece?.let { userInfoManager().updateGoldAndDiamond(it, -1L) }
                            } else if (walletModel.currency == "ticket") {
                                walletModel.piece?.let { userInfoManager().updateGoldAndDiamond(-1L, it) }
                            }
                        }
                    }

                    "update_vip" -> {
                        // Re-parse the payload with the vip data type
                        val vipMsgModel = JsonUtils.fromResultJson(
                            data, CustomMsgModel::class.java, VipMsgModel::class.java
                        ) as CustomMsgModel<VipMsgModel>
                        vipMsgModel.data?.let { vipModel ->
                            vipModel.toString().logi(TAG)

                            // The return inside the inline let exits onUserInfoMessage when either
                            // vip or its expiry time is null.
                            val vip = vipModel.vip ?: return
                            val vipTime = vipModel.vip_expire_time ?: return
                            "tim updateVip".logi(TAG)
                            userInfoManager().updateVip(vip, vipTime)
                        }
                    }

                    "update_user_level" -> {
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures from the re-parses, including casting a null result, and from the
            // updates. They are only logged.
            LogUtils.e("onNewMessage $e")
        }
    }

    fun onUploadLog(v2TIMMessage: V2TIMMessage?) {
        if (v2TIMMessage?.sender != WeIMManager.InitManager.GAME_BACKGROUND_NOTICE_ID) {
            return
        }

        // Uses the same sender filter and parse as above, with AppActionModel as the data type.
        val model: CustomMsgModel<AppActionModel>? = JsonUtils.fromResultJson(
            v2TIMMessage.customElem?.data, CustomMsgModel::class.java, AppActionModel::class.java
        ) as CustomMsgModel<AppActionModel>?
        "onUploadLog: $model".logi(TAG)
        if (model == null) {
            return
        }

        Objects.toString(model)
        // The match is exact and case-sensitive. A null data type skips the upload.
        if (model.type == "APP" && model.action == "UPLOAD_LOG") {
            val type = model.data?.type
            type?.let {
                LogManager.INSTANCE.uploadLogFile(type)
            }

        }
    }
}
