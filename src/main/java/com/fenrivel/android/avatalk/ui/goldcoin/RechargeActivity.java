/*
 * Runs the purchase screen as a pager with two pages, gold recharge and the diamond shop. onCreate
 * first opens the PayManager payment connection and then asks it for owned purchases. It also logs
 * a recharge event with mFrom and hides the cash button. The static starters put a "recharge_flag"
 * of 1 or 2 and a "KEY_FROM" source into the intent. Some starters also add banner models or a
 * needed gold amount. Tapping the tip icon opens the matching MyBillListActivity page. Every
 * activity result is handed to PayManager.
 */
package com.fenrivel.android.avatalk.ui.goldcoin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.activity.AppManager;
import com.fenrivel.android.avatalk.base.model.BannerDataModel;
import com.fenrivel.android.avatalk.base.model.BannerModel;
import com.fenrivel.android.avatalk.mvvm.goldcoin.ui.DiamondShopFragment;
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper;
import com.fenrivel.android.avatalk.pay.PayManager;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends GoldCoinBaseActivity implements ViewPager.OnPageChangeListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The payment connection is started before the owned-purchase query on the next call.
        PayManager.Companion.getInstance().initPaymentConnect(this);
        //查询历史订单
        PayManager.Companion.getInstance().obtainOwnedPurchase(this);
        // mFrom is a base-class field, and this call runs after super.onCreate.
        MallEventHelper.INSTANCE.rechargeEvent(mFrom);
        binding.btnCash.setVisibility(View.GONE);
    }

    /**
     * This is the only starter that passes banner models through to the intent.
     */
    public static void navToGoldRechargePage(Context mContext, BannerModel mBannerModel, BannerDataModel mBannerDataModel,
                                             String from) {
        startToRechargePage(mContext, 1, mBannerModel, mBannerDataModel, from);
    }


    public static void navToGoldRechargePage(Context mContext,  String from) {
        startToRechargePage(mContext, 1, null, null, from);
    }

    public static void navToDiamondRechargePage(Context mContext, String from) {
        startToRechargePage(mContext, 2, null, null, from);
    }

    /**
     * The value named minDefaultPosition is stored under the same "recharge_flag" key that
     * MyBillListActivity uses, and the banner extras are put even when they are null.
     */
    protected static void startToRechargePage(Context mContext, int minDefaultPosition,  BannerModel mBannerModel,
                                              BannerDataModel mBannerDataModel, String from) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("recharge_flag", minDefaultPosition);
        intent.putExtra("KEY_FROM", from);
        intent.putExtra("intent_banner_first_recharge", mBannerModel);
        intent.putExtra("intent_banner_model_first_recharge", mBannerDataModel);
        mContext.startActivity(intent);
    }

    /**
     * This starter builds its own intent instead of calling startToRechargePage. It always opens
     * the gold page (flag 1), adds "user_need_gold_amount" and puts no banner extras.
     */
    public static void navToGoldRechargePage(Context mContext,
                                             String from,
                                             double user_need_gold_amount) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("recharge_flag", 1);
        intent.putExtra("KEY_FROM", from);
        intent.putExtra("user_need_gold_amount", user_need_gold_amount);
        mContext.startActivity(intent);
    }

    @NonNull
    @Override
    List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        GoldRechargeFragment mGoldRechargeFragment = new GoldRechargeFragment();
        DiamondShopFragment mDiamondShopFragment = new DiamondShopFragment();
        fragments.add(mGoldRechargeFragment);
        fragments.add(mDiamondShopFragment);
        return fragments;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tipIcon:
                // Type 1 opens the gold bill page. Any other value, for example 2, opens the
                // diamond bill page and also logs the diamond tab event. The gold branch logs no
                // event.
                if (mRechargeType == 1) {
                    MyBillListActivity.navToGoldRechargePage(this);
                } else {
                    MyBillListActivity.navToDiamondRechargePage(this);
                    onEvent("me_wallet_diamond_tab_click_event");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is finished through AppManager and super.onBackPressed is not called.
        AppManager.Companion.get().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to PayManager, whatever its request or result code.
        PayManager.Companion.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
