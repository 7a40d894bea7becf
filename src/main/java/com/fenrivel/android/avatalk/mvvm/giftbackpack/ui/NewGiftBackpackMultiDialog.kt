/*
 * Multi-receiver form of the gift backpack dialog. It shows the multi header and passes the member
 * list to both the view model and the header.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View
import com.fenrivel.android.avatalk.model.party.ChatRoomMember

class NewGiftBackpackMultiDialog(private var chatRoomMembers: List<ChatRoomMember>? = null,
                                 partyId: String? = "",
                                 fromScene: String) :
        NewGiftBackpackBaseDialog(fromScene, partyId) {
    override fun initView() {
        super.initView()
        with(binding) {
            giftBagMultiHeader.visibility = View.VISIBLE
            giftBagSingleHeader.visibility = View.INVISIBLE
        }
    }

    override fun initData() {
        super.initData()
        // A null member list leaves the view model and the header untouched.
        chatRoomMembers?.let {
            mViewModel.receiverUserInfo = it
            binding.giftBagMultiHeader.bindData(it)
        }
    }

    /**
     * The list is rebuilt on every call, so it reflects the current isCheck flags. For example,
     * three members with two checked give two uids in list order. It is empty when there are no
     * members or none are checked.
     */
    override fun getReceiverUid(): List<String> {
        val receiverUid = ArrayList<String>()
        receiverUid.clear()
        chatRoomMembers?.let {
            for (chatRoomMember in it) {
                if (chatRoomMember.isCheck) {
                    receiverUid.add(chatRoomMember.uid)
                }
            }
        }
        return receiverUid
    }


}
