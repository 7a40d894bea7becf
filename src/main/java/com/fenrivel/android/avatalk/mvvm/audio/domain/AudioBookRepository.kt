/*
 * Wraps the audio-book endpoints of AudioBookService. Each public method turns its nullable
 * arguments into a query map, runs the call through the inherited request helper with the given
 * view model, and reports the outcome as a ListModel on the LiveData the caller supplies. Every
 * call first gets the service from RetrofitClient with the flag false. If that throws, it logs the
 * error and gets the service again with true. Play-list and played-history results are merged with
 * locally recorded playback progress before delivery.
 */
package com.fenrivel.android.avatalk.mvvm.audio.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayInfo
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayListResp
import com.fenrivel.android.avatalk.base.model.audio.AudioBooksListResp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioPlayedRecordHelper

/**
 * Inherits request from BaseVMRepository, which every method uses to run its block and route the
 * result to the success or error lambda. The class declares no fields of its own.
 */
class AudioBookRepository : BaseVMRepository() {


    /**
     * Fetches one page of audio books, optionally filtered by category. The requested page is
     * echoed back in arg0 so the observer can tell which page a response belongs to, for example
     * arg0 = 2 for the second page. Unlike the other methods, this one delivers with postValue
     * rather than setValue.
     */
    fun getAudioBookList(
        page: Int? = 1,
        category: String? = null,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<AudioBooksListResp>>
    ) {
        val params = hashMapOf<String, Any>()
        // Null arguments are left out of the map instead of being sent. The default gives page =
        // 1, but an explicit null sends no page key at all.
        if (page != null) params["page"] = page
        if (category != null) params["category"] = category

        // On failure only errorMsg is carried, as showError. Unlike the success branch it sets no
        // arg0, so a failed load does not say which page failed.
        request<AudioBooksListResp>(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                val service: AudioBookService = try {
                    // Catching Throwable means any failure here, including the cast, triggers the
                    // second attempt with true. If that attempt also throws, the exception
                    // propagates out of the block.
                    RetrofitClient.getInStance(
                        false,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    // retry with the alternate client configuration
                    RetrofitClient.getInStance(
                        true,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                }
                service.bookList(params)
            }, success = {
                listModel?.postValue(
                    ListModel(
                        isSuccess = true,
                        response = it,
                        arg0 = page
                    )
                )
            }, error = {
                listModel?.postValue(
                    ListModel(isSuccess = false, showError = it.errorMsg)
                )
            })
    }

    /**
     * Loads the episodes of a book. playId and page default to null, so by default only the book
     * id is sent.
     */
    fun getPlayList(
        bookId: String?,
        playId: String? = null,
        page: Int? = null,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<AudioBookPlayListResp>>
    ) {
        val params = hashMapOf<String, Any>()
        if (bookId != null) params["id"] = bookId
        if (playId != null) params["play_id"] = playId
        if (page != null) params["page"] = page
        // On success, each returned item gets playedProcess from the local record keyed by its
        // play_id before the LiveData is set. A null response or list skips the merge but still
        // delivers isSuccess = true.
        request<AudioBookPlayListResp>(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                val service: AudioBookService = try {
                    RetrofitClient.getInStance(
                        false,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    // retry with the alternate client configuration
                    RetrofitClient.getInStance(
                        true,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                }
                service.playList(params)
            }, success = {
                it?.list?.forEach { info -> info.playedProcess = AudioPlayedRecordHelper.getAudioPlayProcess(info.play_id) }
                listMode.setValue(ListModel(isSuccess = true, response = it))
            }, error = {
                listMode.setValue(ListModel(isSuccess = false, showError = it.errorMsg))
            })
    }

    /**
     * Sends a purchase request for the book. The response is typed Any? and passed through
     * unchanged, so only isSuccess and showError have a fixed meaning for observers.
     */
    fun buyAudioBook(
        bookId: String?,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<Any>>
    ) {
        val params = hashMapOf<String, Any>()
        // A null bookId leaves the map empty, and the request is still made.
        if (bookId != null) params["id"] = bookId

        request<Any?>(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                val service: AudioBookService = try {
                    RetrofitClient.getInStance(
                        false,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    // retry with the alternate client configuration
                    RetrofitClient.getInStance(
                        true,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                }
                service.buyAudioBook(params)
            }, success = {
                listMode.setValue(ListModel(isSuccess = true, response = it))
            }, error = {
                listMode.setValue(ListModel(isSuccess = false, showError = it.errorMsg))
            })
    }

    /**
     * Reports playback of an episode and delivers the returned AudioBookPlayInfo. With playId left
     * at its default null, only the book id is sent.
     */
    fun reportAudioPlay(
        bookId: String?,
        playId: String? = null,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<AudioBookPlayInfo>>
    ) {
        val params = hashMapOf<String, Any>()
        if (bookId != null) params["id"] = bookId
        if (playId != null) params["play_id"] = playId

        request<AudioBookPlayInfo>(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                val service: AudioBookService = try {
                    RetrofitClient.getInStance(
                        false,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    // retry with the alternate client configuration
                    RetrofitClient.getInStance(
                        true,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                }
                service.reportAudioPlay(params)
            }, success = {
                listMode.setValue(ListModel(isSuccess = true, response = it))
            }, error = {
                listMode.setValue(ListModel(isSuccess = false, showError = it.errorMsg))
            })
    }

    /**
     * Fetches one page of played history. Like getAudioBookList it echoes page in arg0 on success,
     * but it delivers with setValue.
     */
    fun getPlayedHistory(
        page: Int? = 1,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<AudioBooksListResp>>
    ) {
        val params = hashMapOf<String, Any>()
        if (page != null) params["page"] = page
        // History entries may be null, and the merge skips them, unlike in getPlayList. Non-null
        // entries get playedProcess from the local record keyed by play_id.
        request<AudioBooksListResp>(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                val service: AudioBookService = try {
                    RetrofitClient.getInStance(
                        false,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    // retry with the alternate client configuration
                    RetrofitClient.getInStance(
                        true,
                        AudioBookService::class.java, baseUrl
                    ).service as AudioBookService
                }
                service.playedHistory(params)
            }, success = {
                it?.list?.forEach { info -> if (info != null) info.playedProcess = AudioPlayedRecordHelper.getAudioPlayProcess(info.play_id) }
                listMode.setValue(ListModel(isSuccess = true, response = it, arg0 = page))
            }, error = {
                listMode.setValue(ListModel(isSuccess = false, showError = it.errorMsg))
            })
    }
}
