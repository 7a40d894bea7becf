/*
 * Declares the Retrofit client for the audio book endpoints. Each suspend method POSTs its map as
 * the request body to one path from AudioBookHttpUrls and returns the reply wrapped in Response.
 * The map keys are chosen by callers, not by this interface.
 */
package com.fenrivel.android.avatalk.mvvm.audio.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayInfo
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayListResp
import com.fenrivel.android.avatalk.base.model.audio.AudioBooksListResp
import retrofit2.http.Body
import retrofit2.http.POST

interface AudioBookService {

    @POST(AudioBookHttpUrls.BOOK_LIST)
    suspend fun bookList(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<AudioBooksListResp>

    /*历史记录*/
    @POST(AudioBookHttpUrls.BOOK_PLAYED_HISTORY)
    suspend fun playedHistory(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<AudioBooksListResp>


    /**
     * The reply is parsed as AudioBookPlayInfo, not just a plain acknowledgement.
     */
    @POST(AudioBookHttpUrls.BOOK_PLAY)
    suspend fun reportAudioPlay(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<AudioBookPlayInfo>


    /**
     * 书籍播放列表
     */
    @POST(AudioBookHttpUrls.PLAY_LIST)
    suspend fun playList(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<AudioBookPlayListResp>


    /**
     * 购买书籍
     */
    @POST(AudioBookHttpUrls.BOOK_BUY)
    suspend fun buyAudioBook(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<Any?>
}
