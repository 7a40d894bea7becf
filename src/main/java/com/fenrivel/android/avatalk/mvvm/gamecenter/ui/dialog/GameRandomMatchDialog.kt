package com.fenrivel.android.avatalk.mvvm.gamecenter.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogGameRandomMatchBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameMatchInfo
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 游戏匹配--随机匹配中弹窗: stays while the server looks for a partner for gameMatchInfo (the
 * match's end, found or not, is GameMatchManager's). Closing it cancels the match and tells the
 * close listener.
 */
class GameRandomMatchDialog(var gameMatchInfo: GameMatchInfo?) : AvatalkBaseDialog<Nothing>() {
    private val binding: DialogGameRandomMatchBinding by FragmentViewBinding(DialogGameRandomMatchBinding::class.java, this)
    private val gameViewModel: GameCenterViewModel by viewModel() //游戏Model
    private var onDialogCloseListener: (() -> Unit)? = null //关闭匹配回调

    fun setOnDialogCloseListener(listener: () -> Unit) {
        onDialogCloseListener = listener
    }

    override fun resourceId(): Int {
        return R.layout.dialog_game_random_match
    }

    override fun initView() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the close button ends the wait from this side.
        isCancelable = false
    }

    override fun initData() {}

    override fun initEvent() {
        binding.close.clickWithTrigger {//关闭
            gameViewModel.cancelGameMatch()
            onDialogCloseListener?.invoke()
            dismiss()
        }
    }

    override fun viewModelClass(): Nothing? {
        return null
    }
}
