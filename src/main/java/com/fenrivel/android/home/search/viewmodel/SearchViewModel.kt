/*
 * Holds shared search-screen state and a history of up to ten keywords. The history is kept in
 * SPUtils under one key and mirrored into live data for the screen.
 */
package com.fenrivel.android.home.search.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel

class SearchViewModel : AvatalkBaseViewModel() {

    companion object {
        const val SP_KEY_SEARCH_HISTORY = "key_search_history"
    }

    val searchLiveData = UnPeekLiveData<String>()

    val resultBackLiveData = UnPeekLiveData<Boolean>()
    val searchHistoryLiveData = UnPeekLiveData<List<String>>()

    var isResultPage = false


    fun upHistory() {
        searchHistoryLiveData.postValue(
            SPUtils.getInstance().getList(SP_KEY_SEARCH_HISTORY, String::class.java)
        )
    }


    fun clearHistory() {
        searchHistoryLiveData.postValue(arrayListOf())
        SPUtils.getInstance().remove(SP_KEY_SEARCH_HISTORY)
    }


    /**
     * Builds from the current live data value, not from storage, so upHistory should post first;
     * if the value is null, the saved list holds only this keyword.
     */
    fun saveHistory(keyword: String) {
        val history = arrayListOf<String>()
        val curHistory = searchHistoryLiveData.value
        curHistory?.let {
            history.addAll(curHistory)
        }
        if (history.contains(keyword)) {
            history.remove(keyword)
        }
        // This runs after the duplicate is removed, so re-saving a keyword already in a full list
        // leaves nine entries and drops nothing else.
        if (history.size >= 10) {
            history.remove(history.first())
        }
        history.add(keyword)
        searchHistoryLiveData.postValue(history)
        SPUtils.getInstance().put(SP_KEY_SEARCH_HISTORY, history)
    }
}
