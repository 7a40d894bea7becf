/*
 * Shows the chat-room music player as a full-width bottom sheet and routes its clicks to
 * MusicPlayViewModel or the shared MusicPlayManager. initData requests the play list. The result
 * comes back through musicListResultLiveData and is fed into the view model. musicPlayLiveData
 * then refreshes the list and starts the current track. Most play actions need the user to hold a
 * mic seat, checked through HallBaseViewModel, and a refused action is only logged.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.music

import android.view.Gravity

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogMusicPlayNewBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.ui.music.MusicModel
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MusicPlayDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Hall-wide view model that supplies the hall id for analytics and the mic-seat check before
     * playback.
     */
    private val hallBaseViewModel : HallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    /**
     * Resolved through Koin on first access, which happens in initView when it is bound to the
     * layout.
     */
    private val mViewModel: MusicPlayViewModel by lazy {
        getViewModel(MusicPlayViewModel::class)
    }

    override fun viewModelClass() = null

    private val binding by FragmentViewBinding(DialogMusicPlayNewBinding::class.java, this)

    override fun resourceId() = R.layout.dialog_music_play_new

    /**
     * Window attributes are set here so the sheet spans the full window width and sits at the
     * bottom of the screen.
     */
    override fun initView() {
        dialog?.window?.attributes?.apply {
            this.width = DisplayUtils.getWindowWidth(activity)
            this.gravity = Gravity.BOTTOM
            this.dimAmount = 0.0f // 不使周围变暗
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        // The layout is bound to the view model and the item-click handler, so taps on list rows
        // go to MusicPlayItemClick.
        binding.vm = mViewModel
        binding.itemClick = MusicPlayItemClick()
        mViewModel.initPlayStatus()
    }

    override fun initEvent() {
        binding.musicList.adapter
        binding.cancel.clickWithTrigger {
            dismiss()
        }

        // The start event is recorded whenever the status is not PLAY, before the mic check, so it
        // is logged even when playing is then refused.
        binding.Play.clickWithTrigger {
            if (MusicPlayManager.instance.mMusicPlayStatus!= MusicPlayStatus.PLAY) {
                ThinkDataManager.getInstance()
                    .onEvent("game_music_start_event", mapOf("chatroom_id" to hallBaseViewModel.getHallId()))
            }
            // Refuses only when the user is off mic and music is not already playing. Off mic with
            // status PAUSE just logs, while off mic with status PLAY still reaches play().
            if (!hallBaseViewModel.mySelfOnMic() && MusicPlayManager.instance.mMusicPlayStatus != MusicPlayStatus.PLAY) {
                "play 当前不在麦位, 无法播放".logd("MusicPlayManager")
            } else {
                mViewModel.play()
            }
        }

        // Prev and Next, unlike Play, require a mic seat in every play status.
        binding.Prev.clickWithTrigger {
            if (hallBaseViewModel.mySelfOnMic()) {
                mViewModel.playPrev()
            } else {
                "play 当前不在麦位, 无法播放".logd("MusicPlayManager")
            }
        }

        binding.Next.clickWithTrigger {
            if (hallBaseViewModel.mySelfOnMic()) {
                mViewModel.playNext()
            } else {
                "play 当前不在麦位, 无法播放".logd("MusicPlayManager")
            }
        }

        binding.MusicSettingBar.setPowClick {
            showExitDialog()
        }

        binding.MusicSettingBar.setListClick {
            nav()?.navigateRunCatching(R.id.MusicPlayDialogToMusicScanFragment)
        }

    }

    /**
     * The list response is handled by the observer in initObserve, not here.
     */
    override fun initData() {
        mViewModel.getMusicPlayList()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.musicListResultLiveData.observe(this) {
            it?.apply {
                // Failed results are ignored, so the current play list stays unchanged.
                if (it.isSuccess) {
                    mViewModel.updatePlayList(it.response)
                }
            }
        }
        mViewModel.musicPlayLiveData.observe(this) {
            it?.apply {
                // The whole list is redrawn on every play-state change so each row reflects the
                // new state.
                binding.musicList.adapter?.notifyDataSetChanged()
                if (it.isCurPlay){
                    mViewModel.startPlay()
                    // Looks the item up in mMusicPlayList by equality, so the current track is
                    // scrolled into view.
                    val index = mViewModel.mMusicPlayList.indexOf(it)
                    binding.musicList.scrollToPosition(index)
                }
            }
        }
    }

    fun showExitDialog() {
        val title = ResourcesUtils.getString(R.string.close_music_tip)
        val confirm = ResourcesUtils.getString(R.string.confirm)
        // Only the confirm action stops the shared player and then closes this dialog.
        DialogUtils.showCommonDialog(context, title, confirm) {
            MusicPlayManager.instance.stopMusic()
            dismiss()
        }
    }

    /**
     * Plays the tapped track directly through MusicPlayManager, bypassing the view model, and only
     * when the user holds a mic seat.
     */
    inner class MusicPlayItemClick : AvatalkBaseAdapter.OnItemClickListener<MusicModel> {
        override fun onItemClick(bean: MusicModel) {
            if(hallBaseViewModel.mySelfOnMic()){
                MusicPlayManager.instance.playMusic(bean)
            } else {
                "play 当前不在麦位, 无法播放".logd("MusicPlayManager")
            }
        }
    }
}
