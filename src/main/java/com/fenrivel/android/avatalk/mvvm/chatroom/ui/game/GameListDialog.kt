/*
 * A full-width dialog pinned to the bottom of the screen that lists games from the shared
 * ChatRoomGameViewModel. It binds the view model to the layout and asks it to load the local game
 * list. It closes when cancel is tapped or when the view model's game-click LiveData emits.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.game

import android.view.Gravity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogPartyCommonOptionsBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GameListDialog : AvatalkBaseDialog<Nothing>() {
    private val binding by FragmentViewBinding(DialogPartyCommonOptionsBinding::class.java, this)
    /**
     * Koin scopes this view model to the host activity, so the host observes the same game-click
     * events this dialog triggers.
     */
    private val mViewModel by sharedViewModel<ChatRoomGameViewModel>()

    override fun resourceId(): Int = R.layout.dialog_party_common_options

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        val settings = dialog?.window?.attributes
        settings?.width = DisplayUtils.getWindowWidth(activity)
        settings?.gravity = Gravity.BOTTOM
        // A dim amount of zero leaves the screen behind the sheet fully visible.
        settings?.dimAmount = 0f

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)

        binding.vm = mViewModel
    }

    override fun initEvent() {
        // 点击取消
        binding.dialogCancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun initData() {
        mViewModel.getLocalGameList()
    }

    override fun initObserve() {
        super.initObserve()

        // 选择游戏,dismiss
        mViewModel.gameClickLiveData?.observe(this, {
            dismiss()
        })
    }
}
