package com.fenrivel.android.avatalk.mvvm.audio.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayListResp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.audio.domain.AudioBookService
import com.fenrivel.android.avatalk.mvvm.audio.ui.AudioBookPlayActivity
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.router.WecoRouter
import com.fenrivel.android.avatalk.view.keep.FloatingMagnetView
import com.fenrivel.android.avatalk.view.keep.FloatingView
import com.fenrivel.android.avatalk.view.keep.MagnetViewListener
import com.fenrivel.android.common.base.SimpleRequest
import kotlinx.coroutines.MainScope

/**
 * Keeps an audio book playing while its play page is not shown ("background play mode"): shows the
 * audio book float on other pages, and loads the following pages of the play list itself, as the
 * play page does while it is open.
 */
object AudioBookKeepManager {

    private const val TAG = "AudioBookKeepManager"

    //播放页不在前台时为后台播放模式
    private var backgroundPlayMod = true

    //已加载到的最后一页，以及是否还有下一页
    private var endPage = 1
    private var isMore = false

    //浮窗被关闭（或进入大厅）后不再显示，直到再次打开播放页
    private var closed = false

    init {
        // observeForever must run on the main thread; the first caller may be on another one.
        Handler(Looper.getMainLooper()).post {
            // The play page loads the next page itself while it is open; in background mode it is done here.
            AudioBookPlayManager.AudioPlayEvent.isLastAudioPrePlayEvent().observeForever { record ->
                if (backgroundPlayMod && isMore) {
                    requestAudioPlayList(record?.bookInfo, null, endPage + 1, null)
                }
            }
            AudioBookPlayManager.AudioPlayEvent.isPlayingEvent().observeForever { playing ->
                FloatingView.getAudioBookFloatView().setPlaying(playing == true)
            }
        }
    }

    fun isBackgroundPlayMod(): Boolean = backgroundPlayMod

    fun setBackgroundPlayMod(backgroundPlayMod: Boolean) {
        this.backgroundPlayMod = backgroundPlayMod
        if (!backgroundPlayMod) closed = false
    }

    fun syncDataState(endPage: Int, isMore: Boolean) {
        this.endPage = endPage
        this.isMore = isMore
    }

    /**
     * Loads a page of the book's play list (the page holding playId when page is null). The first
     * load replaces the player's list and starts from startPlayId; a later page is appended.
     */
    fun requestAudioPlayList(book: AudioBookInfo?, playId: String?, page: Int?, startPlayId: String?) {
        val params = hashMapOf<String, Any>()
        book?.id?.let { params["id"] = it }
        playId?.let { params["play_id"] = it }
        page?.let { params["page"] = it }
        SimpleRequest.request(
            MainScope(),
            block = {
                (RetrofitClient.getInStance(false, AudioBookService::class.java, BaseApp.baseUrl).service as AudioBookService)
                    .playList(params)
            },
            success = { resp: AudioBookPlayListResp? ->
                val list = resp?.list ?: return@request
                list.forEach { it.playedProcess = AudioPlayedRecordHelper.getAudioPlayProcess(it.play_id) }
                val loadedPage = resp.page?.takeIf { it > 0 } ?: 1
                if (page == null) {
                    AudioBookPlayManager.setAudioList(list, book, startPlayId)
                } else {
                    AudioBookPlayManager.addAudioList(list, book)
                }
                syncDataState(loadedPage, resp.is_more)
            },
            error = { LogUtils.i(TAG, "requestAudioPlayList error ${it.errorMsg}") }
        )
    }

    //进入大厅等场景：暂停有声书并关闭浮窗
    fun quit() {
        closed = true
        // The player is built on first use; with no list loaded there is nothing to pause.
        if (AudioBookPlayManager.sourceAudioInfoList.isNotEmpty()) AudioBookPlayManager.pause()
        FloatingView.getAudioBookFloatView().remove()
    }

    //页面展示时显示有声书浮窗（播放页、大厅中不显示）
    fun onStartAttach(activity: Activity) {
        if (!backgroundPlayMod || closed || AudioBookPlayManager.sourceAudioInfoList.isEmpty()
            || activity is AudioBookPlayActivity || HallKeepManager.get().isInHall()
            || AudioBookPlayManager.currentAudioRecord?.bookInfo == null
        ) {
            FloatingView.getAudioBookFloatView().detach(activity)
            return
        }
        FloatingView.getAudioBookFloatView()
            .add(FloatingView.FloatViewType.Float_VIEW_TYPE_AUDIOBOOK)
            .attach(activity)
            .listener(object : MagnetViewListener {
                override fun onClose(magnetView: FloatingMagnetView) {
                    quit()
                }

                override fun onClick(magnetView: FloatingMagnetView) {
                    AudioBookPlayManager.currentAudioRecord?.bookInfo?.let {
                        WecoRouter.instant.openAudioPlay(it)
                    }
                }
            })
    }

    fun onStopDetach(activity: Activity) {
        FloatingView.getAudioBookFloatView().detach(activity)
    }
}
