/*
 * Forwards each mall request to MallRepository, passing this view model and the UnPeekLiveData
 * field meant for that request, so results come back as a ListModel posted into the field rather
 * than as return values. The UI observes these fields. Red-dot badges form a second flow through
 * the shared WecoEventViewModel. userBadgeStatus fetches the badge list and hands it to
 * handleBadgeStatus, which zeroes counts whose version is already stored in SPUtils under a
 * scene-plus-uid key. The userBadgeClick methods write that stored version, so a badge the user
 * clicked stays cleared on the next status fetch.
 */
package com.fenrivel.android.avatalk.mvvm.mall.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.goldcoin.model.DiamondShopBean
import com.fenrivel.android.avatalk.mvvm.mall.domain.MallRepository
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardListModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BagCateMainModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BagUseSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryInfoModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.model.HallBgUserSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallIndexModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallLoadMoreGoodsModel
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.PermissionHelper

class MallHostViewModel(private val repository: MallRepository) : AvatalkBaseViewModel() {

    /**
     * Each of these fields receives the outcome of exactly one repository call below, so an
     * observer on one field only sees that request's results.
     */
    var mallHostLiveData: UnPeekLiveData<ListModel<MallIndexModel>> = UnPeekLiveData()

    var mallCateListLiveData: UnPeekLiveData<ListModel<BagCateMainModel>> = UnPeekLiveData()

    var backpackLiveData: UnPeekLiveData<ListModel<BackpackCardListModel>> = UnPeekLiveData()

    var categoryInfoLiveData: UnPeekLiveData<ListModel<CategoryInfoModel>> = UnPeekLiveData()

    var backpackUsLiveData: UnPeekLiveData<ListModel<BagUseSuccessModel>> = UnPeekLiveData()

    var mallHostLoadMoreLiveData: UnPeekLiveData<ListModel<MallLoadMoreGoodsModel>> = UnPeekLiveData()

    var goodsDetailLiveData: UnPeekLiveData<ListModel<GoodsDetailModel>> = UnPeekLiveData()

    var hallBgUserLiveData: UnPeekLiveData<ListModel<HallBgUserSuccessModel>> = UnPeekLiveData()

    var hallNftLiveData: UnPeekLiveData<ListModel<NftSetSuccessModel>> = UnPeekLiveData()

    var diamondLiveData: UnPeekLiveData<ListModel<DiamondShopBean>> = UnPeekLiveData()

    /**
     * 获取首页数据
     */
    fun getMallHostData() {
        repository.getMallIndexData(this, mallHostLiveData)
    }

    /**
     * 获取商品分类
     */
    fun getCateList() {
        repository.getCateList(this, mallCateListLiveData)
    }

    /**
     * The page is forwarded unchanged, so the caller keeps track of which page comes next.
     */
    fun getBackpackList(goods_cate: Int, page: Int) {
        repository.getBackpackList(this, goods_cate, page, backpackLiveData)
    }

    /**
     * Omitting page requests the first page.
     */
    fun getCategoryInfo(cate_id: Int, page: Int = 1) {
        repository.getCategoryInfo(this, cate_id, page, categoryInfoLiveData)
    }

    /**
     * 使用背包
     */
    fun backpackUse(goods_pid: Int, sku_id: Int, goods_cate: Int) {
        repository.backpackUse(this, goods_pid, sku_id, goods_cate, backpackUsLiveData)
    }

    /**
     * 加载更多
     */
    fun hostLoadMore(page: Int) {
        // Later pages arrive on mallHostLoadMoreLiveData, not mallHostLiveData, so observers can
        // tell a first load from an appended page.
        repository.mallHostLoadMore(this, page, mallHostLoadMoreLiveData)
    }

