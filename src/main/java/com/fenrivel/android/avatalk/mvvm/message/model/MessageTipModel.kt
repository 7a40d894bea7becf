package com.fenrivel.android.avatalk.mvvm.message.model

import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import kotlinx.parcelize.Parcelize

/**
 * 消息会话提醒model
 */
@Parcelize
data class MessageTipModel(
//    文案内容
    val content: String,
    val contentWeb3: String = "",//web3提醒文案
    val sender: BaseUserModel? = null,
    val receiver: BaseUserModel? = null,
//    对应（提醒文案的）弹窗样式，参考MessageTipModelEnum枚举
    val type: String = MessageTipModelEnum.MessageTipNone.value
) : Parcelable
