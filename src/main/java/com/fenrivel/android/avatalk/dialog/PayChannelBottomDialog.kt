/*
 * Shows a bottom sheet for buying one noble level from the given NobleLevelInfoModel, listing that
 * level's products and letting the user pay through store billing or with gold coins. onCreate
 * builds the header, notice text and product list, then asks PayManager for store prices of every
 * distinct product id. When those prices arrive they are written into the product objects and the
 * list is redrawn. Each row has a money button routed through AppVipSubManager and a gold button
 * that either opens recharge or calls the payGold endpoint. Outcomes reach the caller as JSON with
 * a boolean status through the jsbridge callback, and failures are also sent as analytics events.
 */
package com.fenrivel.android.avatalk.dialog

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.retrofit.RetrofitClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.model.NobleLevelInfoModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.databinding.DialogPayChannelLayoutBinding
import com.fenrivel.android.avatalk.databinding.ItemSubscribeNobleLayoutBinding
import com.fenrivel.android.avatalk.mvvm.vip.data.VipService
import com.fenrivel.android.avatalk.pay.AppVipSubManager
import com.fenrivel.android.avatalk.pay.PayManager
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.JsonUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.model_library.model.SubSkuDetails
import com.fenrivel.android.model_library.model.pay.VIPSubInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * activity opens the gold recharge page and hosts the progress dialog; callback receives the
 * purchase status; dataModel supplies the products, name, id and source.
 */
@SuppressLint("ViewConstructor")
class PayChannelBottomDialog(val activity: FragmentActivity,var dataModel: NobleLevelInfoModel,val callback: CallBackFunction) : BottomPopupView(activity) {
    /**
     * Null until addInnerContent inflates it, so every later access goes through safe calls.
     */
    private var viewBinding: DialogPayChannelLayoutBinding? = null
    /**
     * Label sent with purchases and analytics events; it is read only inside the purchase
     * handlers, which run on clicks after onCreate has assigned it.
     */
    private lateinit var source: String

    /**
     * Inflates without attaching (false) and then adds the root to the popup's bottom container,
     * so the popup owns the view hierarchy.
     */
    override fun addInnerContent() {
        viewBinding =
            DialogPayChannelLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        viewBinding?.let { bottomPopupContainer.addView(it.root) }
    }

    /**
     * initView must run before querySkuDetails, because the price callback ends by using
     * listAdapter, which initRecyclerview assigns.
     */
    override fun onCreate() {
        initView()
        initEvent()
        querySkuDetails(dataModel.products)
        // Falls back to a fixed default label when the model has no source.
        source = dataModel.source ?:"支付弹窗"
    }

    private fun initView() {
        // LinkMovementMethod lets the ClickableSpans from getClickableHtml receive taps; a zero
        // highlight color stops a tapped link from being painted over.
        viewBinding?.moreText?.movementMethod = LinkMovementMethod.getInstance()
        viewBinding?.moreText?.highlightColor = 0
        viewBinding?.moreText?.text = getClickableHtml(ResourcesUtils.getString(R.string.dialog_pay_channel_notice))
        // No logo is loaded when the level id has no entry in the map.
        val res = NobleInfo.nobleLogoRes[dataModel.id]
        res?.let {
            GlideUtil.loadSmallImage(context, res, imageView = viewBinding?.nobleIcon)
        }
        viewBinding?.nobleLabel?.text = dataModel.name
        initRecyclerview()
    }

