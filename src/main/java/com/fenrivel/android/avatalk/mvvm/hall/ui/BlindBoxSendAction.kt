/*
 * When the sent gift carries blind-box info with a gift id, calls delCombo for that id on the
 * fragment's gift view model, passing false.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel

class BlindBoxSendAction(
    private val sendGiftModel: GiftSendModel,
    private val fragment: HallFragment
) : () -> Unit {
    override fun invoke() {
        val blindboxInfo = sendGiftModel.blindbox_info ?: return
        fragment.mGiftViewModel.delCombo(blindboxInfo.gift_id ?: return, false)
    }
}
