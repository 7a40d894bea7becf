/*
 * Starts banner fetches through the repository into bannerList and keeps one cached
 * BannerListModel in SPUtils. The network result and the cache are separate, so a caller has to
 * save and read the cache itself.
 */
package com.fenrivel.android.game_common.banner

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.model_library.model.banner.BannerListModel

class GameBannerViewModel(private val repository: GameBannerRepository) : AvatalkBaseViewModel() {
    private val _bannerList = MutableLiveData<ListModel<BannerListModel>>()
    /**
     * Exposes the same object as _bannerList, so observers can also write to it.
     */
    val bannerList: MutableLiveData<ListModel<BannerListModel>> = _bannerList
    private val bannerListCacheKey = "bannerListCache_Key"

    fun getBannerList(showLocation: String?) {
        repository.getBannerList(showLocation, this, _bannerList)
    }

    fun saveBannerToCache(bannerListCache: BannerListModel) {
        SPUtils.getInstance().put(bannerListCacheKey, bannerListCache)
    }

    fun cleanBannerCache() {
        // Clears the cache by writing an empty string under the key, not by removing the key.
        SPUtils.getInstance().put(bannerListCacheKey, "")

    }

    fun getBannerFromCache(): BannerListModel? {
        return SPUtils.getInstance().get(bannerListCacheKey, BannerListModel::class.java)
    }
}
