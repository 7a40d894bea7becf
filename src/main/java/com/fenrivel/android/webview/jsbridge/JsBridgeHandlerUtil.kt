/*
 * Exposes native app features to a web page inside a ComBridgeWebView by registering named
 * handlers, each taking the page's data string and an optional CallBackFunction for the reply. The
 * activity and web view given to the constructor are shared by every handler, and nothing is
 * registered until initRegisterHandler runs. Handlers either answer at once (environment, user,
 * token, stored data, time), hand the data to app services (navigation, statistics, tracking,
 * share, dialogs), or start asynchronous work (network requests, purchases, price lookups) and
 * reply later from a coroutine on the main thread. Replies are mostly JSON strings built with
 * JsonUtils.
 */
package com.fenrivel.android.webview.jsbridge

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.androidnetworking.TokenHelper
import com.androidnetworking.retrofit.CommonService
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.StringUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView
import com.fenrivel.android.common.widget.loading.ProgressDialogManager
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_common.router.AppJumpHelper
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.BannerModel
import com.fenrivel.android.model_library.model.config.EvnModel
import com.fenrivel.android.model_library.model.config.ScreenFrameInfo
import com.fenrivel.android.model_library.model.pay.VIPSubInfo
import com.fenrivel.android.model_library.model.share.GameShareResp
import com.fenrivel.android.model_library.model.web.JsRequestApiModel
import com.fenrivel.android.model_library.model.web.ShushuEventModel
import com.fenrivel.android.model_library.model.web.WebResponseDialogModel
import com.fenrivel.android.pay.manager.AppGoldRechargeManager
import com.fenrivel.android.pay.manager.AppVipSubManager
import com.fenrivel.android.pay.manager.PayManager
import com.fenrivel.android.share_library.manager.WeGameShareManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * webView交互,Android交互类
 *
 */
open class JsBridgeHandlerUtil {
    /**
     * Handler names the page uses to call into the app; each one passed to registerHandler below
     * must match the name the page calls exactly.
     */
    companion object {
        const val JS_ACTION_GET_ENV_CONFIG = "getEnvConfigInfo"
        const val JS_ACTION_GET_USERINFO = "getUserInfo" //用户信息
        const val JS_ACTION_GET_ACCESS_TOKEN = "getAccessToken"
        const val JS_ACTION_GET_DATA = "getData"
        const val JS_ACTION_RECHARGE = "rechargeAction" //充值
        const val JS_ACTION_JUMP = "jumpAction" //跳转
        const val JS_ACTION_SHARE = "shareAction" //分享
        const val JS_ACTION_REQUEST_API = "requestApi" //接口请求
        const val JS_ACTION_REFRESH_USER_INFO = "refreshUserInfo" //刷新用户信息
        const val JS_ACTION_ON_EVENT = "onEvent" //统计
        const val JS_ACTION_SHOW_LOADING = "showLoading"
        const val JS_ACTION_HIDDEN_LOADING = "hiddenLoading"
        const val JS_ACTION_BACK = "backAction" //页面返回
        const val JS_ACTION_SET_STATUS_BAR_STYLE = "setStatusBarStyle" //设置状态栏颜色
        const val JS_ACTION_SYSTEM_TIME = "getSystemTimeAction" //获取系统时间
        const val JS_ACTION_TOAST= "toast" //toast
        const val JS_ACTION_TOAST_DIALOG= "toastDialog" //TOAST-DIALOG
        const val JS_ACTION_HIDDEN_NAVBAR= "hiddenNavBar" //隐藏标题栏
        const val JS_ACTION_SHOW_NAVBAR= "showNavBar" //显示标题栏
        const val JS_ACTION_SHUSHU_EVENT= "trackEvent" //track
        const val JS_ACTION_SHUSHU_EVENT_BEGIN = "trackEventTimeBegin"
        const val JS_ACTION_REFRESH_WELFARE= "refreshWelfare" //刷新权益

        /**
         * These two names are also handlers the page calls; they cover purchases and product price
         * lookups.
         */
        const val APP_ACTION_SUBSCRIBE_VIP_EVENT = "subscribeVip"//App进行订阅
        const val APP_ACTION_GET_SUBSCRIBE_PRODUCT_DETAILS = "getSubscribeProductDetails"//订阅产品详情
    }

