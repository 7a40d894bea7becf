package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogH5GameOptionsBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.GameOptionListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 游戏列表弹窗: the H5 games of the game config list; a tap closes the dialog and hands the game
 * to onItemClickListener.
 */
class H5GameListDialog : AvatalkBaseDialog<Nothing>() {

    var onItemClickListener: ((GameData) -> Unit)? = null

    private val mGameViewModel: ChatRoomGameViewModel by viewModel()

    private val binding by FragmentViewBinding(DialogH5GameOptionsBinding::class.java, this)

    private val gameList = ObservableArrayList<GameData>()

    override fun resourceId(): Int = R.layout.dialog_h5_game_options

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = DisplayUtils.getWindowWidth(activity)
            gravity = Gravity.BOTTOM
            dimAmount = 0f
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        binding.gameRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.gameRecycler.adapter =
            GameOptionListAdapter(gameList, HallBaseViewModel.getHallBaseViewModel()).apply {
                onItemClick = {
                    dismiss()
                    onItemClickListener?.invoke(it)
                }
            }
    }

    override fun initEvent() {
        binding.cancel.clickWithTrigger { dismiss() }
    }

    override fun initData() {
        mGameViewModel.requestH5GameConfig()
    }

    override fun initObserve() {
        super.initObserve()
        mGameViewModel.gameListResultLiveData.observe(this) {
            if (it.isSuccess) {
                gameList.clear()
                gameList.addAll(it.response?.list.orEmpty().filter { g -> g.is_show })
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }
    }
}
