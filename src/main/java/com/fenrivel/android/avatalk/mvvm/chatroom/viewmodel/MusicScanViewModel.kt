/*
 * Backs the local music selection screen. The repository fills musicScanLiveData, the scanned
 * tracks are kept in mScanMusicList, and mSearchResultList holds the filtered subset. Selection is
 * a flag on each MusicModel. Every toggle posts to itemChangeLiveData, either a row index or -1
 * after a select-all change, and then recounts the tip and the all-select flag. finishMusicSelect
 * hands the selected tracks to MusicUtils.saveSelectList.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.MusicRepository
import com.fenrivel.android.avatalk.ui.music.MusicModel
import com.fenrivel.android.avatalk.ui.music.MusicUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class MusicScanViewModel(private val repository: MusicRepository) : AvatalkBaseViewModel() {
    /**
     * The full scanned set. Search, selection counting and the final save all read from it.
     */
    var mScanMusicList: ArrayList<MusicModel>? = ArrayList()
    var mSearchResultList: ObservableArrayList<MusicModel>? = ObservableArrayList()
    var isSearchMode = false
    var mIsAllSelect = ObservableField(false)
    var selectCountTip = ObservableField(ResourcesUtils.getString(R.string.music_select_finish, 0))
    var musicScanLiveData = UnPeekLiveData<ListModel<List<MusicModel>>>()
    var itemChangeLiveData = UnPeekLiveData<Int>()

    var mItemClick = MusicItemClickListener()

    /**
     * Flips every scanned item to the opposite of the current all-select state. It posts -1
     * because every row may have changed.
     */
    fun updateAllSelect() {
        if (mIsAllSelect.get() == true) {
            mIsAllSelect.set(false)
            mScanMusicList?.forEach { it.setSelected(false) }
        } else {
            mIsAllSelect.set(true)
            mScanMusicList?.forEach { it.setSelected(true) }
        }
        itemChangeLiveData.postValue(-1)
        updateSelectCountTip()
    }

    /**
     * Example: with 3 of 5 selected, all-select becomes false and the tip shows 3. An empty list
     * counts as all selected (0 == 0). A null list does not, because 0 is compared with a null
     * size.
     */
    fun updateSelectCountTip() {
        var selectCount = 0
        mScanMusicList?.forEach {
            if (it.isSelected()) {
                selectCount++
            }
        }
        mIsAllSelect.set(selectCount == mScanMusicList?.size)
        selectCountTip.set(ResourcesUtils.getString(R.string.music_select_finish, selectCount))
    }

    fun getScanMusicList() {
        repository.getLocalMusicList(this,musicScanLiveData)
    }

    fun updateResultMusicList(originList: List<MusicModel>?) {
        // A null list leaves the current results untouched; an empty one clears them.
        originList?.apply {
            if (isNotEmpty()) {
                mSearchResultList?.clear()
                forEach {
                    mSearchResultList?.add(it)
                }
            } else {
                mSearchResultList?.clear()
            }
        }
    }

    /**
     * A null key does nothing. The match is a case-sensitive substring test on the song name, and
     * an empty key matches every scanned track.
     */
    fun searchMusic(key: String?) {
        key?.let {
            val searchList = mScanMusicList?.filter {
                it.getSong().contains(key)
            }
            updateResultMusicList(searchList)
        }
    }

    /**
     * Clears the results so nothing is listed until the first search.
     */
    fun enterSearch() {
        isSearchMode = true
        mSearchResultList?.clear()
    }

    fun exitSearch(){
        isSearchMode = false
        // Refills the results with the whole scanned list.
        updateResultMusicList(mScanMusicList)
    }

    /**
     * Only flagged items are saved. If the scanned list is null, null is passed on.
     */
    fun finishMusicSelect() {
        val selectList = mScanMusicList?.filter {
            it.isSelected()
        }
        MusicUtils.saveSelectList(selectList)
    }

    inner class MusicItemClickListener : AvatalkBaseAdapter.OnItemClickListener<MusicModel> {
        override fun onItemClick(bean: MusicModel) {
            // indexOf gives -1 for a bean that is not in the results, the same value
            // updateAllSelect posts. The 0 fallback applies only when the results list itself is
            // null.
            val index = mSearchResultList?.indexOf(bean) ?: 0
            bean.setSelected(!bean.isSelected())
            itemChangeLiveData.postValue(index)
            updateSelectCountTip()
        }
    }
}
