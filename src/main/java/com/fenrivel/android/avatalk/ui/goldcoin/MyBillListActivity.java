/*
 * Shows the user's bill history as pages of the pager that the base class provides: a gold coin
 * bill, the diamond exchange history and a cash bill. Each static starter opens this screen with a
 * "recharge_flag" of 1, 2 or 3. initView reads that flag back, with 1 as the default, and moves
 * the pager to the page that typeToIndex returns. On this screen the tip icon and the
 * contact-service view are hidden.
 */
package com.fenrivel.android.avatalk.ui.goldcoin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MyBillListActivity extends GoldCoinBaseActivity {

    public static void navToGoldRechargePage(Context mContext) {
        startToRechargePage(mContext, 1);
    }

    public static void navToDiamondRechargePage(Context mContext) {
        startToRechargePage(mContext, 2);
    }

    public static void navToCashRechargePage(Context mContext) {
        startToRechargePage(mContext, 3);
    }

    /**
     * The value stored under "recharge_flag" is read back in initView, where a missing extra is
     * treated as 1.
     */
    protected static void startToRechargePage(Context mContext, int recharge) {
        Intent intent = new Intent(mContext, MyBillListActivity.class);
        intent.putExtra("recharge_flag", recharge);
        mContext.startActivity(intent);
    }


    @NonNull
    @Override
    List<Fragment> getFragmentList() {
        // The list order is gold bill, diamond history, cash bill, the same order as the flags 1,
        // 2 and 3 used by the starters.
        List<Fragment> fragments = new ArrayList<>();
        BillFragment mGoldCoinBillFragment = BillFragment.newInstance("gold");
        DiamondExchangeHistoryFragment mDiamondRecordFragment = new DiamondExchangeHistoryFragment();
        BillFragment mCashFragment = BillFragment.newInstance("cash");
        fragments.add(mGoldCoinBillFragment);
        fragments.add(mDiamondRecordFragment);
        fragments.add(mCashFragment);
        return fragments;
    }


    @Override
    public void initView() {
        super.initView();
        setVisibility(mTipIcon, View.GONE);
        setVisibility(binding.contactService, View.GONE);
        // When the pager is null, the flag is not read, so mRechargeType keeps whatever value it
        // had before.
        if(mRechargePager != null) {
            mRechargeType = getIntent().getIntExtra("recharge_flag", 1);
            mRechargePager.setCurrentItem(typeToIndex(mRechargeType));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The view is hidden after the super call, so it stays gone whatever the base call sets on
        // a page change.
        super.onPageSelected(position);
        // The bills have no contact-service view on any page.
        setVisibility(binding.contactService, View.GONE);
    }
}
