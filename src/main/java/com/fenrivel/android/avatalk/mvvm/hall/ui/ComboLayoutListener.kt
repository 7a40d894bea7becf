/*
 * Wires the combo gift view after the first layout pass, once its bounds are known. Five callbacks
 * are registered on comboView. The first blocks a click when the coin check fails or a send error
 * is pending. The next two play confetti and an SVGA animation for each click. Another sends the
 * gifts. The last one runs when the combo window hides: it reports one event per receiver and
 * restores the normal chat layout.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.github.jinatonic.confetti.CommonConfetti
import com.fenrivel.android.avatalk.base.utils.ToastUtil

class ComboLayoutListener (val fragment: HallFragment, val giftNum : Int?): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // These are the confetti origin coordinates. For example, right 300 and width 100 give cx
        // 250; cy likewise subtracts half the width from bottom.
        val cx: Int =
            fragment.binding.comboView.right - fragment.binding.comboView.getWidth() / 2
        val cy: Int =
            fragment.binding.comboView.bottom - fragment.binding.comboView.getWidth() / 2
        // The listener removes itself here, so this wiring runs on the first layout pass only and
        // not on every later relayout.
        fragment.binding.comboView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        giftNum?.let {
            fragment.binding.comboView.bindComboCount(it)
        }
        fragment.binding.comboView.bindComboListener(
            //点击事件拦截器
            onClickIntercept@{ _: Int? ->
                if (fragment.mGiftViewModel.observerGoldCoinCheck.value == true) {
                    fragment.toRecharge("送礼")
                    return@onClickIntercept false
                }
                if (fragment.sendGiftError.isNotEmpty()) {
                    ToastUtil.showSnackLongMessage(fragment.binding.root, fragment.sendGiftError)
                    return@onClickIntercept false
                }
                true
            },
            //点击立即回调
            onClick@{ comboCount: Int ->
                val giftIconBimap = fragment.giftIconBim ?: return@onClick
                fragment.batterCount = comboCount
                fragment.clickCount++
                fragment.binding.comboView.bindTextView(comboCount)
                val realContainer: ViewGroup = fragment.binding.canvasContainer as ViewGroup
                val builder = CommonConfetti.explosion(
                    realContainer,
                    cx,
                    cy,
                    giftIconBimap
                )
                builder.oneShot()
            },
            //计数回调
            onCount@{ _: Int ->
                val giftIconBimap = fragment.giftIconBim ?: return@onCount
                val comboSvgaView = fragment.binding.comboSvgaView
                comboSvgaView.startSvga(giftIconBimap)
            },
            //窗口隐藏时的回调
            {
                val endTime = System.currentTimeMillis()
                val diffTime = endTime - fragment.giftBatterStartDuration
                // Events are reported only when both a checked gift and receivers exist, one per
                // receiver uid; a null giftNum is reported as 1.
                fragment.mGiftViewModel.checkGiftModel?.let { checkModel ->
                    fragment.mGiftViewModel.receiverUid?.forEach {
                        val lastCurrentGiftTabId = fragment.mGiftViewModel.currentGiftTabId
                        val lastGiftID = checkModel.getGiftID() ?: ""
                        val lastGiftPrice = checkModel.getGiftPrice()?.toDouble() ?: 0.0
                        val lastSendCount = giftNum ?: 1
                        val lastSendBatterID = it
                        // A clickCount of 0 reports 1; otherwise one is added, so 3 clicks report
                        // 4.
                        val lastBatterCount = if (fragment.clickCount==0) 1 else fragment.clickCount + 1
                        fragment.uploadEvent(
                            lastCurrentGiftTabId, lastGiftID,
                            lastGiftPrice, lastSendCount,
                            lastSendBatterID, lastBatterCount, diffTime
                        )
                    }
                }
                fragment.binding.comboView.bindTextView(null)
                // Hiding the group and leaving combo mode restores the chat layout; then the saved
                // gift dialog type is shown again.
                fragment.binding.groupComboView.visibility = View.GONE
                fragment.binding.chatMessageLayout
                    .setComboMode(false)
                fragment.showDialogType(fragment.showGiftDialogType)
            },
            //回调接口，开始告诉用户正在调发送逻辑
            { _: Int ->
                giftNum?.let {
                    // Sends giftNum gifts in the current hall; a null giftNum sends nothing.
                    fragment.mGiftViewModel.sendGifts(fragment.hallBaseViewModel.getHallId(),
                        it)
                }
            }
        )
    }

}
