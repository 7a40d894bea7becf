/*
 * Bottom bar of the gift backpack, showing the user's gold coins, a tab row whose selected label
 * becomes giftSelectNum, a send button and an unlock tip. Callers set mGiftModel, sendEnable and
 * the tab labels. Clicks come back through sendClickListener and onGoRechager, while the tip opens
 * GrowSystemPage.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.GrowSystemPage
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.avatalk.view.sendgift.UnlockRuleTipsView

class BackpackBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Assigning any model, null included, hides the unlock tip and shows the send button;
     * INVISIBLE keeps the tip's space in the layout.
     */
    var mGiftModel: IGiftModel? = null
        set(value) {
            field = value
            mUnLockTipView?.visibility = View.INVISIBLE
            mSendBtn?.visibility = VISIBLE
        }
    private var mGiftCoinBar: View? = null
    private var mGoldCoinText: TextView? = null
    private var mUnLockTipView: UnlockRuleTipsView? = null
    private var mSendBtn: Button? = null
    private var mSendContainer: LinearLayout? = null


    private var mGiftTab: TabLayout? = null

    /**
     * Runs before the initializers of properties declared further down, so nothing here may depend
     * on their values; the click lambdas read onGoRechager and sendClickListener only when a click
     * happens.
     */
    init {
        View.inflate(context, R.layout.view_backpack_bottom_layout, this)
        mGiftCoinBar = findViewById(R.id.giftCoinBar)
        mGoldCoinText = findViewById(R.id.goldCoin)
        mUnLockTipView = findViewById(R.id.unlockRuleTipsView)
        mSendBtn = findViewById(R.id.btnGiftSend)
        mSendContainer = findViewById(R.id.sendBtnContainer)
        mGiftTab = findViewById(R.id.tabLayout)

        initView()
        initEvent()
        mGiftTab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or label returns early and keeps the previous selection string.
                giftSelectNum = tab?.text?.toString() ?: return
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        mGiftCoinBar?.clickWithTrigger() {
            this.onGoRechager?.invoke()
        }

    }


    var onGoRechager: (() -> Unit)? = null

    var mTabIndex: Int = 0


    /**
     * The setter mirrors each value into the coin text, so 1200 shows as "1200".
     */
    var mGoldNum: Long = 0L
        set(value) {
            field = value
            mGoldCoinText?.text = value.toString()
        }

    /**
     * Leaves the count unchanged when no user info is loaded.
     */
    fun upGoldNum() {
        UserInfoManager.getInstance().userInfo?.let {
            mGoldNum = it.gold_coin
        }

    }

    fun initView() {
        upGoldNum()

        mSendBtn?.setOnClickListener {
            // Passes the current model, which is still null if none was assigned.
            sendClickListener?.invoke(mGiftModel)
        }
    }

    fun initEvent() {
        mUnLockTipView?.clickWithTrigger {
            // Without a model, the page opens for the wealth type.
            GrowSystemPage.startTo(context, mGiftModel?.getGrowType() ?: Constants.LevelUpgrade.TYPE_WEALTH)
        }
    }

    var sendClickListener: ((IGiftModel?) -> Unit)? = null

    fun setItemTabData(items: List<String>) {
        mGiftTab?.removeAllTabs()
        // Adding a tab to an empty TabLayout selects it, so after items ["1", "10"] the listener
        // above sets giftSelectNum to "1".
        items.forEachIndexed { index, lock ->
            mGiftTab?.addTab(mGiftTab?.newTab()?.also { it.text = lock } ?: return@forEachIndexed)
        }
    }

    var giftSelectNum = "1"


    var sendEnable = true
        set(value) {
            field = value
            mSendBtn?.isEnabled = value
        }
}