    /**
     * Both fields are nullable and are never reassigned in this class, so a null web view makes
     * every register call a no-op and a null activity makes most handlers return early.
     */
    protected var mContext: FragmentActivity? = null
    protected var bridgeWebView: ComBridgeWebView? = null

    /**
     * Stores the references only; the page can reach no handler until initRegisterHandler is
     * called.
     */
    constructor(mContext: FragmentActivity?, bridgeWebView: ComBridgeWebView?) {
        this.mContext = mContext
        this.bridgeWebView = bridgeWebView
    }

    /**
     * Registers every handler on the current bridgeWebView; subclasses may override it to add
     * handlers, and should call this version to keep the built-in ones.
     */
    open fun initRegisterHandler() {
        registerGetEnvConfigInfoActionHandler()
        registerGetUserInfoActionHandler()
        registerGetAccessTokenActionHandler()
        registerGetDataActionHandler()
        registerRechargeActionActionHandler()
        registerJumpActionActionHandler()
        registerRequestApiActionHandler()
        registerRefreshUserInfoActionHandler()
        registerOnEventActionHandler()
        registerShareActionHandler()
        registerSystemTimeHandler()
        registerToastHandler()
        registerDialogHandler()

        registerShushuEvent()
        registerShushuEventBegin()

        //订阅
        registerSubscribeVIPEvent()
        registerGetSubscribeProductDetails()

        registerRefreshWelfareActionHandler()
    }



    /**
     * 注册获取终端信息事件
     */
    fun registerGetEnvConfigInfoActionHandler() {
        // Answers with the JSON of getEnvConfigInfo; the incoming data is only logged.
        bridgeWebView?.registerHandler(JS_ACTION_GET_ENV_CONFIG) { data, function ->
            LogUtils.d("JS_ACTION_GET_ENV_CONFIG-->$data")
            // getEnvConfigInfo returns a non-null model, so this block always runs and the page
            // always gets a reply unless building the model throws.
            getEnvConfigInfo()?.let {
                val resp = JsonUtils.toJson(it)
                LogUtils.d("getEnvConfigInfo-->$resp")
                function.onCallBack(resp)
            }
        }
    }

    /**
     * 获取终端信息
     */
    private fun getEnvConfigInfo(): EvnModel {
        // Collects window size, title bar and status bar heights, resource base URL, language,
        // version name and time zone into one EvnModel; mContext must not be null, because the
        // status bar height is read with a non-null assertion.
        val screenFrameInfo = ScreenFrameInfo()
        screenFrameInfo.view_height = DisplayUtils.getWindowHeight(mContext)
        screenFrameInfo.view_width = DisplayUtils.getWindowWidth(mContext)
        // The title bar dimension is truncated to whole pixels before the dp conversion, so 144.75
        // px is converted as 144 px.
        screenFrameInfo.navigation_bar_height = DisplayUtils.px2dip(mContext, ResourcesUtils.getDimenValue(R.dimen.title_bar_height).toInt().toFloat())
        // Converted to dp like the other bar height, so the page gets status bar and title bar
        // heights in the same unit.
        screenFrameInfo.safe_top = DisplayUtils.px2dip(mContext, ImmersionBar.getStatusBarHeight(mContext!!).toFloat())
        val result = EvnModel()
        result.screen_frame_info = screenFrameInfo
        result.baseUrl = configManager().getBaseResourceUrl()
        result.language = LanguageUtil.getInstance().getCurLocalType().language
        result.cv = AppUtils.getVersionName(mContext)
        result.timeZone = TimeUtils.getCurrentTimeZoneInt()
        return result
    }

    /**
     * 注册获取用户信息响应事件
     */
    fun registerGetUserInfoActionHandler() {
        // Replies with the cached user info as JSON; when userInfoManager has no user the page
        // gets no reply at all.
        bridgeWebView?.registerHandler(JS_ACTION_GET_USERINFO, BridgeHandler { data, function ->
            LogUtils.d("JS_ACTION_GET_USERINFO-->$data")
            val userInfo = userInfoManager().getUserInfo()
            if (userInfo != null && null != function) {
                val resp = JsonUtils.toJson(userInfo)
                LogUtils.d("getUserInfo-->$resp")
                function.onCallBack(resp)
            }
        })
    }

