/*
 * Wraps the Play Billing client: it connects to the service, reads owned purchases and purchase
 * history, fetches prices for in-app and subscription products, opens the purchase screen, and
 * then consumes or acknowledges purchases. Each service call is wrapped in a Runnable and passed
 * to executeServiceRequest, which runs it at once when isServiceConnected is set; otherwise it
 * first starts a connection and runs the Runnable only after setup succeeds. Queries try the
 * ProductDetails API first and fall back to SkuDetails when that feature is unsupported, when
 * useSku is true, or when the query fails. skuType and the three cached ids are shared by the
 * purchase entry points, the detail queries and onPurchasesUpdated. Results and errors go to the
 * BillingUpdatesListener, and logErrorType often adds its own callbacks.
 */
package com.fenrivel.android.avatalk.pay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.push.R
import com.fenrivel.android.model_library.model.SubSkuDetails
import com.fenrivel.android.model_library.model.pay.VIPSubInfo

/**
 * Registers itself as the client's PurchasesUpdatedListener, so every purchase-flow result arrives
 * in onPurchasesUpdated. The constructor only builds the client. The first connection starts in
 * connectToQueryPurchases or in the first executeServiceRequest.
 */
class BillingManager(private val context: Context, billingUpdatesListener: BillingUpdatesListener) :
  PurchasesUpdatedListener {
  companion object {
    /**
     * Tag shared by every log line in this class.
     */
    const val TAG = "GooglePayTag"
  }

  /**
   * Set to true only when onBillingSetupFinished reports OK, and back to false in
   * onBillingServiceDisconnected. executeServiceRequest and both launch paths read it to choose
   * between running at once and connecting first.
   */
  private var isServiceConnected = false

  /**
   * Built in createClient. Every use goes through a null-safe call, so a null client turns
   * requests into no-ops and makes both feature checks return false.
   */
  private var myBillingClient: BillingClient? = null
  private var billingUpdatesListener: BillingUpdatesListener? = null
  /**
   * Created on first use. Tokens are added and never removed, so consumption is requested at most
   * once per token for the life of this instance, even when that consume fails.
   */
  private var tokensToBeConsumed: MutableSet<String>? = null

  /**
   * Holds the PURCHASED entries that processPurchases passes to handlePurchase. It is cleared each
   * time the queryPurchasesAsync Runnable starts.
   */
  private val myPurchasesResultList: MutableList<Purchase> = ArrayList()
  /**
   * SUBS after subVIP or subNoble, INAPP after buy. Passed unchanged to onBillingSuccess.
   */
  private var skuType: String? = null
  /**
   * These three ids are overwritten by subVIP, subNoble, buy, each entry of querySubSkuDetails,
   * and the subscription launch Runnable. Whichever ran last decides what onPurchasesUpdated
   * reports and what the subscription offer filter in queryProductDetailsAsync matches.
   */
  var _productId: String? = null
  var _basePlanId: String? = null
  var _offerId: String? = null

  /**
   * The listener is stored before the client is built, so the log line in createClient already
   * shows it.
   */
  init {
    this.billingUpdatesListener = billingUpdatesListener
    createClient()
  }

  /**
   * 创建BillingClient
   */
  fun createClient() {
    LogUtils.d(TAG, "Creating Billing client. billingUpdatesListener = $billingUpdatesListener")
    // enablePendingPurchases lets purchases in the PENDING state be delivered; processPurchases
    // only logs those. Calling createClient again swaps in a new client without ending the old
    // connection or clearing isServiceConnected.
    myBillingClient = BillingClient.newBuilder(context).setListener(this)
        .enablePendingPurchases().build()
  }

  /**
   * 连接结算服务并查询购买记录
   */
  fun connectToQueryPurchases() {
    LogUtils.d(TAG, "connectToQueryPurchases")
    // When the client is already ready, both queries are issued at once. Otherwise the same two
    // queries run inside the connection's success callback. Each query still goes through
    // executeServiceRequest on its own.
    if (myBillingClient != null && myBillingClient?.isReady == true) {
      LogUtils.d(TAG, "Setup successful. Querying inventory.")
      LogUtils.d(TAG, "GooglePay第一步:初始化BillingClinet成功->isReady()")
      queryPurchasesAsync()
      queryPurchaseHistoryAsync()
    } else {
      startServiceConnection(Runnable {
        LogUtils.d(TAG, "Setup successful. Querying inventory.")
        LogUtils.d(TAG, "GooglePay第一步:初始化BillingClinet成功->")
        queryPurchasesAsync()
        queryPurchaseHistoryAsync()
      })
    }
  }

  /**
   * 本地购买查询
   */
  private fun queryPurchasesAsync() {
    // Everything runs inside the Runnable, so the clear and both queries happen only once the
    // service is connected.
    val queryToExecute = Runnable {
      myPurchasesResultList.clear()
      val purchasesResult: MutableList<Purchase> = ArrayList()
      // 内购和订阅需要分别查询，商品类型为BillingClient.ProductType.INAPP或者BillingClient.ProductType.SUBS
      myBillingClient?.queryPurchasesAsync(
          QueryPurchasesParams.newBuilder()
              .setProductType(BillingClient.ProductType.INAPP).build()
      ) { billingResult: BillingResult, res: MutableList<Purchase>? ->
        LogUtils.d(
            TAG,
            "Querying inapp purchases result code: " + billingResult.responseCode + " res: " + res?.size
        )
        // Only an OK result adds entries. Any other response code is just logged, and that product
        // type contributes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
          if (res != null) {
            purchasesResult.addAll(res)
          }
        } else {
          LogUtils.d(TAG, "Got an error response trying to query inapp purchases")
        }
      }

      // areSubscriptionsSupported also calls onBillingError when the feature check fails, so the
      // listener may get an error during a plain purchase refresh.
      if (areSubscriptionsSupported()) {
        // 如果说支持订阅的话，那么订阅查询QuerySubs
        myBillingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build()
        ) { billingResult: BillingResult, res: MutableList<Purchase>? ->
          LogUtils.d(
              TAG,
              "Querying subscriptions purchases result code: " + billingResult.responseCode + " res: " + res?.size
          )
          if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (res != null) {
              purchasesResult.addAll(res)
            }
          } else {
            LogUtils.d(
                TAG,
                "Got an error response trying to query subscription purchases"
            )
          }
        }
      } else {
        LogUtils.d(
            TAG, "Skipped subscription purchases query since they are not supported"
        )
      }
      processPurchases(purchasesResult)
    }
    executeServiceRequest(queryToExecute)
  }

  /**
   * 获取历史购买记录
   */
  fun queryPurchaseHistoryAsync() {
    // Issues one history query for INAPP and one for SUBS. Results go to onQueryHistory tagged
    // with the product type and are not stored here.
    LogUtils.d(TAG, "查询历史订单中...")

    val queryToExecute = Runnable {
      // queryPurchaseHistoryAsync： 查询历史购买记录
      myBillingClient?.queryPurchaseHistoryAsync(
          QueryPurchaseHistoryParams.newBuilder()
              .setProductType(BillingClient.ProductType.INAPP).build()
      ) { result: BillingResult, purchaseHistoryRecordList: List<PurchaseHistoryRecord>? ->
        if (!purchaseHistoryRecordList.isNullOrEmpty()) {
          LogUtils.d(
              TAG,
              "------------------------------查询【内购】的历史订单-------------【" + purchaseHistoryRecordList.size + "】----------"
          )
          billingUpdatesListener?.onQueryHistory(
              result,
              purchaseHistoryRecordList,
              BillingClient.ProductType.INAPP
          )
        } else {
          LogUtils.d(
              TAG,
              "------------------------------查询【内购】的历史订单-------------【0】----------"
          )
        }
      }
    }

    val queryToExecute1 = Runnable {
      myBillingClient?.queryPurchaseHistoryAsync(
          QueryPurchaseHistoryParams.newBuilder()
              .setProductType(BillingClient.ProductType.SUBS).build()
      ) { result: BillingResult, purchaseHistoryRecordList: List<PurchaseHistoryRecord>? ->
        if (purchaseHistoryRecordList?.isEmpty() == true) {
          LogUtils.d(
              TAG,
              "------------------------------查询【订阅】的历史订单-------------【0】----------"
          )
        } else {
          LogUtils.d(
              TAG,
              "------------------------------查询【订阅】的历史订单-------------【" + purchaseHistoryRecordList?.size + "】----------"
          )
          billingUpdatesListener?.onQueryHistory(
              result,
              purchaseHistoryRecordList,
              BillingClient.ProductType.SUBS
          )
        }
      }
    }

    // The two Runnables are submitted separately. While disconnected, each one calls
    // startConnection on its own and runs when its own setup succeeds.
    executeServiceRequest(queryToExecute)
    executeServiceRequest(queryToExecute1)

  }

  /**
   * Handle a result from querying of purchases
   *  queryPurchasesAsync()
   */
  private fun processPurchases(purchases: List<Purchase>?) {
    // A null list is logged and ignored. No purchase is stored, consumed or acknowledged.
    if (null == purchases) {
      LogUtils.e(TAG, "purchase list is null ")
      return
    }
    LogUtils.d(TAG, "purchase list size: " + purchases.size)
    for (purchase in purchases) {
      // First pass: only PURCHASED entries are stored in myPurchasesResultList. PENDING entries
      // are logged by their first product id, and any other state is skipped here.
      when (purchase.purchaseState) {
        Purchase.PurchaseState.PURCHASED -> handlePurchase(purchase)
        Purchase.PurchaseState.PENDING -> LogUtils.e(
            TAG,
            "Received a pending purchase of SKU: " + purchase.skus[0]
        )
      }
    }

    // 消耗型商品必须通过消耗确认方式确认, 无需使用acknowledgePurchase()确认
    for (purchase in purchases) {
      // 使用goodsid判断
      val goodsId = if (purchase.skus.size > 0) purchase.skus[0] else ""
      // Second pass covers every purchase, whatever its state. A first product id containing
      // "chat", "time" or "goldcoin" is consumed; for example, "goldcoin_100" is consumed and
      // "vip_month" is acknowledged. The first two branches do the same thing, so their order does
      // not matter. A purchase with no product id is acknowledged.
      if (!TextUtils.isEmpty(goodsId)) {
        when {
          goodsId.contains(
              "chat") -> {
            handleConsumablePurchasesAsync(purchase)
          }

          goodsId.contains(
              "time") -> {
            handleConsumablePurchasesAsync(purchase)
          }
          goodsId.contains(
              "goldcoin") -> {
            handleConsumablePurchasesAsync(purchase)
          }
          else -> {
            // 非消耗品：一次性
            acknowledgeNonConsumablePurchasesAsync(purchase)
          }
        }
      } else {
        // 非消耗品：其它情况（订阅）
        acknowledgeNonConsumablePurchasesAsync(purchase)
      }
    }
  }

  /**
   * 非消耗品：使用acknowledgePurchase()确认交易
   * @param purchase
   */
  private fun acknowledgeNonConsumablePurchasesAsync(purchase: Purchase) {
    // The acknowledge result is only logged. Neither success nor failure reaches the listener or
    // triggers a retry.
    val acknowledgePurchaseResponseListener =
      AcknowledgePurchaseResponseListener { billingResult ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
          LogUtils.d(
              TAG,
              "onAcknowledgePurchaseResponse: " + billingResult.responseCode
          )
        } else {
          LogUtils.d(
              TAG,
              "onAcknowledgePurchaseResponse: " + billingResult.responseCode + "/" + billingResult.debugMessage
          )
        }
      }
    // Builds the params inside the Runnable, so the token is read only when the service is
    // connected.
    val acknowledgeNonConsumablePurchase = Runnable {
      // Acknowledge purchase
      val acknowledgePurchase = AcknowledgePurchaseParams.newBuilder()
          .setPurchaseToken(purchase.purchaseToken).build()
      myBillingClient?.acknowledgePurchase(
          acknowledgePurchase, acknowledgePurchaseResponseListener
      )
    }
    executeServiceRequest(acknowledgeNonConsumablePurchase)
  }

  /*购买更新回调*/
  override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
    // Entry point for every purchase-flow result the client delivers. On OK with a list, the
    // purchases are consumed or acknowledged first, then onBillingSuccess receives skuType and the
    // cached ids as they stand at that moment.
    LogUtils.d(
        TAG,
        "onPurchasesUpdate() responseCode: " + billingResult.responseCode
    )
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
      LogUtils.d(TAG, "onPurchasesUpdate() Google支付成功~")
      processPurchases(purchases)
      billingUpdatesListener?.onBillingSuccess(
          billingResult,
          purchases,
          skuType,
          _productId,
          _basePlanId,
          _offerId
      )

    } else {
      //支付失败
      val map = HashMap<String, String>()
      // The failure event uses the raw response code as its "type", so a cancelled flow sends
      // USER_CANCELED's code. logErrorType may then call the listener again, for example
      // onBillingError for USER_CANCELED.
      map["type"] = "${billingResult.responseCode}"
      ThinkDataManager.getInstance()
          .onEvent("vip_subscription_fail_event", map)
      LogUtils.d(TAG, "onPurchasesUpdate() Google支付失败~")
      logErrorType(billingResult)
    }
  }

  /*处理购买*/
  private fun handlePurchase(purchase: Purchase) {
    // Only records the purchase. Consuming or acknowledging happens in the second pass of
    // processPurchases.
    LogUtils.d(TAG, "Got a purchase: " + purchase)
    myPurchasesResultList.add(purchase)
  }

  /**
   * The purchase token identifies this purchase. Consuming it lets the same product be bought
   * again.
   */
  private fun handleConsumablePurchasesAsync(purchase: Purchase) {
    // purchase token creates a unique identifier for the purchase.
    // 使用这个方法可以将消耗型产品标记为已消耗，从而允许再次购买
    val token = purchase.purchaseToken
    handleConsumablePurchasesWithTokenAsync(token)
  }

  /**
   * 查询内购商品详情，优先使用ProductDetails，不支持或查询失败时改用SkuDetails
   */
  fun queryInappSkuDetails(skuList: List<String>?, useSku: Boolean = false, querySkuDetailsResultListener: (Map<String, SubSkuDetails>, Int, String?) -> Unit) {
    // The result callback receives a map of product id to price info, a response code and a
    // message. On the SkuDetails path skuList must not be null, because it is asserted with !!.
    // Null entries are dropped only on the ProductDetails path.
    if (areProductDetailsSupported() && !useSku) {
      val builder = QueryProductDetailsParams.newBuilder()
      val inappSkuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
      skuList?.filterNotNull()?.forEach {
        inappSkuList.add(QueryProductDetailsParams.Product.newBuilder()
          .setProductId(it)
          .setProductType(BillingClient.ProductType.INAPP)
          .build())
      }
      builder.setProductList(inappSkuList)

      // The fallback runs only when queryProductDetailsAsync reports a non-OK result or an empty
      // list. It then queries the same ids through SkuDetails.
      queryProductDetailsAsync(builder, BillingClient.SkuType.INAPP, querySkuDetailsResultListener) {
        if (it) {
          LogUtils.d(
            TAG, "billingResult== 查询prpduct失败,尝试查询SKU"
          )
          val params = SkuDetailsParams.newBuilder()
          params.setSkusList(skuList!!).setType(BillingClient.SkuType.INAPP)
          querySkuDetailsAsync(params, BillingClient.SkuType.INAPP, querySkuDetailsResultListener)
        }
      }
    } else {
      val params = SkuDetailsParams.newBuilder()
      params.setSkusList(skuList!!).setType(BillingClient.SkuType.INAPP)
      querySkuDetailsAsync(params, BillingClient.SkuType.INAPP, querySkuDetailsResultListener)
    }
  }

  /**
   * Each entry overwrites _productId, _basePlanId and _offerId, so after the loop they hold the
   * last entry's values. With several entries, every subscription is matched against that last
   * entry's base plan and offer. A null product_id is sent as an empty string.
   */
  fun querySubSkuDetails(skuList: List<VIPSubInfo.VIPProductInfo>?, useSku: Boolean = false, querySkuDetailsResultListener: (Map<String, SubSkuDetails>, Int, String?) -> Unit) {
    if (areProductDetailsSupported() && !useSku) {
      val builder = QueryProductDetailsParams.newBuilder()
      val subSkuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
      skuList?.filterNotNull()?.forEach {
        _productId = it.product_id
        _basePlanId = it.base_plan_id
        _offerId = it.offer_id
        subSkuList.add(QueryProductDetailsParams.Product.newBuilder()
          .setProductId(it.product_id?:"")
          .setProductType(BillingClient.ProductType.SUBS)
          .build())
      }
      builder.setProductList(subSkuList)
      queryProductDetailsAsync(builder, BillingClient.ProductType.SUBS, querySkuDetailsResultListener) {
        if (it) {
          LogUtils.d(
            TAG, "billingResult== 查询prpduct失败,尝试查询SKU"
          )
          // The fallback rebuilds the id list and sets the cached ids again in the same way,
          // because SkuDetailsParams takes plain strings, not product objects.
          val params = SkuDetailsParams.newBuilder()
          val subSkuList: MutableList<String> = ArrayList()
          skuList?.filterNotNull()?.forEach {
            _productId = it.product_id
            _basePlanId = it.base_plan_id
            _offerId = it.offer_id
            subSkuList.add(it.product_id?:"")
          }
          params.setSkusList(subSkuList).setType(BillingClient.ProductType.SUBS)
          querySkuDetailsAsync(params, BillingClient.ProductType.SUBS, querySkuDetailsResultListener)
        }
      }
    } else {
      val params = SkuDetailsParams.newBuilder()
      val subSkuList: MutableList<String> = ArrayList()
      skuList?.filterNotNull()?.forEach {
        _productId = it.product_id
        _basePlanId = it.base_plan_id
        _offerId = it.offer_id
        subSkuList.add(it.product_id?:"")
      }
      params.setSkusList(subSkuList).setType(BillingClient.ProductType.SUBS)
      querySkuDetailsAsync(params, BillingClient.ProductType.SUBS, querySkuDetailsResultListener)
    }
  }

  /**
   * querySkuDetailsAsync() 查询商品详情
   * querySubSkuDetails()
   */
  @Deprecated("Deprecated after v5")
  private fun querySkuDetailsAsync(
    params: SkuDetailsParams.Builder,
    skuType: String,
    querySkuDetailsResultListener: (Map<String, SubSkuDetails>, Int, String?) -> Unit
  ) {
    // The callback has three outcomes. A non-OK result gives an empty map, that code, and
    // logErrorType's message. OK with items gives prices keyed by sku with the OK code. OK with a
    // null or empty list gives an empty map with ITEM_UNAVAILABLE, and the message is the "" that
    // logErrorType returns for OK.
    val queryToExecute = Runnable {
      //查询商品
      myBillingClient?.querySkuDetailsAsync(
        params.build()
      ) { responseCode: BillingResult, skuDetailsList: List<SkuDetails>? -> //Process the result.
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
          LogUtils.i(TAG, "querySkuDetailsAsync ErrorCode: ${responseCode.responseCode}")
          querySkuDetailsResultListener.invoke(mapOf(), responseCode.responseCode, logErrorType(responseCode))
        } else if (!skuDetailsList.isNullOrEmpty()) {
          val subSkuDetalls = hashMapOf<String, SubSkuDetails>()
          LogUtils.i(TAG, "querySkuDetailsAsync 商品个数--->${skuDetailsList.size}")
          for (skuDetails in skuDetailsList) {
            LogUtils.i(TAG, "querySkuDetailsAsync ID--->${skuDetails.sku}")
            LogUtils.i(TAG, "querySkuDetailsAsync skuDetails:$skuDetails")
            val subSkuDetail = SubSkuDetails()
            subSkuDetail.price = skuDetails.price
            subSkuDetail.price_currency_code = skuDetails.priceCurrencyCode
            // Micros are the price times 1,000,000, so 1.99 arrives as 1990000.
            subSkuDetail.price_amount_micros = skuDetails.priceAmountMicros
            subSkuDetalls[skuDetails.sku] = subSkuDetail
          }
          querySkuDetailsResultListener.invoke(subSkuDetalls, responseCode.responseCode, null)
        } else {
          querySkuDetailsResultListener.invoke(mapOf(), BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, logErrorType(responseCode))

        }
      }
    }
    executeServiceRequest(queryToExecute)
  }

  /**
   * 查询商品详情ProductDetails
   * queryInappSkuDetails()
   * querySubSkuDetails()
   */
  private fun queryProductDetailsAsync(
    params: QueryProductDetailsParams.Builder,
    skuType: String,
    querySkuDetailsResultListener: (Map<String, SubSkuDetails>, Int, String?) -> Unit,
    retryWithSku: (Boolean) -> Unit
  ) {
    // Any non-OK code and any empty list both lead to retryWithSku(true), which the callers treat
    // as the signal to fall back to SkuDetails. No false value is ever passed.
    val queryToExecute = Runnable {
      //查询商品
      myBillingClient?.queryProductDetailsAsync(
        params.build()
      ) { responseCode: BillingResult, skuDetailsList: List<ProductDetails>? -> //Process the result.
        if (responseCode.responseCode != BillingClient.BillingResponseCode.OK) {
          LogUtils.i(TAG, "queryProductDetailsAsync ErrorCode: ${responseCode.responseCode}")
          retryWithSku(true)
        } else if (!skuDetailsList.isNullOrEmpty()) {
          val subSkuDetalls = hashMapOf<String, SubSkuDetails>()
          LogUtils.i(TAG, "queryProductDetailsAsync--->${skuDetailsList.size}")
          for (productDetails in skuDetailsList) {
            LogUtils.i(TAG, "queryProductDetailsAsync ID--->${productDetails?.productId}")
            LogUtils.i(TAG, "queryProductDetailsAsync productDetails:$skuDetailsList")
            // An INAPP product with no one-time offer still gets a map entry, with all three price
            // fields null.
            when (productDetails.productType) {
              BillingClient.ProductType.INAPP -> {
                val offerDetails = productDetails.oneTimePurchaseOfferDetails
                val subSkuDetail = SubSkuDetails()
                subSkuDetail.price = offerDetails?.formattedPrice
                subSkuDetail.price_currency_code = offerDetails?.priceCurrencyCode
                subSkuDetail.price_amount_micros = offerDetails?.priceAmountMicros
                subSkuDetalls[productDetails.productId] = subSkuDetail
              }

              BillingClient.ProductType.SUBS -> {
                LogUtils.i(TAG, "queryProductDetailsAsync 查询SUB信息")
                // Takes the first subscription offer that filterOfferId accepts for the cached
                // _basePlanId and _offerId. With an empty cached base plan, that is simply the
                // first offer listed.
                val offerDetails = productDetails.subscriptionOfferDetails?.filter {
                  filterOfferId(_basePlanId, it, _offerId)
                }?.takeIf { it.isNotEmpty() }?.first()
                if (offerDetails != null) {
                  val subSkuDetail = SubSkuDetails()
                  // Only the first pricing phase is used. When an offer starts with a free trial,
                  // the price shown is the trial phase's, with micros 0.
                  subSkuDetail.price = offerDetails.pricingPhases.pricingPhaseList[0].formattedPrice
                  subSkuDetail.price_currency_code = offerDetails.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                  subSkuDetail.price_amount_micros = offerDetails.pricingPhases.pricingPhaseList[0].priceAmountMicros
                  subSkuDetalls[productDetails.productId] = subSkuDetail
                  // A matched subscription skips the error report below and moves on to the next
                  // product.
                  continue
                }
                LogUtils.i(TAG, "queryProductDetailsAsync 未查询到对应SUB信息: productId:$_productId / basePlanId:$_basePlanId / offerid:$_offerId")
                if (billingUpdatesListener != null) {
                  // logErrorType already calls onBillingError with ITEM_UNAVAILABLE, so an
                  // unmatched subscription produces two onBillingError calls, the second with code
                  // 1. The product is also left out of the returned map.
                  val r = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build()
                  billingUpdatesListener!!.onBillingError(logErrorType(r), 1)
                }
              }
            }


          }
          // The OK code is returned even when some subscriptions were left out because no offer
          // matched.
          querySkuDetailsResultListener.invoke(subSkuDetalls, responseCode.responseCode, null)
        } else {
          retryWithSku(true)
        }
      }
    }
    executeServiceRequest(queryToExecute)
  }

  /**
   * Needs a client that is already ready, for example after connectToQueryPurchases. Otherwise it
   * shows the enable-services text, logs a failure event with type "3", and returns without
   * connecting.
   */
  fun subVIP(activity: Activity, productId: String, basePlanId: String, offerId: String?, useSku: Boolean = false) {
    if (myBillingClient == null || !myBillingClient!!.isReady) {
      billingUpdatesListener?.onGoogleServiceAvaliable(ResourcesUtils.getStr(
        R.string.common_google_play_services_enable_text,
        context.getString(R.string.the_payment)))

      val map = HashMap<String, String>()
      map["type"] = "3"
      ThinkDataManager.getInstance()
        .onEvent("vip_subscription_fail_event", map)
      return
    }
    // The type and ids are cached before the query so that onPurchasesUpdated can report them
    // later. The SkuDetails fallback uses only productId, so the base plan and offer are not
    // applied on that path.
    skuType = BillingClient.SkuType.SUBS
    _productId = productId
    _basePlanId = basePlanId
    _offerId = offerId
    if (areProductDetailsSupported() && !useSku) {
      queryProductDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId, basePlanId, offerId) {
        if (it) {
          LogUtils.d(
            TAG, "billingResult== 查询prpduct失败,尝试查询SKU"
          )
          querySkuDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId)
        }
      }
    } else {
      querySkuDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId)
    }
  }

  /**
   * Same steps as subVIP: checks readiness, caches SUBS and the three ids, and launches through
   * ProductDetails with a SkuDetails fallback.
   */
  fun subNoble(activity: Activity, productId: String, basePlanId: String, offerId: String?, useSku: Boolean = false) {
    if (myBillingClient == null || !myBillingClient!!.isReady) {
      billingUpdatesListener?.onGoogleServiceAvaliable(ResourcesUtils.getStr(
        R.string.common_google_play_services_enable_text,
        context.getString(R.string.the_payment)))

      val map = HashMap<String, String>()
      map["type"] = "3"
      ThinkDataManager.getInstance()
        .onEvent("vip_subscription_fail_event", map)
      return
    }
    skuType = BillingClient.SkuType.SUBS
    _productId = productId
    _basePlanId = basePlanId
    _offerId = offerId
    if (areProductDetailsSupported() && !useSku) {
      queryProductDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId, basePlanId, offerId) {
        if (it) {
          LogUtils.d(
            TAG, "billingResult== 查询prpduct失败,尝试查询SKU"
          )
          querySkuDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId)
        }
      }
    } else {
      querySkuDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId)
    }
  }


  fun buy(activity: Activity, productId: String, useSku: Boolean = false) {
    // Unlike subVIP and subNoble, a client that is not ready sends no failure event here.
    if (myBillingClient == null || !myBillingClient!!.isReady) {
      billingUpdatesListener?.onGoogleServiceAvaliable(ResourcesUtils.getStr(
        R.string.common_google_play_services_enable_text,
        context.getString(R.string.the_payment)))
      return
    }
    skuType = BillingClient.SkuType.INAPP
    _productId = productId
    // In-app products have no base plan or offer, so both cached ids are cleared to empty strings
    // for onBillingSuccess.
    _basePlanId = ""
    _offerId = ""
    if (areProductDetailsSupported() && !useSku) {
      queryProductDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId,
        retryWithSku = {
          if (it) {
            LogUtils.d(
              TAG, "billingResult== 查询prpduct失败,尝试查询SKU"
            )
            querySkuDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId)
          }
        })
    } else {
      querySkuDetailsAsyncLaunchBillingFlow(activity, skuType!!, productId)
    }
  }

  /**
   * 通过SkuDetails查询商品并调起支付界面
   */
  @Deprecated("Deprecated after v5")
  private fun querySkuDetailsAsyncLaunchBillingFlow(activity: Activity, skuType: String, sku: String) {
    // Unlike the other queries, this one calls the client directly instead of going through
    // executeServiceRequest, so it relies on the readiness check in its callers.
    val skuList: MutableList<String> = ArrayList()
    skuList.add(sku)
    val params = SkuDetailsParams.newBuilder()
    params.setSkusList(skuList).setType(skuType)
    //查询商品
    myBillingClient?.querySkuDetailsAsync(
      params.build()
    ) { billingResult: BillingResult, skuDetailsList: List<SkuDetails>? -> //Process the result.
      if (!activity.isFinishing) {
        LogUtils.d(
          TAG, "billingResult==" + JsonUtils.toJson(billingResult)
        )
        LogUtils.d(
          TAG, "skuDetailsList.size()==" + (skuDetailsList?.size ?: 0)
        )
        LogUtils.d(
          TAG, "商品id查询商品详情->商品个数:" + (skuDetailsList?.size ?: 0)
        )
        ProgressDialogManager.instance.dismissProgressDialog()
        if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
          val size = skuDetailsList.size
          for (i in 0 until size) {
            LogUtils.d(
              TAG, "Index:\${index}------>"
            )
            val skuDetails = skuDetailsList[i]
            if (skuDetails != null) {
              LogUtils.d(
                TAG, skuDetails.originalJson
              )
            }
          }
        }
        // A launch needs an OK result, a non-empty list, and areSubscriptionsSupported returning
        // true; only the first entry is used. An OK result with an empty list reaches neither this
        // branch nor the error branch, so the caller gets no launch and no error.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
          if (skuDetailsList.isNotEmpty()) {
            if (areSubscriptionsSupported()) {
              val skuDetails = skuDetailsList[0]
              if (skuDetails != null) {
                val productCodeRunnable = Runnable {
                  // retrieve a value for "skuDetails" by calling querySkuDetailsAsync()
                  LogUtils.d(
                    TAG, "Launching in-app purchase flow."
                  )
                  val billingFlowParams = BillingFlowParams.newBuilder()

                  billingFlowParams.setSkuDetails(skuDetails)
                  //GooglePay第三步
                  LogUtils.d(
                    TAG, "GooglePay第三步：调起支付界面~"
                  )
                  myBillingClient?.launchBillingFlow(
                    activity, billingFlowParams.build()
                  )
                  // Called after each launch attempt, whatever launchBillingFlow returned.
                  billingUpdatesListener?.onGoogleServiceAvaliable(null)
                }

                // When connected, the launch is posted to the UI thread. Otherwise the Runnable
                // waits for connection setup and runs on the thread that delivers that callback.
                if (isServiceConnected) {
                  activity.runOnUiThread(productCodeRunnable)
                } else {
                  executeServiceRequest(productCodeRunnable)
                }
              }
            }
          }
        } else {
          // This is reached on a non-OK code or a null list. The real code is logged first, then
          // ITEM_UNAVAILABLE is reported a second time with code 1. An OK result with a null list
          // still leads to that ITEM_UNAVAILABLE report.
          logErrorType(billingResult)
          if (billingUpdatesListener != null) {
            val r = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build()
            billingUpdatesListener!!.onBillingError(logErrorType(r), 1)
          }
        }
      }
    }
  }

  /**
   * 通过ProductDetails查询商品并调起支付界面，查询失败时通过retryWithSku回退
   */
  private fun queryProductDetailsAsyncLaunchBillingFlow(
    activity: Activity,
    productType: String,
    productId: String,
    basePlanId: String = "",
    offerId: String? = "",
    retryWithSku: (Boolean) -> Unit
  ) {
    // Queries a single product. The base plan and offer are used only to choose a subscription
    // offer, and the defaults make an in-app call match the first offer listed.
    val builder = QueryProductDetailsParams.newBuilder()

    val productList = mutableListOf<QueryProductDetailsParams.Product>()
    productList.add(QueryProductDetailsParams.Product.newBuilder()
      .setProductId(productId)
      .setProductType(productType).build())
    builder.setProductList(productList)
    val queryToExecute = Runnable {
      //查询商品
      myBillingClient?.queryProductDetailsAsync(
        builder.build()
      ) { billingResult: BillingResult, productDetailsList: List<ProductDetails>? -> //Process the result.
        ProgressDialogManager.instance.dismissProgressDialog()
        // The dialog is dismissed before this check, so a finishing activity still loses the
        // dialog but gets no launch and no error.
        if (activity.isFinishing) {
          LogUtils.e(TAG, "queryProductDetailsAsyncLaunchBillingFlow Error activityisFinish, responseCode=${billingResult.responseCode}")
          return@queryProductDetailsAsync
        }
        // Any non-OK code or empty list hands control back through retryWithSku(true), which
        // starts the SkuDetails attempt.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !productDetailsList.isNullOrEmpty()) {
          LogUtils.d(
            TAG, "billingResult==" + JsonUtils.toJson(billingResult)
          )
          LogUtils.d(
            TAG, "productDetailsList.size()==" + (productDetailsList.size)
          )
          LogUtils.d(
            TAG, "商品id查询商品详情->商品个数:" + productDetailsList.size
          )
          val subSkuDetalls = hashMapOf<String, SubSkuDetails>()
          if (productDetailsList.isNotEmpty()) {
            LogUtils.i(TAG, "queryProductDetailsAsync--->${productDetailsList.size}")
            for (productDetails in productDetailsList) {
              LogUtils.i(TAG, "queryProductDetailsAsync ID--->${productDetails?.productId}")
              LogUtils.i(TAG, "queryProductDetailsAsync productDetails:$productDetails")
              when (productDetails.productType) {
                BillingClient.ProductType.INAPP -> {
                  val offerDetails = productDetails.oneTimePurchaseOfferDetails
                  val subSkuDetail = SubSkuDetails()
                  subSkuDetail.price = offerDetails?.formattedPrice
                  subSkuDetail.price_currency_code = offerDetails?.priceCurrencyCode
                  subSkuDetail.price_amount_micros = offerDetails?.priceAmountMicros
                  subSkuDetalls[productDetails.productId] = subSkuDetail
                  // Without a one-time offer there is nothing to buy, so this product is skipped
                  // and no error is reported for it.
                  offerDetails ?: continue
                  val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                      .setProductDetails(productDetails)
                      .build()
                  )
                  val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                  // launchBillingFlow only opens the purchase screen. The purchase itself arrives
                  // later in onPurchasesUpdated. A null client gives a null result, which is
                  // reported as ERROR.
                  val productCodeRunnable = Runnable {
                    LogUtils.d(
                      TAG, "GooglePay第三步：调起支付界面~ ${productDetails.productId}"
                    )
                    val billingResult: BillingResult? = myBillingClient?.launchBillingFlow(
                      activity, billingFlowParams
                    )
                    billingUpdatesListener?.onGoogleServiceAvaliable(null)
                    if (billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                      LogUtils.d(
                        TAG, "GooglePay第三步：支付成功~ productId:${productDetails.productId}"
                      )
                    } else {
                      // A code such as ITEM_ALREADY_OWNED makes logErrorType refresh purchases and
                      // report once. This call then reports the same message again with code 1.
                      billingUpdatesListener?.onBillingError(
                        logErrorType(
                          billingResult ?: BillingResult.newBuilder().setResponseCode(
                            BillingClient.BillingResponseCode.ERROR
                          ).build()
                        ),
                        1
                      )
                    }
                  }

                  if (isServiceConnected) {
                    activity.runOnUiThread(productCodeRunnable)
                  } else {
                    executeServiceRequest(productCodeRunnable)
                  }
                }

                BillingClient.ProductType.SUBS -> {
                  LogUtils.i(TAG, "queryProductDetailsAsync 查询SUB信息")
                  // Matches on the base plan and offer passed in, not on the cached fields. The
                  // first matching offer wins.
                  val offerDetails = productDetails.subscriptionOfferDetails?.filter {
                    filterOfferId(basePlanId, it, offerId)
                  }?.takeIf { it.isNotEmpty() }?.first()
                  if (offerDetails != null) {
                    val productDetailsParamsList = listOf(
                      BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        // to get a product details token, call ProductDetails.getSubscriptionOfferDetails()
                        // for the list of offers that are available to the user
                        .setOfferToken(offerDetails.offerToken)
                        .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                      .setProductDetailsParamsList(productDetailsParamsList)
                      .build()
                    val productCodeRunnable = Runnable {
                      // Overwrites the cached ids with the chosen offer's real values just before
                      // launch. For example, an empty basePlanId in the request becomes the first
                      // offer's actual base plan, and that value later reaches onBillingSuccess.
                      _productId = productDetails.productId
                      _basePlanId = offerDetails.basePlanId
                      _offerId = offerDetails.offerId
                      LogUtils.d(
                        TAG, "GooglePay第三步：调起支付界面~ productId:${productDetails.productId} / basePlanId:${offerDetails.basePlanId} / offerid:${offerDetails.offerId}"
                      )
                      val billingResult: BillingResult? = myBillingClient?.launchBillingFlow(
                        activity, billingFlowParams
                      )
                      billingUpdatesListener?.onGoogleServiceAvaliable(null)
                      if (billingResult != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        LogUtils.d(
                          TAG, "GooglePay第三步：支付调起成功~ code= ${billingResult.responseCode}/ productId:${productDetails.productId}/ offerid:${offerDetails.offerId}"
                        )
                      } else {
                        LogUtils.d(
                          TAG, "GooglePay第三步：支付调起失败~ code= ${billingResult?.responseCode}/ productId:${productDetails.productId}/ offerid:${offerDetails.offerId}"
                        )
                        billingUpdatesListener?.onBillingError(
                          logErrorType(
                            billingResult ?: BillingResult.newBuilder().setResponseCode(
                              BillingClient.BillingResponseCode.ERROR
                            ).build()
                          ),
                          1
                        )
                      }
                    }
                    // Uses the same connected-or-connect rule as the in-app launch above.
                    if (isServiceConnected) {
                      activity.runOnUiThread(productCodeRunnable)
                    } else {
                      executeServiceRequest(productCodeRunnable)
                    }

                    continue
                  }

                  LogUtils.i(TAG, "queryProductDetailsAsync 未查询到对应SUB信息: productId:$productId / basePlanId:$basePlanId / offerid:$offerId")
                  if (billingUpdatesListener != null) {
                    val r = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build()
                    // logErrorType already reported ITEM_UNAVAILABLE, so this sends a second
                    // report with code 1 and no purchase screen opens.
                    billingUpdatesListener!!.onBillingError(logErrorType(r), 1)
                  }
                }
              }
            }
          } else {
            LogUtils.i(TAG, "queryProductDetailsAsync 未查询到对应信息: productId:$productId / basePlanId:$basePlanId / offerid:$offerId")
            if (billingUpdatesListener != null) {
              val r = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build()
              billingUpdatesListener!!.onBillingError(logErrorType(r), 1)
            }
          }
        } else {
          retryWithSku(true)
        }
      }
    }
    executeServiceRequest(queryToExecute)
  }

  private fun filterOfferId(
    basePlanId: String?,
    offerDetails: ProductDetails.SubscriptionOfferDetails,
    offerId: String?
  ): Boolean {
    // Returns true when the base plan matches and either both offer ids are equal, or no offer was
    // asked for and the offer has none, which selects the plain base plan. For example, with base
    // plan "m1" and offer "o1", only that exact offer passes; with "m1" and no offer, only m1's
    // offer without an id passes.
    if (!basePlanId.isNullOrEmpty() && offerDetails.basePlanId == basePlanId) {
      // 当基础套餐id和优惠id都有的情况下
      if (!offerId.isNullOrEmpty() && offerDetails.offerId == offerId) {
        return true
      }

      // 未传入优惠id，且该套餐本身没有优惠id
      if (offerId.isNullOrEmpty() && offerDetails.offerId.isNullOrEmpty()) {
        return true
      }
    }

    // 未指定基础套餐id时，任意套餐均匹配
    return basePlanId.isNullOrEmpty()
  }

  /**
   * Checks if subscriptions are supported for current client
   */
  private fun areSubscriptionsSupported(): Boolean {
    // Besides returning the answer, a failed check calls onBillingError with the not-supported
    // text, using ERROR when no result is available. Callers therefore produce that report each
    // time they check.
    if (null == myBillingClient) {
      LogUtils.d(TAG, "Billing client was null and quitting")
      return false
    }
    val billingResult: BillingResult? = myBillingClient?.isFeatureSupported(
        BillingClient.FeatureType.SUBSCRIPTIONS
    )
    if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
      LogUtils.d(
          TAG,
          "areSubscriptionsSupported() got an error response: " + billingResult?.responseCode
      )
      billingUpdatesListener?.onBillingError(
          context.getString(R.string.err_subscription_not_supported),
          billingResult?.responseCode ?: BillingClient.BillingResponseCode.ERROR
      )
    }
    return billingResult?.responseCode == BillingClient.BillingResponseCode.OK
  }

  /**
   * Has no side effects. A false result, including for a null client, sends every query and launch
   * down the SkuDetails path.
   */
  private fun areProductDetailsSupported(): Boolean {
    if (null == myBillingClient) {
      LogUtils.e(TAG, "Billing client was null and quitting")
      return false
    }
    val billingResult: BillingResult? = myBillingClient?.isFeatureSupported(
        BillingClient.FeatureType.PRODUCT_DETAILS
    )
    return billingResult?.responseCode == BillingClient.BillingResponseCode.OK
  }

  /**
   * 连接Google Play结算服务，连接成功后执行executeOnSuccess
   */
  private fun startServiceConnection(executeOnSuccess: Runnable?) {
    // With a null client, nothing happens and the Runnable is dropped.
    if (null != myBillingClient) {
      myBillingClient!!.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
          LogUtils.d(TAG, "Setup finished")
          // The pending Runnable runs only on an OK setup. On a failed setup the request is lost,
          // and only logErrorType's reporting follows.
          if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            isServiceConnected = true
            executeOnSuccess?.run()
            billingUpdatesListener?.onGoogleServiceAvaliable("")
          }
          // Runs for every setup result. For OK it only logs; for errors it may notify the
          // listener, and for SERVICE_DISCONNECTED it starts the bounded reconnect in
          // logErrorType.
          logErrorType(billingResult)
        }

        override fun onBillingServiceDisconnected() {
          // Clearing the flag makes the next executeServiceRequest reconnect before running its
          // Runnable.
          isServiceConnected = false
          billingUpdatesListener?.onGoogleServiceAvaliable(
              ResourcesUtils.getStr(
                  R.string.common_google_play_services_enable_text,
                  context.getString(R.string.the_payment)
              )
          )
        }
      })
    }
  }

  /**
   * 记录结算结果的错误类型，必要时通知监听者，返回对应的提示信息
   */
  private fun logErrorType(billingResult: BillingResult): String {
    // Turns a response code into a message and, for some codes, notifies the listener itself.
    // USER_CANCELED, SERVICE_UNAVAILABLE, ITEM_UNAVAILABLE, ERROR and ITEM_ALREADY_OWNED go to
    // onBillingError; BILLING_UNAVAILABLE, DEVELOPER_ERROR and SERVICE_DISCONNECTED go to
    // onGoogleServiceAvaliable when the text is non-empty. Callers that also forward the returned
    // message therefore cause a second callback. OK returns "".
    val message: String
    when (billingResult.responseCode) {
      BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
        message = "Billing service timeout occurred"
        LogUtils.e(TAG, message)
      }
      BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
        LogUtils.e(TAG, "Billing feature is not supported on your device")
        message = "This billing feature is not supported on your device"
      }
      BillingClient.BillingResponseCode.USER_CANCELED -> {
        message = "You have cancelled Purchase!"
        LogUtils.e(TAG, "You has cancelled Purchase!")
        billingUpdatesListener?.onBillingError(message, BillingClient.BillingResponseCode.USER_CANCELED)
      }
      BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
        message = ResourcesUtils.getStr(R.string.err_service_disconnected)
        LogUtils.e(TAG, "Billing unavailable:SERVICE_UNAVAILABLE")
        billingUpdatesListener?.onBillingError(message, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
      }
      BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
      BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
        message = ResourcesUtils.getStr(R.string.err_service_disconnected)
        if (!TextUtils.isEmpty(message)) {
          billingUpdatesListener?.onGoogleServiceAvaliable(message)
        }
        LogUtils.e(
            TAG,
            "Billing unavailable: Make sure your Google Play app is setup correctly"
        )
      }
      BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
        LogUtils.e(TAG, "Billing unavailable:SERVICE_DISCONNECTED")
        message = ResourcesUtils.getStr(R.string.err_service_disconnected)
        if (!TextUtils.isEmpty(message)) {
          billingUpdatesListener?.onGoogleServiceAvaliable(message)
        }
        // Allows at most retryTimeMax reconnect attempts, and the counter is never reset on
        // success. Starting from 0, three disconnect results reconnect and raise it to 3; the
        // fourth only resets it to 0, and the next one reconnects again.
        if (_retryTime < retryTimeMax) {
          _retryTime++
          connectToQueryPurchases()
        } else {
          _retryTime = 0
        }
      }
      BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
        message = "Product is not available for purchase"
        LogUtils.e(TAG, message)
        billingUpdatesListener?.onBillingError(message, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
      }
      BillingClient.BillingResponseCode.ERROR -> {
        message = ResourcesUtils.getStr(R.string.pay_failed)
        billingUpdatesListener?.onBillingError(message, BillingClient.BillingResponseCode.ERROR)
        LogUtils.e(TAG, "fatal error during API action")
      }
      BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
        message = "Failure to purchase since item is already owned"
        LogUtils.e(TAG, message)
        // Refreshes owned purchases so the item the store says is already owned gets consumed or
        // acknowledged by processPurchases.
        queryPurchasesAsync()
        billingUpdatesListener?.onBillingError(message, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
      }
      BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
        message = "Failure to consume since item is not owned"
        LogUtils.e(TAG, message)
      }
      BillingClient.BillingResponseCode.OK -> {
        LogUtils.d(TAG, "Setup successful!")
        message = ""
      }
      else -> {
        message = "Billing unavailable. Please check your device"
        LogUtils.e(TAG, message)
      }
    }
    return message
  }

  /**
   * Also public, so callers can consume a token directly. A token already in the set is skipped.
   * The first call creates the set and adds its token without checking.
   */
  fun handleConsumablePurchasesWithTokenAsync(token: String) {
    LogUtils.d(TAG, "GooglePay第四步，消耗商品~")
    if (null == tokensToBeConsumed) {
      tokensToBeConsumed = HashSet()
    } else if (tokensToBeConsumed!!.contains(token)) {
      LogUtils.d(
          TAG, "Token was already scheduled to be consumed - skipping..."
      )
      return
    }
    tokensToBeConsumed!!.add(token)
    // The consume result is only logged. A failed token stays in the set, so this instance will
    // not request it again.
    val onConsumeListener = ConsumeResponseListener { billingResponse, s ->
      if (billingResponse.responseCode == BillingClient.BillingResponseCode.OK) {
        LogUtils.d(TAG, "消耗商品-->成功")
      } else {
        LogUtils.d(TAG, "消耗商品-->失败")
        LogUtils.d(
            TAG, "消耗商品-->Error:" + billingResponse.debugMessage
        )
      }
    }
    val runnable = Runnable {
      val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
      myBillingClient?.consumeAsync(consumeParams, onConsumeListener)
    }
    executeServiceRequest(runnable)
  }

  /**
   * While connected, the Runnable runs synchronously on the caller's thread. Otherwise it runs
   * from the setup callback, and only if setup succeeds. Each disconnected call starts its own
   * connection attempt.
   */
  private fun executeServiceRequest(runnable: Runnable) {
    if (isServiceConnected) {
      runnable.run()
    } else {
      // If billing service was disconnected, we try to reconnect.
      startServiceConnection(runnable)
    }
  }

  /**
   * 断开与Google Play结算服务的连接
   */
  fun destroy() {
    LogUtils.d(TAG, "Destroying the manager.")
    // Ends the connection only when the client is ready. The client reference and
    // isServiceConnected are left unchanged.
    if (myBillingClient != null && myBillingClient!!.isReady) {
      myBillingClient?.endConnection()
    }
  }

  /**
   * Counts reconnects started by SERVICE_DISCONNECTED results in logErrorType. It lives for the
   * whole instance.
   */
  private var _retryTime = 0
  /**
   * Cap on those reconnects before the counter resets.
   */
  private val retryTimeMax = 3
}
