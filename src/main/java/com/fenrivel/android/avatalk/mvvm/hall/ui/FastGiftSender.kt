/*
 * Sends a quick gift by id. The gift config is loaded once into the caller's ObjectRef and the
 * matching model is looked up. An open combo window then receives a simulated click; otherwise the
 * gift is selected and one is sent.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import com.fenrivel.android.avatalk.model.config.GiftConfig
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftModel
import com.fenrivel.android.avatalk.mvvm.hall.model.FastGiftInfo
import kotlin.jvm.internal.Ref

//连击窗口显示中，调用窗口的点击方法
//否则，设置礼物数据后直接送礼
suspend fun HallFragment.sendFastGift(
    tmpGiftConfig: Ref.ObjectRef<GiftConfig?>,
    fastGift: FastGiftInfo,
) {
    // The ref caches the config across calls; getGiftConfig runs only while it is null.
    if (tmpGiftConfig.element == null) {
        tmpGiftConfig.element = getGiftConfig()
    }
    val giftConfig = tmpGiftConfig.element?.let {
        it.config
    }
    if (giftConfig.isNullOrEmpty()) {
        return
    }
    // lastOrNull picks the last entry with this id, and giftInfo is null when none matches.
    val giftInfo: GiftModel? = giftConfig.lastOrNull {
        it.giftId == fastGift.gift_id
    }
    mGiftViewModel.currentGiftTabId = -1
    showGiftDialogType = null
    giftSendBatterType = "快速送礼"
    if (binding.groupComboView.visibility == View.VISIBLE) {
        //窗口显示中
        if (mGiftViewModel.checkGiftModel?.getGiftID() != giftInfo?.getGiftID()) {
            //非当前礼物，先重置window
            resetComboView()
            mGiftViewModel.checkGiftModel = giftInfo
            createGiftIconBim()
        }
        binding.comboView.mockComboClick()
    } else {
        //窗口未显示
        mGiftViewModel.checkGiftModel = giftInfo
        createGiftIconBim()

        mGiftViewModel.sendGifts(hallBaseViewModel.getHallId(), 1)
    }
}