    /**
     * Parses the HTML and copies it into a SpannableString so spans can be added; every URLSpan
     * over the full text length gets a clickable span on the same range.
     */
    private fun getClickableHtml(html: String): SpannableString {
        val spannedHtml = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableString(spannedHtml)
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java).toList()
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableString,
        urlSpan: URLSpan
    ) {
        // The new span covers exactly the URLSpan's range.
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        clickableHtmlBuilder.getSpanEnd(urlSpan)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                when {
                    // Both branches open PayChannelNoticeDialog centered, so the URL only decides
                    // which branch is taken.
                    !urlSpan.url.isNullOrEmpty() && urlSpan.url.contains("moreinfo") ->{
                        XPopup.Builder(context)
                            .isCenterHorizontal(true)
                            .asCustom(PayChannelNoticeDialog(context)).show()
                    }
                    else ->{
                        XPopup.Builder(context)
                            .isCenterHorizontal(true)
                            .asCustom(PayChannelNoticeDialog(context)).show()
                    }

                }

            }

            // Removes the underline while keeping the rest of the link styling.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        clickableHtmlBuilder.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun initEvent() {
        viewBinding?.moreText?.clickWithTrigger {
            XPopup.Builder(context)
                .isCenterHorizontal(true)
                .asCustom(PayChannelNoticeDialog(context)).show()
        }
        // Closing calls dismiss without invoking callback, so the caller gets no status in this
        // case.
        viewBinding?.ivClose?.clickWithTrigger {
            dismiss()
        }

    }

    private fun layoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * The adapter starts with the same list instance that the price query later fills in place.
     */
    private fun initRecyclerview() {
        viewBinding?.payChannelList?.layoutManager = layoutManager()
        listAdapter = ListAdapter(dataModel.products)
        viewBinding?.payChannelList?.adapter = listAdapter
    }

    private lateinit var listAdapter: ListAdapter

    /**
     * Returns without querying when the list is null, leaving rows without store prices. Collects
     * the product_id and default_product_id of each non-null product, skipping nulls and
     * duplicates: products A(p1, default p2) and B(p1, default p3) give the query p1, p2, p3.
     */
    private fun querySkuDetails(noble_list: List<NobleLevelInfoModel.Product?>?) {
        noble_list?:return
        val productIDs = mutableListOf<String>()
        val proLists = mutableListOf<VIPSubInfo.VIPProductInfo>()
        noble_list.forEach {
            it?.product_id?.let { productId ->
                if (!productIDs.contains(productId)) {
                    productIDs.add(productId)
                    val vipPro = VIPSubInfo.VIPProductInfo(
                        product_id = productId
                    )
                    proLists.add(vipPro)
                }
            }
            it?.default_product_id?.let { default_product_id ->
                if (!productIDs.contains(default_product_id)) {
                    productIDs.add(default_product_id)
                    val vipPro = VIPSubInfo.VIPProductInfo(
                        product_id = default_product_id
                    )
                    proLists.add(vipPro)
                }
            }
        }

        // The success flag and error message are not read; only the map decides which products get
        // prices.
        PayManager.instance.querySubSkuDetails(proLists) { skuDetailMaps, isSucess, errMsg ->
            updateRechargeListData(noble_list, skuDetailMaps)
        }
    }


    /**
     * Writes prices into the product objects in place: product_id fills googleQueryPrice and
     * default_product_id fills googleQueryDefalutPrice. Both set currencyCode, so when both ids
     * match, the default product's code remains. A null map changes nothing, yet the list is still
     * reset.
     */
    private fun updateRechargeListData(noble_list: List<NobleLevelInfoModel.Product?>, skuDetailMaps: Map<String, SubSkuDetails>?) {
        noble_list.forEach {
            val productId = it?.product_id
            if (it != null && skuDetailMaps != null && productId != null && skuDetailMaps.containsKey(productId)) {
                skuDetailMaps[productId]?.let { skuDeatil ->
                    it.currencyCode = skuDeatil.price_currency_code
                    it.googleQueryPrice = skuDeatil.price
                }
            }
            val default_product_id = it?.default_product_id
            if (it != null && skuDetailMaps != null && default_product_id != null && skuDetailMaps.containsKey(default_product_id)) {
                skuDetailMaps[default_product_id]?.let { skuDeatil ->
                    it.currencyCode = skuDeatil.price_currency_code
                    it.googleQueryDefalutPrice = skuDeatil.price
                }
            }
        }
        // Posting on the list view delays the refresh by 400 ms and runs it on the main thread;
        // nothing is posted if the binding is null.
        viewBinding?.payChannelList?.postDelayed({
            listAdapter.setData(noble_list)
        }, 400)
    }

    inner class ListAdapter(
        var products: List<NobleLevelInfoModel.Product?>? = null
    ) : RecyclerView.Adapter<ListAdapter.NobleListViewHolder>() {


        /**
         * Replaces the list and redraws every row, with no per-item diff.
         */
        fun setData(products: List<NobleLevelInfoModel.Product?>) {
            this.products = products
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NobleListViewHolder {
            val viewItem = ItemSubscribeNobleLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return NobleListViewHolder(viewItem)
        }

        override fun getItemCount(): Int {
            // A null list and an empty list both give zero rows.
            return if(products.isNullOrEmpty()) 0 else products!!.size
        }

        override fun onBindViewHolder(holder: NobleListViewHolder, position: Int) {
            // Null entries are still bound, and the item view receives null.
            val data = products?.get(position)
            // Positions 0, 2, 4 pass true and odd positions pass false, which gives alternating
            // row backgrounds.
            holder.bindBackground(position % 2 == 0)
            holder.bindDataView(data)
            holder.addClickListener(data)
        }

        /**
         * 此处解析 Holder 数据
         */
        inner class NobleListViewHolder(private val viewBinding: ItemSubscribeNobleLayoutBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {
            fun bindDataView(data: NobleLevelInfoModel.Product?) {
                viewBinding.subscribeNobleItemView.initView(data)
            }

            fun bindBackground(odd: Boolean) {
                viewBinding.subscribeNobleItemView.backGroundStyle(odd)
            }

            /**
             * Only the money button has the fast double-click guard, and a row without product_id
             * does nothing on money payment.
             */
            fun addClickListener(data: NobleLevelInfoModel.Product?) {
                viewBinding.subscribeNobleItemView.payMoneyClick {
                    if (ButtonUtils.isFastDoubleClick()) {
                        return@payMoneyClick
                    }
                    data?.product_id?.let { it1 ->
                        AppVipSubManager.get().appSubscribeNoble(it1,source){ info,error,code->
                            CoroutineScope(Dispatchers.Main).launch {
                                // A non-null info means success. Either way the caller is told the
                                // status and the dialog closes.
                                if(info != null){
                                    callback.onCallBack(JsonUtils.toJson(mapOf("status" to true)))
                                    LogUtils.d("PayChannelBottomDialog-->onSuccess")
                                    this@PayChannelBottomDialog.dismiss()
                                }else{
                                    error?.let {
                                        ToastUtil.showToast(it)
                                    }
                                    // Uses error when it has text, otherwise code, otherwise an
                                    // empty string; order_money prefers discount_price over price.
                                    val reason = if (!error.isNullOrEmpty()) error else code ?: ""
                                    ThinkDataManager.instance.onEvent(
                                        "nobility_renew_failed_event", mapOf(
                                            "type" to "美金",
                                            "reason" to reason,
                                            "order_money" to (data?.discount_price
                                                ?: data?.price),
                                            "source" to source
                                        )
                                    )
                                    LogUtils.d("PayChannelBottomDialog-->onFailure=")
                                    callback.onCallBack(JsonUtils.toJson(mapOf("status" to false)))
                                    this@PayChannelBottomDialog.dismiss()
                                }
                            }
                        }
                    }
                }
                viewBinding.subscribeNobleItemView.payGoldClick {
                    // productPrice prefers discount_price, then deduction_price, then 0.0.
                    val userGold = UserInfoManager.getInstance().userInfo.gold_coin.toDouble()
                    val productPrice = data?.discount_price?.let {
                        it.toDouble()
                    }
                        ?: data?.deduction_price?.let {
                            it.toDouble()
                        } ?: 0.0

                    // Compares gold with discount_price when set, else with deduction_price. With
                    // neither set the check is false and payGold gets 0.0. Example: 50 gold and
                    // discount_price 80 opens recharge for the missing 30; 50 gold and only
                    // deduction_price 40 calls payGold with 40. The recharge branch leaves the
                    // dialog open and does not call callback.
                    if (if (data?.discount_price != null) (userGold < data.discount_price!!.toDouble()) else (data?.deduction_price != null && userGold < data.deduction_price!!.toDouble())) {
                        // 补充金币
                        RechargeActivity.navToGoldRechargePage(activity, "其他",
                            productPrice - userGold)
                        ThinkDataManager.instance.onEvent(
                            "nobility_renew_failed_event", mapOf(
                                "type" to "金币",
                                "reason" to "余额不足",
                                "order_money" to (data?.discount_price ?: data?.price),
                                "source" to source
                            )
                        )
                    } else {
                        payGold(data?.product_id, productPrice)
                    }
                }
            }

        }
    }

    /**
     * Does nothing for a null or empty id. Otherwise it runs the request on the IO dispatcher
     * behind a progress dialog, which each outcome dismisses.
     */
    private fun payGold(product_id: String?,productPrice: Double) {
        if (product_id.isNullOrEmpty())
            return
        ProgressDialogManager.instance.showProgressDialog(activity)
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            "InviteCodeDialog  Request failure: $throwable".loge()
        }) {

            runCatching {
                val baseUrl = BaseApp.baseUrl
                // Tries the client built with false first; if that throws, it logs the error and
                // builds one with true.
                val service = runCatching {
                    RetrofitClient.getInStance(false, VipService::class.java, baseUrl).service as VipService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, VipService::class.java, baseUrl).service as VipService
                }
                val param = mapOf(
                    "product_id" to product_id,
                    "source" to source,
                )
                service.payGold(param)
            }.onSuccess {

                ProgressDialogManager.instance.dismissProgressDialog()
                withContext(Dispatchers.Main) {
                    // On success it updates the cached gold and noble info when returned, reports
                    // true and closes. On a failed response it reports false, shows the error in a
                    // snackbar and logs a failure event with productPrice, leaving the dialog
                    // open.
                    if (it.isSucces()) {
                        LogUtils.d("InviteCodeDialog-->onSuccess")
                        ToastUtil.showToast(ResourcesUtils.getString(R.string.success_purchased))
                        it.data.gold_coin?.let { gold ->
                            UserInfoManager.getInstance().updateUserInfoGold(gold)
                        }
                        it.data.noble_info?.let { noble ->
                            UserInfoManager.getInstance().updateNobleInfo(noble)
                        }
                        callback.onCallBack(JsonUtils.toJson(mapOf("status" to true)))
                        this@PayChannelBottomDialog.dismiss()
                    } else {
                        callback.onCallBack(JsonUtils.toJson(mapOf("status" to false)))
                        ToastUtil.showSnackLongMessage(viewBinding?.root, it.error)
                        LogUtils.d("PayChannelBottomDialog-->onFailure=${it.error}")
                        ThinkDataManager.instance.onEvent(
                            "nobility_renew_failed_event", mapOf(
                                "type" to "金币",
                                "reason" to "支付失败",
                                "order_money" to productPrice,
                                "source" to source
                            )
                        )
                    }
                }

            }.onFailure {
                // Reached when building the service or sending the request throws. Unlike a failed
                // response, this path does not call callback and leaves the dialog open.
                ProgressDialogManager.instance.dismissProgressDialog()
                ThinkDataManager.instance.onEvent(
                    "nobility_renew_failed_event", mapOf(
                        "type" to "金币",
                        "reason" to "支付失败",
                        "order_money" to productPrice,
                        "source" to source
                    )
                )
                ToastUtil.showSnackLongMessage(viewBinding?.root, it.message)
                LogUtils.d("PayChannelBottomDialog-->onFailure=${it.message}")
            }

        }

    }

}
