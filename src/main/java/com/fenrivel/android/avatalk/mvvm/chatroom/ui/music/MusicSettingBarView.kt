/*
 * A LinearLayout control bar that cycles the shared music play mode, swaps between a volume panel
 * and the other controls, and reports exit clicks through a callback. On construction it inflates
 * its layout, wires click handlers, then shows the icon for the mode currently held by the
 * MusicPlayManager singleton. The mode lives in that singleton, so switchPlayMode updates the icon
 * and the stored mode together.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.databinding.ViewMusicSetingBarLayoutBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayMode
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 * @Description: 音乐设置控制栏
 */
class MusicSettingBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMusicSetingBarLayoutBinding by ViewGroupViewBinding(
        ViewMusicSetingBarLayoutBinding::class.java,
        LayoutInflater.from(getContext())
    )
    /**
     * Called when PowerOff is clicked; while null, that click does nothing.
     */
    var exitClickListener: (() -> Unit)? = null
    var playMode: IconfontTextView? = null

    init {
        // Inflation must run first, because the findViewById lookup and the click wiring below
        // need the children added here.
        LayoutInflater.from(context).inflate(R.layout.view_music_seting_bar_layout, this, true)
        playMode = findViewById(R.id.playModel)
        initEvent()
        initPlayModeView()
    }

    private fun initEvent() {
        playMode?.clickWithTrigger {
            switchPlayMode()
        }
        binding.playModel?.clickWithTrigger {
            switchPlayMode()
        }
        binding.Volume?.clickWithTrigger {
            // Shows the volume panel when it is currently GONE and hides it otherwise; a null
            // VolumeSetting compares unequal to GONE, so show is false.
            setVolumeVisible(binding.VolumeSetting?.visibility == View.GONE)
        }
        binding.VolumeClose.clickWithTrigger {
            setVolumeVisible(false)
        }
        binding.PowerOff?.clickWithTrigger {
            exitClickListener?.invoke()
        }
    }

    /**
     * Keeps VolumeSetting and OtherwiseVolume mutually exclusive, so exactly one of the two is
     * visible.
     */
    private fun setVolumeVisible(show:Boolean) {
        binding.VolumeSetting?.visibility = if (show) View.VISIBLE else View.GONE
        binding.OtherwiseVolume?.visibility = if (show){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    /**
     * Sets only the icon text; any unlisted mode leaves the text as the layout defines it.
     */
    private fun initPlayModeView(){
        when (MusicPlayManager.instance.mMusicPlayMode) {
            MusicPlayMode.LIST_LOOP -> {
                binding.playModel?.text = ResourcesUtils.getString(R.string.iconf_music_list_loop)
            }
            MusicPlayMode.SINGLE_LOOP -> {
                binding.playModel?.text = ResourcesUtils.getString(R.string.iconf_music_single_loop)
            }
            MusicPlayMode.LIST_RANDOM -> {
                binding.playModel?.text = ResourcesUtils.getString(R.string.iconf_music_random_play)
            }
            else -> {}
        }
    }


    /**
     * Steps the cycle LIST_LOOP to SINGLE_LOOP to LIST_RANDOM and back to LIST_LOOP. For example,
     * from SINGLE_LOOP the icon becomes the random-play glyph and the mode becomes LIST_RANDOM.
     * Any other mode changes nothing.
     */
    fun switchPlayMode() {
        when (MusicPlayManager.instance.mMusicPlayMode) {
            MusicPlayMode.LIST_LOOP -> {
                binding.playModel?.text = ResourcesUtils.getString(R.string.iconf_music_single_loop)
                MusicPlayManager.instance.mMusicPlayMode = MusicPlayMode.SINGLE_LOOP
            }
            MusicPlayMode.SINGLE_LOOP -> {
                binding.playModel?.text = ResourcesUtils.getString(R.string.iconf_music_random_play)
                MusicPlayManager.instance.mMusicPlayMode = MusicPlayMode.LIST_RANDOM
            }
            MusicPlayMode.LIST_RANDOM -> {
                binding.playModel?.text = ResourcesUtils.getString(R.string.iconf_music_list_loop)
                MusicPlayManager.instance.mMusicPlayMode = MusicPlayMode.LIST_LOOP
            }
            else -> {}
        }
    }

}
