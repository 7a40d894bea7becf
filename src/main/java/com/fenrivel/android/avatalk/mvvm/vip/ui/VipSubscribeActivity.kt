/*
 * Hosts the VIP plan page. On creation it connects the payment manager and loads the purchases
 * already owned. It records which scene opened it, and passes activity results on to PayManager.
 */
package com.fenrivel.android.avatalk.mvvm.vip.ui

import android.content.Context
import android.content.Intent
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.pay.PayManager

/**
 * 会员选择页
 */
class VipSubscribeActivity : AvatalkBaseActivity<Nothing>() {
    private var fromScene: String? = null

    override fun intentData() {

    }

    override fun resourceId(): Int {
        return R.layout.activity_vip_subscribe
    }

    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    override fun initView() {
        // 初始化pay
        PayManager.getInstance().initPaymentConnect(this)
        // 获取所有已经付款成功的谷歌订单信息
        PayManager.getInstance().obtainOwnedPurchase(this)
    }

    override fun initEvent() {
        // The From extra is set by navToVipSubscribePage. When it is absent, fromScene is null and
        // the event is sent with a null source.
        fromScene = intent.getStringExtra("From")
        ThinkDataManager.getInstance().onEvent("vip_click_event", mapOf("source" to fromScene))
        LogUtils.i("vip_event_tag", "vip_click_event--->$fromScene")
    }

    override fun initData() {

    }

    override fun getDialogPageKey(): String {
        return "VIP"
    }

    /**
     * Super runs first, then PayManager receives the same request code, result code and data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PayManager.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }

    companion object {
        /**
         * Does nothing when context is null. The scene string is stored under From for initEvent
         * to read.
         */
        fun navToVipSubscribePage(context: Context?, fromScene: String) {
            context?.apply {
                val intent = Intent(this, VipSubscribeActivity::class.java)
                intent.putExtra("From", fromScene)
                this.startActivity(intent)
            }
        }
    }
}