    /**
     * 获取商品详情
     */
    fun getGoodsDetailInfo(goodsPid: Int, fromScene: String, searchCurrency: String = "") {
        // The repository takes the live data before searchCurrency, unlike this method's parameter
        // order. searchCurrency defaults to an empty string.
        repository.getMallDetail(this, goodsPid, fromScene, goodsDetailLiveData, searchCurrency)
    }

    /**
     * 设置大厅背景
     */
    fun setHallBg(
            backpack_id: Int,
            background_id: String,
            goods_pid: Int,
            sku_id: Int,
            goods_cate_id: Int,
    ) {
        // background_id is the only String identifier here; the other ids are Int and are passed
        // in the same order they arrive.
        repository.setHallBg(
                this,
                backpack_id,
                background_id,
                goods_pid,
                sku_id,
                goods_cate_id,
                hallBgUserLiveData
        )
    }

    /**
     * Reloads the profile of the current uid and writes it into UserInfoManager only when the call
     * succeeded and returned a response. On failure the cached profile is left as it was.
     */
    fun updateUserInfoCached() {
        TmpUserInfoUtils.getUserInfo(
                this,
                UserInfoManager.getInstance().uid
        ) { userInfo ->
            if (userInfo.isSuccess && userInfo.response != null) {
                UserInfoManager.getInstance().putProfile(userInfo.response)
            }
        }
    }

    fun setNftBg(
            head_img: String,
            goods_cate_id: Int,
    ) {
        repository.setNftBg(this, head_img, goods_cate_id, hallNftLiveData)
    }

    fun getDiamondsList(page: Int) {
        repository.getDiamondsList(this, page, diamondLiveData)
    }

    /**
     * 点过小红点请求服务器缓存
     */
    fun userBadgeClickOfHomeHall(scene: String){
        // Inside the repository callback, the current version is saved under formatGuideKey(scene,
        // uid) so handleBadgeStatus later zeroes this badge. The same object is reposted only to
        // notify observers; its count is not changed here.
        repository.userBadgeClick(this, scene) {
            val myBagCate = WecoEventViewModel.getInstance().homeHallActivityRedDotLiveData.value
            if (myBagCate != null) {
                SPUtils.getInstance().put(SPUtils.formatGuideKey(scene, UserInfoManager.getInstance().uid), myBagCate.version)
                WecoEventViewModel.getInstance().homeHallActivityRedDotLiveData.postValue(myBagCate)
            }
        }
    }

    /**
     * Scenes found as keys in the bag map take the first branch. The named scenes are checked only
     * after that. Every branch requires the map to be non-null, so nothing happens before
     * handleBadgeStatus has posted it once.
     */
    fun userBadgeClick(scene: String) {
        repository.userBadgeClick(this, scene) {
            val myBagCateMap = WecoEventViewModel.getInstance().myBagCateStatusLiveData.value
            if (myBagCateMap != null && myBagCateMap.containsKey(scene)) {
                // The lookup is repeated because the map's get result is nullable even after
                // containsKey.
                val myBagCate = myBagCateMap[scene]
                if (myBagCate != null) {
                    SPUtils.getInstance().put(SPUtils.formatGuideKey(scene, UserInfoManager.getInstance().uid), myBagCate.version)
                }
                // The map is reposted even when the entry was null, so observers re-read it.
                WecoEventViewModel.getInstance().myBagCateStatusLiveData.postValue(myBagCateMap)
            } else if (myBagCateMap != null && scene == "home_hall_activity") {
                // 大厅运营活动点击treu
                val myBagCate = WecoEventViewModel.getInstance().homeHallActivityRedDotLiveData.value
                if (myBagCate != null) {
                    SPUtils.getInstance()
                        .put(SPUtils.formatGuideKey(scene, UserInfoManager.getInstance().uid), myBagCate.version)
                }
                // Posting null clears the hall activity badge instead of reposting it, unlike the
                // first branch.
                WecoEventViewModel.getInstance().homeHallActivityRedDotLiveData.postValue(null)
            } else if (myBagCateMap != null && scene == "home_world_notifications") {
                // 世界运营活动点击treu
                val myBagCate = WecoEventViewModel.getInstance().worldRedDotLiveData.value
                if (myBagCate != null) {
                    SPUtils.getInstance()
                        .put(SPUtils.formatGuideKey(scene, UserInfoManager.getInstance().uid), myBagCate.version)
                }
                // The world badge is cleared to null after its version is saved.
                WecoEventViewModel.getInstance().worldRedDotLiveData.postValue(null)
            } else if (myBagCateMap != null && scene == "1") {
                // giftbag点击treu
                val myBagCate = WecoEventViewModel.getInstance().giftBagCateStatusLiveData.value
                if (myBagCate != null) {
                    SPUtils.getInstance().put(SPUtils.formatGuideKey(scene, UserInfoManager.getInstance().uid), myBagCate.version)
                }
                // The gift bag badge (scene "1") is cleared the same way.
                WecoEventViewModel.getInstance().giftBagCateStatusLiveData.postValue(null)
            } else if (myBagCateMap != null && scene == "addressbook_new_friend2") {
                // 消息页面addfriend点击treu
                val myBagCate = WecoEventViewModel.getInstance().messageAddFriendRedDotLiveData.value
                if (myBagCate != null) {
                    SPUtils.getInstance().put(SPUtils.formatGuideKey(scene, UserInfoManager.getInstance().uid), myBagCate.version)
                }
                // The add-friend badge is cleared the same way.
                WecoEventViewModel.getInstance().messageAddFriendRedDotLiveData.postValue(null)
            }
        }
    }

