/*
 * Gives screens banner lists for one show location. It forwards calls to BannerRepository, which
 * posts network results to one LiveData and, on request, a cached copy to another.
 */
package com.fenrivel.android.avatalk.mvvm.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.home.HomeBannerNoticeNewModel
import com.fenrivel.android.avatalk.mvvm.banner.domain.BannerRepository

class BannerViewModel(private val repository: BannerRepository) : AvatalkBaseViewModel() {

    /**
     * Gets every network outcome, both success and failure, told apart by isSuccess.
     */
    val bannerListLiveData = UnPeekLiveData<ListModel<HomeBannerNoticeNewModel>>()
    /**
     * Posted to only when readCacheData is true and the stored JSON decodes, and before the
     * network request starts.
     */
    val bannerListLiveDataCached = UnPeekLiveData<ListModel<HomeBannerNoticeNewModel>>()



    /**
     * With the default false, only the network result is posted, and the response is not saved to
     * the cache.
     */
    fun getBannerList(showLocation: String, readCacheData: Boolean = false) {
        repository.getBannerList(this, showLocation, bannerListLiveData, readCacheData, bannerListLiveDataCached)
    }

    /**
     * Builds a BannerViewModel whatever modelClass is requested, so the unchecked cast holds only
     * when it is asked for this class.
     */
    class ViewModeFactory(private val repository: BannerRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BannerViewModel(repository) as T
        }

    }
}