    /**
     * 注册获取token事件
     */
    fun registerGetAccessTokenActionHandler() {
        // Sends the refreshToken value held by TokenHelper, passed through JsonUtils.toJson, so a
        // string token arrives as a quoted JSON string.
        bridgeWebView?.registerHandler(JS_ACTION_GET_ACCESS_TOKEN, BridgeHandler { data, function ->
            LogUtils.d("JS_ACTION_GET_ACCESS_TOKEN-->$data")
            val accessToken = TokenHelper.instance.refreshToken
            function?.onCallBack(JsonUtils.toJson(accessToken))
        })
    }

    /**
     * 注册获取存储data事件
     */
    fun registerGetDataActionHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_GET_DATA, BridgeHandler { data, function ->
            LogUtils.d("JS_ACTION_GET_DATA-->$data")
            // Reads the string stored under the key "Data" in SPUtils and returns it unchanged,
            // not JSON-encoded.
            val dataStr = SPUtils.getInstance().getString("Data")
            LogUtils.d("GetData -- >data=$dataStr")
            function.onCallBack(dataStr)
        })
    }

    /**
     * 注册充值事件
     */
    fun registerRechargeActionActionHandler() {
        // Ignores the page's data, opens the coin recharge screen with "H5页面跳转" as the source
        // label, and never replies.
        bridgeWebView?.registerHandler(JS_ACTION_RECHARGE, BridgeHandler { data, function ->
            LogUtils.d("JS_ACTION_RECHARGE-->$data")
            // Skips the jump when the hosting activity is gone or finishing.
            if (mContext == null || mContext!!.isFinishing) return@BridgeHandler
            //跳转充值页
            RouterCenter.goldCoinRecharge("H5页面跳转")
        })
    }

    /**
     * 注册子刷新权益事件
     */
    fun registerRefreshWelfareActionHandler(){
        // Hands the page's raw data to the gameLoadCompleteEvent of the shared EventViewModel, so
        // observers of that event receive it; no reply is sent.
        bridgeWebView?.registerHandler(JS_ACTION_REFRESH_WELFARE, BridgeHandler { data, function ->
            LogUtils.d("JS_ACTION_REFRESH_WELFARE-->$data")
            if (mContext == null || mContext!!.isFinishing) return@BridgeHandler
            //刷新权益信息
            EventViewModel.getInstance().gameLoadCompleteEvent.value = data
        })
    }

    /**
     * 注册跳转事件
     */
    fun registerJumpActionActionHandler() {
        // Parses the data as a BannerModel and passes it to AppJumpHelper, which chooses the
        // destination from its fields.
        bridgeWebView?.registerHandler(JS_ACTION_JUMP, BridgeHandler { data, function ->
            LogUtils.d("JS_ACTION_JUMP-->$data")
            // A parse result of null, a missing activity or a finishing activity ends the handler
            // without a jump or reply.
            val content = JsonUtils.fromJson(data, BannerModel::class.java)
            if (content == null || mContext == null || mContext!!.isFinishing) return@BridgeHandler
            //跳转分发处理
            AppJumpHelper.jumpAction(mContext, content, "H5页面跳转", null)
        })
    }

    /**
     * 接口请求
     */
    fun registerRequestApiActionHandler() {
        // Forwards a page request to the app's backend, with the page giving the path in api and
        // the body in parameters, and replies with the JSON of the response.
        bridgeWebView?.registerHandler(JS_ACTION_REQUEST_API, BridgeHandler { data, function ->
            LogUtils.d("Nimbus_JS_ACTION_REQUEST_API-->$data")
            val reqModel = JsonUtils.fromJson(data, JsRequestApiModel::class.java)
            if (reqModel == null) return@BridgeHandler
            // Runs on the IO dispatcher in its own scope, so the request keeps running even if the
            // page or activity goes away.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                "Request failure: $throwable".loge()
            }) {

                runCatching {
                    val baseUrl = BaseApp.baseUrl
                    // Gets the Retrofit service with the first flag false, and if that throws,
                    // logs it and retries with true.
                    val apiService=runCatching {
                    (RetrofitClient.getInStance(false, CommonService::class.java, baseUrl).service as CommonService)
                    }.getOrElse {
                        LogUtils.w(it)
                        (RetrofitClient.getInStance(true, CommonService::class.java, baseUrl).service as CommonService)
                    }

                    // A missing api becomes an empty path and missing parameters become an empty
                    // Any() body, so the request is still sent.
                    val url = reqModel.api ?: ""
                    val params =reqModel.parameters?:Any()

                    apiService.commonRequestUrl(url,params)
                }.onSuccess {
                    val response= it
                    withContext(Dispatchers.IO) {
                        // On success the whole response is sent back as JSON; the reply runs in
                        // MainScope so the bridge callback happens on the main thread.
                        if (response.isSucces()){
                            LogUtils.d("Nimbus_收到接口回调成功 = ${response.data}")
                            MainScope().launch {
                                function?.onCallBack(JsonUtils.toJson(response))
                            }

                        } else{
                            // A response that is not a success is wrapped as Response(-300, error,
                            // original response), so the page sees code -300 and can still read
                            // what the server returned.
                            MainScope().launch {
                                function?.onCallBack(JsonUtils.toJson(Response(-300,response.error,response as Any)))
                            }
                            "Request failure: ${response.error}".loge()
                        }
                    }
                }.onFailure {
                    // An exception thrown while building or sending the request becomes
                    // Response(-300, message, ""), for example Response(-300, "timeout", "") when
                    // the request fails with the message "timeout".
                    MainScope().launch {
                        function?.onCallBack(JsonUtils.toJson(Response(-300,it.message?:"","" as Any)))
                    }
                    "Request failure: $it".loge()
                }

            }

        })
    }


    /**
     * 刷新用户信息
     */
    fun registerRefreshUserInfoActionHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_REFRESH_USER_INFO, BridgeHandler { data, function ->
            LogUtils.d("JS_ACTION_REFRESH_USER_INFO-->$data")
        })
    }

    /**
     * 统计
     */
    fun registerOnEventActionHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_ON_EVENT, BridgeHandler { data, function ->
            LogUtils.d("JS onEvent-->$data")
            // Empty data is ignored with no reply; otherwise the string goes to
            // StatisticsUtil.onEvent as is and the page gets "onEvent Success".
            if (!TextUtils.isEmpty(data)) {
                StatisticsUtil.onEvent(data)
                function?.onCallBack("onEvent Success")
            }
        })
    }

    /**
     * share
     */
    private fun registerShareActionHandler() {
        // Parses the data into a GameShareResp, converts it to a share model and opens the share
        // dialog; the page gets no reply.
        bridgeWebView?.registerHandler(JS_ACTION_SHARE, BridgeHandler { data, function ->
            LogUtils.d("JS_ACTION_SHARE-->$data")
            if (!TextUtils.isEmpty(data)) {
                //data转分享shareModel
                val shareResp = JsonUtils.fromJson(data, GameShareResp::class.java)
                val shareModel = WeGameShareManager.covertShareResp2ShareModel(shareResp)
                // The dialog is attached to whatever activity ActivityManage reports as current,
                // not to mContext.
                WeGameShareManager.showDialogForWebCommon(ActivityManage.getInstance().currentActivity,shareModel)
            }
        })
    }

    /**
     * 注册获取系统时间事件
     */
    fun registerSystemTimeHandler() {
        // Replies with the device clock in epoch milliseconds as a decimal string, ignoring the
        // incoming data.
        bridgeWebView?.registerHandler(JS_ACTION_SYSTEM_TIME,
            BridgeHandler { data, function -> function.onCallBack(System.currentTimeMillis().toString()) })
    }

    /**
     * 注册显示toast事件
     */
    fun registerToastHandler() {
        // Shows the raw data string as a toast, with no parsing and no reply.
        bridgeWebView?.registerHandler(JS_ACTION_TOAST, BridgeHandler { data, function ->
            ToastUtil.showToast(data)
        })
    }

    fun registerDialogHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_TOAST_DIALOG, BridgeHandler { data, function ->
            if (!StringUtils.isEmpty(data)) {
                val model = JsonUtils.fromJson(data, WebResponseDialogModel::class.java)
                model?.let {
                    // Destructuring takes the first four component functions of
                    // WebResponseDialogModel, so reordering its properties changes which text
                    // lands where.
                    val (title, content, left, right) = it
                    // The first click lambda replies "yes" and the second replies "no", so the
                    // page learns which button was pressed.
                    DialogUtil.showCommonDialog(mContext, title, content, left, right, false, {
                        function.onCallBack("yes")
                    }, {
                        function.onCallBack("no")
                    })
                }
            }
        })
    }

    /**
     * track
     */
    fun registerShushuEvent() {
        // Parses a ShushuEventModel and sends its name and properties to ThinkDataManager.tract,
        // then confirms with a fixed message; empty or unparsable data gets no reply.
        bridgeWebView?.registerHandler(JS_ACTION_SHUSHU_EVENT, BridgeHandler { data, function ->
            if (!StringUtils.isEmpty(data)) {
                val resp = JsonUtils.fromJson(data, ShushuEventModel::class.java)
                resp?.let {
                    // The name and properties are passed on exactly as the page sent them, with no
                    // checks.
                    ThinkDataManager.getInstance().tract(it.name, it.properties)
                    function.onCallBack("trackEvent call success!")
                }
            }
        })
    }

    /**
     * track begin
     */
    fun registerShushuEventBegin() {
        // Starts a timed event in ThinkDataManager under the given name; the matching trackEvent
        // call with the same name is expected to end it.
        bridgeWebView?.registerHandler(JS_ACTION_SHUSHU_EVENT_BEGIN, BridgeHandler { data, function ->
            if (!StringUtils.isEmpty(data)) {
                val resp = JsonUtils.fromJson(data, ShushuEventModel::class.java)
                resp?.let {
                    ThinkDataManager.getInstance().onTimeEvent(it.name)
                    function.onCallBack("trackEventTimeBegin call success!")
                }
            }
        })
    }

    //订阅完成之后的回调
    var appActionSubscribeVIPCallback: CallBackFunction? = null

    /**
     *订阅
     */
    fun registerSubscribeVIPEvent(){
        // Stores this call's callback in appActionSubscribeVIPCallback before parsing, so the
        // field always holds the latest caller even when the request is rejected; the replies
        // below go through the local function.
        bridgeWebView?.registerHandler(APP_ACTION_SUBSCRIBE_VIP_EVENT, BridgeHandler { data, function ->
            appActionSubscribeVIPCallback = function
            LogUtils.d("GooglePayTag","js发起支付流程 data:$data")
            JsonUtils.fromJson(data, VIPSubInfo.VIPProductInfo::class.java)?.run {
                //入参检测
                if (product_id.isNullOrEmpty()){
                    // A missing or empty product_id ends the request before the progress dialog is
                    // shown, and no reply is sent.
                    return@run
                }
                //发起购买
                val productId = product_id
                val basePlanId = base_plan_id
                val offerId = offer_id
                // The progress dialog is tied to the current activity, and the success callbacks
                // below dismiss it.
                ProgressDialogManager.getInstance().showProgressDialog(ActivityManage.getInstance().currentActivity)

                // Only product_type "inapp" takes the one-time purchase path; any other value,
                // including null, is handled as a subscription with base plan and offer ids.
                if ("inapp"==product_type){
                    // A null productId is passed as an empty string; on success the page receives
                    // {"success":true}.
                    AppGoldRechargeManager.get().appGoldRecharge(productId?:"",{//成功回调
                        ProgressDialogManager.getInstance().dismissProgressDialog()
                        LogUtils.d("GooglePayTag", "购买成功 productId:$productId of $it")
                        val map= HashMap<String,Any>()
                        map.put("success",true)
                        MainScope().launch {
                            function.onCallBack(JsonUtils.toJson(map))
                        }
                    }){i,s->
                        val map= HashMap<String,Any>()
                        // Failure replies with {"success":false,"err":message}, using an empty
                        // string when the manager gives no message.
                        map.put("success",false)
                        map.put("err",s?:"")
                        MainScope().launch {
                            function?.onCallBack(JsonUtils.toJson(map))
                        }
                    }
                }else{
                    // Starts the subscription flow for the product, base plan and offer ids; on
                    // success the dialog is dismissed and the page gets {"success":true}.
                    AppVipSubManager.get().appSubscribeVip(productId, basePlanId, offerId,"test",{
                        ProgressDialogManager.getInstance().dismissProgressDialog()
                        LogUtils.d("GooglePayTag", "订阅VIP成功 ${it?.vip} of $it")
                        val map= HashMap<String,Any>()
                        map.put("success",true)
                        MainScope().launch {
                            function.onCallBack(JsonUtils.toJson(map))
                        }
                    })
                }
            }
        })
    }

    /**
     * 获取订阅产品详情
     */
    fun registerGetSubscribeProductDetails() {
        // Fills in local store prices for the products listed by the page and replies with the
        // same VIPSubInfo object, now updated.
        bridgeWebView?.registerHandler(APP_ACTION_GET_SUBSCRIBE_PRODUCT_DETAILS, BridgeHandler { data, function ->
            val vipSubInfo = JsonUtils.fromJson(data,VIPSubInfo::class.java)
            vipSubInfo?.run {
                LogUtils.d("GooglePayTag","查询当前地区货币单位 param:$data")

                // An empty or missing list, or one with no valid product ids, ends the handler
                // without a reply.
                list?.takeIf { it.isNotEmpty() }?.run {
                    // filter builds a new list that holds the same item objects, so price strings
                    // set through infoList also appear in vipSubInfo.list; items without a
                    // product_id stay in the reply without prices.
                    val infoList = this.filter {
                        !it.product_id.isNullOrEmpty()
                    }
                    LogUtils.d("GooglePayTag","查询当前地区货币单位 param:$infoList")
                    if (infoList.isNotEmpty()){

                        // Here product_type belongs to vipSubInfo, because the list has no such
                        // property.
                        if ("inapp" ==product_type){
                            val list1 = infoList.map {
                                it.product_id?:""
                            }
                            LogUtils.d("GooglePayTag","查询内购产品当前地区货币单位 param:$list1")
                            // Queries one-time products by id and copies each returned store price
                            // into price_str; ids missing from the result keep their old values.
                            PayManager.getInstance().queryInappSkuDetails(list1){skuDetailMap, b, s ->
                                infoList.forEach {
                                    skuDetailMap?.get(it.product_id)?.let { skuDetails ->
                                        it.price_str = skuDetails.price
                                    }
                                }

                                // The reply always carries status 0 and the whole vipSubInfo,
                                // whatever the query's other arguments report.
                                val map = HashMap<String,Any>()
                                map["status"] = 0
                                map["data"] = vipSubInfo
                                val result = JsonUtils.toJson(map)
                                LogUtils.d("GooglePayTag", "内购产品查询当前地区货币单位结果: $result")
                                MainScope().launch {
                                    function.onCallBack(result)
                                }
                            }
                        }else{
                            // Subscription products are queried as whole info objects, and the
                            // results are matched back to the items by product_id.
                            LogUtils.d("GooglePayTag","查询订阅产品当前地区货币单位 param:$infoList")
                            //查询当前订阅产品当前地区货币单位
                            PayManager.getInstance().querySubSkuDetails(infoList){skuDetailMap, b, s ->
                                infoList.forEach {
                                    // Products missing from skuDetailMap keep their fields
                                    // unchanged, and sale_type values other than 1, 2 and 3 are
                                    // not touched.
                                    skuDetailMap?.get(it.product_id)?.let { skuDetails ->
                                        when(it.sale_type){
                                            // Sale types 1 and 3 show the store price as the sale
                                            // price, then work out a local-currency original price
                                            // by scaling the store amount by price/sale_price.
                                            1,3->{
                                                //有限时优惠
                                                it.sale_price_str =skuDetails.price
                                                skuDetails.price_amount_micros?.let {price_amount_micros->
                                                    //折扣价原价带货币
                                                    if (it.price!=null&&it.sale_price!=null){
                                                        // Example: price 20, sale_price 10 and
                                                        // price_amount_micros 5000000 give
                                                        // 20*5000000/(10*1000000) = 10, formatted as
                                                        // "USD10.00" for code USD; String.format uses the
                                                        // default locale, so the decimal separator follows
                                                        // it.
                                                        it.price_str = skuDetails.price_currency_code+
                                                                String.format("%.2f",(it.price!!)*price_amount_micros/((it.sale_price!!)*1000000) )
                                                    }
                                                    //平均原价带货币
                                                    if (it.avg_price!=null&&it.sale_price!=null){
                                                        it.avg_price_str = skuDetails.price_currency_code+
                                                                String.format("%.2f",(it.avg_price!!)*price_amount_micros/((it.sale_price!!)*1000000) )
                                                    }
                                                }
                                            }
                                            // Sale type 2 has no discount, so the store's
                                            // formatted price is used as the original price.
                                            2->{
                                                //原价
                                                //原价带货币
                                                it.price_str = skuDetails.price
                                            }
                                        }


                                    }
                                }

                                // Same reply shape as the one-time product path, sent on the main
                                // thread through MainScope.
                                val map = HashMap<String,Any>()
                                map["status"] = 0
                                map["data"] = vipSubInfo
                                val result = JsonUtils.toJson(map)
                                LogUtils.d("GooglePayTag", "订阅页面查询当前地区货币单位结果: $result")
                                MainScope().launch {
                                    function.onCallBack(result)
                                }
                            }
                        }
                    }
                }
            }


        })
    }

}
