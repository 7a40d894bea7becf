package com.fenrivel.android.weco_game.pages

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toFile
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.weco_game.databinding.FragmentWecoGameLaunchBinding
import com.cyrodor.sdk_video_player.WecoVideoPlayer
import com.cyrodor.sdk_video_player.listener.SimpleOnVideoPlayerListener
import java.io.File

/**
 * Plays the launch video once, fades it out over its last second and calls onCompletion when
 * playback ends (or, made again by the system without it, removes itself).
 */
class WecoGameLaunchFragment(val onCompletion: (() -> Unit)? = null) : AvatalkBaseFragment() {
    private val binding by FragmentViewBinding(FragmentWecoGameLaunchBinding::class.java, this)

    override fun resourceId(): Int {
        return -1
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        //视频总时长（毫秒），准备完成后赋值
        var totalTime = 0L
        //本地没有视频文件时，从asset目录复制一份
        val videoPath = "${BaseApp.PackagePath}/file/video/"
        // The asset is copied only when this file is missing, so an existing file is always
        // reused. Choosing a new target name makes the next launch copy the asset again.
        val targeFileName = "weco_game_launch2.mp4"
        val targeFile = File(videoPath, targeFileName)
        val localUrl: Uri = if (!targeFile.exists()) {
            FileUtil.copyAssertFileToLocal(
                context?.assets,
                "weco_game_launch.mp4",
                videoPath,
                targeFileName
            )
        } else {
            Uri.fromFile(targeFile)
        }

        binding.aliPlayerSurfaceView.apply {
            // toFile() accepts only file-scheme Uris, so both branches above must yield one.
            this.setVideoPath(localUrl.toFile().absolutePath)
            this.setLoop(false)
            this.onVideoPlayerListener = object : SimpleOnVideoPlayerListener() {
                override fun onPrepare(wecoVideoPlayer: WecoVideoPlayer) {
                    super.onPrepare(wecoVideoPlayer)
                    // Stays 0 until this runs, and the fade below depends on it.
                    totalTime = wecoVideoPlayer.getDuration()
                    wecoVideoPlayer.start()
                    binding.aliPlayerSurfaceView.startTaskLoop()
                }

                override fun onCurrentProgressUpdate(currentPos: Long, duration: Long) {
                    super.onCurrentProgressUpdate(currentPos, duration)
                    // The fade factor runs from 0 to 1 over the last second.
                    // For a 5000 ms video the fade starts at 4 s with alphaIndex 0, so the view
                    // starts fully opaque and reaches alpha 0 at 5 s.
                    val totalTimeSecond = totalTime / 1000f
                    val currentPosSecond = currentPos / 1000f
                    //最后一秒内逐渐淡出
                    if (currentPosSecond >= totalTimeSecond - 1) {
                        val alphaIndex = (currentPosSecond - (totalTimeSecond - 1)).coerceIn(0f, 1f)
                        binding.root.background.alpha = 255 - (255 * alphaIndex).toInt()
                        binding.aliPlayerSurfaceView.alpha = 1 - alphaIndex
                    }
                }

                override fun onCompletion(wecoVideoPlayer: WecoVideoPlayer) {
                    super.onCompletion(wecoVideoPlayer)
                    // A page the system made again (after a rotation) has no callback and removes itself.
                    onCompletion?.invoke() ?: parentFragmentManager.beginTransaction().remove(this@WecoGameLaunchFragment).commitAllowingStateLoss()
                }
            }
        }


    }

    override fun onDestroyView() {
        // Releases the player before the base class handles view destruction.
        binding.aliPlayerSurfaceView.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.setBackgroundColor(ResourcesUtils.getColor(com.fenrivel.android.home.R.color.page_bg_color_main))
        return binding.root
    }
}
