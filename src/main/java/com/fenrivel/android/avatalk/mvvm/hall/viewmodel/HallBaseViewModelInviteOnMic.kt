/*
 * Shows the invite-to-mic dialog for a user and, on acceptance, requests taking the mic with the
 * invite's token.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.model.InviteOnMicModel

/** 显示邀请上麦弹框 */
internal fun HallBaseViewModel.showInviteOnMic(baseUser: BaseUserModel, inviteOnMicRtmModel: PartyRtmModel<InviteOnMicModel>?) {
    // A null model, data or token makes the callback do nothing; otherwise the chosen speaker mute
    // flag is passed along.
    HallGlobalManager.instance.showInviteOnMicDialog(baseUser, { isSpeakerMute ->
        inviteOnMicRtmModel?.data?.token?.let { httpHallSetMicUp(it, isSpeakerMute) }
    })
}