    /**
     * Fetches badge statuses and passes the server list to handleBadgeStatus.
     */
    fun userBadgeStatus() {
        repository.userBadgeStatus(this) { myBagCateList ->
            handleBadgeStatus(myBagCateList)
        }
    }

    companion object {
        /**
         * Declared in the companion object, so it can be called without an instance.
         */
        fun handleBadgeStatus(myBagCateList: List<MyBagCate>?) {
            val myBagCateMap: MutableMap<String, MyBagCate> = mutableMapOf()
            myBagCateList?.forEach { myBagCate ->
                // 提前判断是否是true
                val fProof = SPUtils.getInstance().getLong(SPUtils.formatGuideKey(myBagCate.scene, UserInfoManager.getInstance().uid)) == myBagCate.version
                if (fProof) {
                    myBagCate.count = 0
                }

                // An index of 0 means the scene starts with "myBag_cate_"; those entries are
                // collected into the map. Scenes matching no branch are dropped.
                if (myBagCate.scene.indexOf("myBag_cate_") == 0) {
                    myBagCateMap[myBagCate.scene] = myBagCate
                } else if (myBagCate.scene == "home_hall_activity") {
                    WecoEventViewModel.getInstance().homeHallActivityRedDotLiveData.postValue(myBagCate)
                } else if (myBagCate.scene == "home_world_notifications") {
                    WecoEventViewModel.getInstance().worldRedDotLiveData.postValue(myBagCate)
                } else if (myBagCate.scene == "1") {
                    // gift bag活动红点展示
                    WecoEventViewModel.getInstance().giftBagCateStatusLiveData.postValue(myBagCate)
                } else if (myBagCate.scene == "addressbook_new_friend2") {
                    // 消息页面addfriend红点展示
                    if (PermissionHelper.hasContactsContactPermission()) {
                        WecoEventViewModel.getInstance().messageAddFriendRedDotLiveData.postValue(myBagCate)
                    } else {
                        WecoEventViewModel.getInstance().messageAddFriendRedDotLiveData.postValue(null)
                    }
                }
            }
            // The map is posted after the loop even when the list is null, as an empty map. That
            // makes userBadgeClick's map checks pass.
            WecoEventViewModel.getInstance().myBagCateStatusLiveData.postValue(myBagCateMap)
        }
    }
}
