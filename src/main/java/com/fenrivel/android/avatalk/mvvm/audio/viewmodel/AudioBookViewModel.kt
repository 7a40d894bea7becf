/*
 * Lets screens request audio-book lists, play lists, play history and purchases without handling
 * results directly. Each method passes its arguments to AudioBookRepository along with this view
 * model and the UnPeekLiveData that matches the request, so screens observe one field per
 * operation.
 */
package com.fenrivel.android.avatalk.mvvm.audio.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.base.model.audio.AudioBookPlayListResp
import com.fenrivel.android.avatalk.base.model.audio.AudioBooksListResp
import com.fenrivel.android.avatalk.mvvm.audio.domain.AudioBookRepository

class AudioBookViewModel(private val repository: AudioBookRepository)
    : AvatalkBaseViewModel() {
    /**
     * No method in this class reads or writes this, so callers set and read it themselves.
     */
    var curAudioBook : AudioBookInfo? = null
    val audioBooksLiveData = UnPeekLiveData<ListModel<AudioBooksListResp>>()
    val audioPlayListLiveData = UnPeekLiveData<ListModel<AudioBookPlayListResp>>()
    val playHistoryLiveData = UnPeekLiveData<ListModel<AudioBooksListResp>>()
    val buyAudioBookResultLiveData = UnPeekLiveData<ListModel<Any>>()

    /**
     * playId and page default to null so a caller can ask by book alone; all three values, null
     * bookId included, go to the repository unchanged.
     */
    fun getPlayList(bookId: String?, playId: String? = null, page: Int? = null) {
        repository.getPlayList(bookId, playId, page, this, audioPlayListLiveData)
    }

    fun getBookList(page: Int, category: String) {
        repository.getAudioBookList(page, category, this, audioBooksLiveData)
    }

    fun getPlayedHistory(page: Int) {
        repository.getPlayedHistory(page, this, playHistoryLiveData)
    }

    /**
     * The outcome arrives on buyAudioBookResultLiveData as ListModel<Any>, so observers can only
     * check the success flag and error, not a typed body.
     */
    fun buyAudioBook(bookId: String?) {
        repository.buyAudioBook(bookId, this, buyAudioBookResultLiveData)
    }
}
