/*
 * Builds music lists for a view model and posts them into an UnPeekLiveData as a successful
 * ListModel. The local list is read on the IO dispatcher, and entries found in the saved selection
 * are flagged before posting. The play list posts the saved selection directly on the caller's
 * thread.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.ui.music.MusicModel
import com.fenrivel.android.avatalk.ui.music.MusicUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicRepository : BaseVMRepository() {
    fun getLocalMusicList(viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<List<MusicModel>>>) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val localMusicList = MusicUtils.getMusicList()
            var selectList = MusicUtils.getSelectList();
            // Marking happens on the same objects that get posted, so the UI receives the selected
            // flags.
            for (musicModel in localMusicList) {
                // contains depends on how MusicModel defines equality.
                if (selectList.contains(musicModel)) {
                    musicModel.selected = true;
                }
            }
            // postValue is required because this runs off the main thread.
            listMode.postValue(
                ListModel(
                    isSuccess = true,
                    response = localMusicList
                )
            )
        }
    }

    fun getMusicPlayList(viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<List<MusicModel>>>) {
        // No coroutine is launched here, so reading the selection blocks the calling thread.
        var selectList = MusicUtils.getSelectList();
        listMode.postValue(
            ListModel(
                isSuccess = true,
                response = selectList
            )
        )
    }
}
