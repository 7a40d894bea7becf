/*
 * Wraps the mall, backpack and badge endpoints behind methods that each build a parameter map and
 * run one call through the inherited request helper with the caller's view model. Most methods
 * then post the outcome into a LiveData holder. On success the response goes into a ListModel with
 * isSuccess true; on failure only the error message goes in, with isSuccess false, so observers
 * must check isSuccess before reading response. Most methods add the current user's uid from
 * UserInfoManager. The two badge methods pass a handler object built from a plain callback instead
 * of the two posting lambdas.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

import android.text.TextUtils
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.goldcoin.model.DiamondShopBean
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardListModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BagCateMainModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BagUseSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryInfoModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsPurchaseSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.HallBgUserSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallIndexModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallLoadMoreGoodsModel
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class MallRepository : BaseVMRepository() {
    // Fetches the service without the fallback flag first, retrying with it when that fails
    private fun getMallService(): MallService {
        // The base URL is read once per lookup, so the first attempt and the fallback attempt
        // target the same host.
        val baseUrl = BaseApp.baseUrl
        return try {
            RetrofitClient.getInStance(false,MallService::class.java,baseUrl).service as MallService
        }catch (e: Throwable) {
            // A failure of the first attempt is only logged as a warning and not rethrown, while a
            // failure of the retry with the flag set to true propagates out of this method into
            // the request block that called it.
            LogUtils.w(e)
            RetrofitClient.getInStance(true,MallService::class.java,baseUrl).service as MallService
        }
    }
    // 商城首页
    fun getMallIndexData(viewModel : AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<MallIndexModel>>){
        // The uid is the only parameter, and success always posts isRefresh true because the index
        // is loaded as one whole result.
        val params = hashMapOf<String,Any>("uid" to UserInfoManager.getInstance().uid)
        request(viewModel,{
            getMallService().getMallIndex(params)
        },{
                listModel.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 商品详情
    fun getMallDetail(viewModel: AvatalkBaseViewModel,goods_pid:Int,buyScene:String,listMode: UnPeekLiveData<ListModel<GoodsDetailModel>>,searchCurrency :String =""){
        val params = hashMapOf<String,Any>("uid" to UserInfoManager.getInstance().uid,"goods_pid" to goods_pid,"from_scene" to buyScene)
        // The search_currency key is added only for a non-empty value, so the default "" sends no
        // currency key at all rather than an empty one.
        if(!TextUtils.isEmpty(searchCurrency)){
            params["search_currency"] = searchCurrency
        }
        request(viewModel,{
            getMallService().getMallDetail(params)
        },{
                listMode.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 背包分类列表
    fun getCateList(viewModel: AvatalkBaseViewModel,listModel: UnPeekLiveData<ListModel<BagCateMainModel>>){
        val params = hashMapOf<String,Any>()
        request(viewModel,{
            getMallService().getCateList(params)
        },{
                listModel.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 购买物品
    fun purchaseGoods(viewModel: AvatalkBaseViewModel,goodsID:String,goods_pid:Int,sku_pid:Int,from_scene:String,price:Long,sku_id:String,goods_cate_pid:Int,listMode: UnPeekLiveData<ListModel<GoodsPurchaseSuccessModel>>,currency :String =""){
        // Price is sent as a Long, and currency follows the same rule as search_currency: it is
        // added only when non-empty.
        val params = hashMapOf<String,Any>("goods_pid" to goods_pid,"sku_pid" to sku_pid,"price" to price,"uid" to UserInfoManager.getInstance().uid,"from_scene" to from_scene)
        if (!TextUtils.isEmpty(currency)){
            params["currency"] = currency
        }
        request(viewModel,{
            getMallService().purchaseGoods(params)
        },{
                listMode.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 背包列表
    fun getBackpackList(viewModel: AvatalkBaseViewModel,goods_cate:Int,page:Int=1,listMode: UnPeekLiveData<ListModel<BackpackCardListModel>>){
        // The page size is fixed at 1000. On success isRefresh is computed as page == 1, so page 1
        // posts true and page 2 posts false, which lets observers tell a first page from a later
        // one.
        val params = hashMapOf<String,Any>("uid" to UserInfoManager.getInstance().uid,"goods_cate_pid" to goods_cate,"page" to page,"limit" to 1000)
        request(viewModel,{
            getMallService().getBackpackList(params)
        },{
                listMode.postValue(ListModel(isRefresh = page == 1,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 分类列表
    fun getCategoryInfo(viewModel: AvatalkBaseViewModel,cate_id:Int,page:Int=1,listMode: UnPeekLiveData<ListModel<CategoryInfoModel>>){
        // The page size here is fixed at 100, and isRefresh is derived from the page number the
        // same way as in getBackpackList.
        val params = hashMapOf<String,Any>("uid" to UserInfoManager.getInstance().uid,"cate_id" to cate_id,"page" to page,"limit" to 100)
        request(viewModel,{
            getMallService().getCategoryInfo(params)
        },{
                listMode.postValue(ListModel(isRefresh = page == 1,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 使用物品
    fun backpackUse(viewModel: AvatalkBaseViewModel,goods_pid: Int,sku_pid: Int,goods_cate:Int,listMode: UnPeekLiveData<ListModel<BagUseSuccessModel>>){
        val params = hashMapOf<String,Any>("uid" to UserInfoManager.getInstance().uid,"goods_pid" to goods_pid,"sku_pid" to sku_pid,"goods_cate_pid" to goods_cate)
        request(viewModel,{
            // The same two-step client lookup as getMallService is written inline here, so changes
            // to the fallback rule must be made in both places.
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false,MallService::class.java,baseUrl).service as MallService
            }catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true,MallService::class.java,baseUrl).service as MallService
            }
            service.backpackUse(params)
        },{
                listMode.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 商城加载更多
    fun mallHostLoadMore(viewModel: AvatalkBaseViewModel,page:Int,listMode: UnPeekLiveData<ListModel<MallLoadMoreGoodsModel>>){
        // Only uid and page are sent, with no limit key, so the page size is left to the server.
        val params = hashMapOf<String,Any>("uid" to UserInfoManager.getInstance().uid,"page" to page)
        request(viewModel,{
            getMallService().mallHostLoadMore(params)
        },{
                listMode.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 设置大厅背景
    fun setHallBg(viewModel: AvatalkBaseViewModel,backpack_id:Int,background_id:String,goods_pid: Int,sku_id: Int,goods_cate_id:Int,listMode: UnPeekLiveData<ListModel<HallBgUserSuccessModel>>){
        // The sku_id argument is sent under the key sku_pid and goods_cate_id under
        // goods_cate_pid, so the map keys differ from the parameter names.
        val params = hashMapOf<String,Any>("uid" to UserInfoManager.getInstance().uid,"background_id" to background_id,"backpack_id" to backpack_id,"goods_pid" to goods_pid,"sku_pid" to sku_id,"goods_cate_pid" to goods_cate_id)
        request(viewModel,{
            getMallService().setHallBg(params)
        },{
                listMode.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 设置nft形象
    fun setNftBg(viewModel: AvatalkBaseViewModel,head_img:String,goods_cate_id:Int,listMode: UnPeekLiveData<ListModel<NftSetSuccessModel>>){
        // No uid is added here, and head_type is always the literal "nft".
        val params = hashMapOf<String,Any>("head_img" to head_img,"goods_cate_pid" to goods_cate_id,"head_type" to "nft")
        request(viewModel,{
            // The fully qualified name points at the package-level setNftBg function in this
            // package, not at this method.
            com.fenrivel.android.avatalk.mvvm.mall.domain.setNftBg(params)
        },{
                listMode.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 获取钻石商城列表
    fun getDiamondsList(viewModel: AvatalkBaseViewModel,page:Int = 1,listMode: UnPeekLiveData<ListModel<DiamondShopBean>>){
        // This map holds only Int values, page and a fixed limit of 100, with no uid. Success
        // posts isRefresh true for every page, including later ones.
        val map = hashMapOf("page" to page,"limit" to 100)
        request(viewModel,{
            getMallService().getDiamondsList(map)
        },{
                listMode.postValue(ListModel(isRefresh = true,isSuccess = true,response = it))
        },{
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
    // 获取用户的badge状态
    fun userBadgeStatus(viewModel: MallHostViewModel, callback: (List<MyBagCate>?) -> Unit){
        // The package-level userBadgeStatus call takes no arguments. UserBadgeStatusHandler, built
        // from the callback, takes the place of the success and error lambdas that the other
        // methods pass.
        request(viewModel, {
            com.fenrivel.android.avatalk.mvvm.mall.domain.userBadgeStatus()
        }, UserBadgeStatusHandler(callback))
    }
    // 获取当前badge进入的点击
    fun userBadgeClick(viewModel: MallHostViewModel, scene: String, callback: () -> Unit){
        // The scene string is forwarded unchanged to the package-level userBadgeClick. The
        // callback takes no arguments and is wrapped in UserBadgeClickCallback.
        request(viewModel, {
            com.fenrivel.android.avatalk.mvvm.mall.domain.userBadgeClick(scene)
        }, UserBadgeClickCallback(callback))
    }
}
