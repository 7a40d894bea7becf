/*
 * Forwards a keyword search to the repository and exposes the live data it fills with matching
 * games.
 */
package com.fenrivel.android.home.search.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.hot.repository.HomeRepository
import com.fenrivel.android.model_library.model.home.SearchGameModel

class SearchResultViewModel(private val repository: HomeRepository) : AvatalkBaseViewModel() {

    private val _searchResultLiveData = UnPeekLiveData<ListModel<SearchGameModel>>()

    fun getSearchResultLiveData() = _searchResultLiveData

    fun getSearchResult(keyword: String) {
        // The same live data is passed on every call, so observers of the getter keep one
        // subscription across searches.
        repository.getSearchResult(keyword, this, _searchResultLiveData)
    }
}
