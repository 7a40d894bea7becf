/*
 * Shows a centered dialog with a game's loading background and language-specific text image, and
 * listens to a shared download-progress event to advance a progress bar and motion animation. When
 * the progress for the matching game reaches 100, the dialog closes itself. The scale button
 * shrinks the dialog to an invisible, non-focusable point and posts the helper's current game to
 * the shared view model. A signal on that model's max LiveData restores the normal size. mGameData
 * must be set before the dialog shows, because the images and the progress matching all read it.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.game

import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.dialog.KotlinBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.DialogGameDownLoadLayoutBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GameDownLoadFragment : KotlinBaseDialog<Nothing>() {
    val binding by FragmentViewBinding(DialogGameDownLoadLayoutBinding::class.java, this)
    var mGameData :GameData? =null
    /**
     * Holds the original window flags, captured on the first minimize only, so that repeated
     * minimizes don't overwrite them with FLAG_NOT_FOCUSABLE. maxDialog restores and clears it.
     */
    private var mSavedFlags: Int? = null
    val mGameViewModel by sharedViewModel<ChatRoomGameViewModel>()
    override fun resourceId(): Int = R.layout.dialog_game_down_load_layout

    override fun initView() {
        val window = dialog?.window
        // The width is 95% of the display width, so a 1080-pixel display gives 1026. With no
        // window it falls back to 0.
        val dWidth = (window?.windowManager?.defaultDisplay?.width ?: 0) * 0.95
        window?.attributes?.width = dWidth.toInt()
        window?.attributes?.height = DisplayUtils.dp2px(162f)
        window?.setGravity(Gravity.CENTER)
        GlideUtil.loadBigImage(context,mGameData?.loading_url, imageView = binding.gameBg)
    }

    override fun initEvent() {
        binding.icScale.clickWithTrigger {
            minDialog()
            mGameViewModel.minDialogLiveData.postValue(RoomGameHelper.instance.mCurGame)
        }
    }

    override fun initData() {
        mGameData?.let { data ->
            GlideUtil.loadBigImage(context,data.loading_url, imageView = binding.gameBg)
            // English selects the en text image, and any other language uses the ar image.
            if (LanguageUtil.getInstance().isEnglish) {
                GlideUtil.loadSmallImage(context,data.loading_txt_en_url,
                    imageView = binding.gameTextTip)
            } else {
                GlideUtil.loadSmallImage(context,data.loading_txt_ar_url,
                    imageView = binding.gameTextTip)
            }

        }
    }

    override fun initObserve() {
        WecoEventViewModel.getInstance().downLoadProgressEvent?.observe(this, {
            mGameData?.let {  data ->
                if (data.gameid == it.tag){
                    binding.pbLoading?.progress = it.progress
                    // The motion layout takes a fraction, so a progress of 40 becomes 0.4.
                    binding.motionLayout?.progress = it.progress/100.toFloat()
                    if (it.progress == 100){
                        dismiss()
                    }
                }
            }
        })

        mGameViewModel.maxDialogLiveData?.observe(this,{
            maxDialog()
        })

    }

    // Hides the dialog by shrinking it to a transparent, non-focusable point.
    private fun minDialog() {
        val window = dialog?.window
        window?.attributes?.width = DisplayUtils.dp2px(0.5f)
        window?.attributes?.height = DisplayUtils.dp2px(0.5f)
        window?.attributes?.alpha = 0f
        if (mSavedFlags == null) mSavedFlags = window?.attributes?.flags
        window?.attributes?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        window?.attributes?.x = 0
        window?.attributes?.y = 0
        onStart()
    }

    fun maxDialog() {
        val window = dialog?.window
        val dWidth = (window?.windowManager?.defaultDisplay?.width ?: 0) * 0.95
        window?.attributes?.width = dWidth.toInt()
        window?.attributes?.height = DisplayUtils.dp2px(162f)
        window?.setGravity(Gravity.CENTER)
        window?.attributes?.alpha = 1f
        // Flags are restored only if a minimize saved them. The saved value is then cleared so the
        // next minimize captures fresh flags.
        mSavedFlags?.let { window?.attributes?.flags = it }
        mSavedFlags = null
        onStart()
    }

    override fun viewModelClass(): Nothing? = null
}
