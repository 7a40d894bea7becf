/*
 * Hosts a recharge screen whose gold, diamond and cash pages live in a ViewPager beneath a
 * RadioGroup of matching tabs. onCreate reads the starting type, banner models and needed gold
 * amount from the launching intent and inflates the binding. initView wires the views, asks the
 * subclass for its pages and attaches the adapter. A tab check and a page swipe each set
 * mRechargeType and call updateTitleCheckStatus, which pushes that type back to both the tabs and
 * the pager.
 */
package com.fenrivel.android.avatalk.ui.goldcoin;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.model.BannerDataModel;
import com.fenrivel.android.avatalk.base.model.BannerModel;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ActivityRechargeBinding;
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class GoldCoinBaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String INTENT_BANNER_FIRST_RECHARGE = "intent_banner_first_recharge";
    public static final String RECHARGE = "Recharge";
    public static final String INTENT_BANNER_MODEL_FIRST_RECHARGE = "intent_banner_model_first_recharge";
    public static final String USER_NEED_GOLD_AMOUNT = "user_need_gold_amount";
    /**
     * Extra key for the starting tab type; a missing extra starts on gold.
     */
    protected static final String recharge_type_flag = "recharge_flag";
    protected ActivityRechargeBinding binding;
    RadioButton btnGold, btnDiamond, btnCash;
    IconfontTextView mTipIcon;
    ViewPager mRechargePager;
    private FragmentPagerAdapter fragmentAdapter;
    private List<Fragment> fragmentContainer = new ArrayList<Fragment>();
    // recharge type: 1 = gold, 2 = diamond, 3 = cash
    protected int mRechargeType = 1;
    /**
     * Protected so subclasses can read the amount; it stays 0 when the extra is absent.
     */
    protected double userNeedGoldAmount = 0;
    BannerModel mBannerModel = null;
    BannerDataModel mBannerDataModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mRechargeType = intent.getIntExtra(recharge_type_flag, 1);
            // These casts throw ClassCastException if the extra holds another type, and yield null
            // when it is absent.
            mBannerModel = (BannerModel) intent.getSerializableExtra(INTENT_BANNER_FIRST_RECHARGE);
            mBannerDataModel = (BannerDataModel) intent.getSerializableExtra(INTENT_BANNER_MODEL_FIRST_RECHARGE);
            userNeedGoldAmount = intent.getDoubleExtra(USER_NEED_GOLD_AMOUNT, 0);
        }
        // initBindingView reads binding, so it has to be inflated before initView runs.
        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        super.initView();
        initBindingView();
        // Page order must match indexToType: position 0 gold, 1 diamond, 2 cash.
        fragmentContainer = getFragmentList();
        fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentContainer.get(position);
            }

            @Override
            public int getCount() {
                // Reporting 0 pages when the list is null keeps the pager from calling getItem.
                return fragmentContainer == null ? 0 : fragmentContainer.size();
            }
        };

        if (mRechargePager != null) {
            mRechargePager.setAdapter(fragmentAdapter);
            mRechargePager.addOnPageChangeListener(this);
            // Only with a pager present are the tabs and page moved to the type from the intent.
            updateTitleCheckStatus();
        }
    }

    /**
     * Supplies the pages in tab order.
     */
    abstract List<Fragment> getFragmentList();

    /**
     * Maps a pager position to a type, for example position 1 gives type 2. onPageSelected calls
     * it, so a fourth page would throw here.
     */
    protected int indexToType(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                throw new RuntimeException();
        }
    }

    /**
     * Inverse of indexToType, except that an unknown type falls back to position 0 rather than
     * throwing.
     */
    protected int typeToIndex(int type) {
        switch (type) {
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // The tip icon also sends its clicks here, but no branch handles it.
        if (v.getId() == R.id.title_back) {
            onBackPressed();
        }
    }


    private void onKeyEvent(String recharge_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("recharge_type", recharge_type);
    }

    @Override
    public String getDialogPageKey() {
        return "RECHARGE";
    }

    private void updateTitleCheckStatus() {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size first.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_btn_bottom);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnGold.setCompoundDrawables(null, null, null, mRechargeType == 1 ? drawable : null);
        btnDiamond.setCompoundDrawables(null, null, null, mRechargeType == 2 ? drawable : null);
        btnCash.setCompoundDrawables(null, null, null, mRechargeType == 3 ? drawable : null);
        btnGold.setSelected(mRechargeType == 1);
        btnDiamond.setSelected(mRechargeType == 2);
        btnCash.setSelected(mRechargeType == 3);
        // Any type other than 1 or 2 checks the cash tab. Checking a new tab fires the group
        // listener, which calls this method again. The loop ends because checking the
        // already-checked tab fires nothing, and moving the pager to its current page does not
        // call onPageSelected.
        binding.titleGroup.check(mRechargeType == 1 ? R.id.btn_gold : mRechargeType == 2 ? R.id.btn_diamond : R.id.btn_cash);
        if (mRechargePager != null) {
            mRechargePager.setCurrentItem(typeToIndex(mRechargeType));
        }
    }

    private void initBindingView() {
        mRechargePager = binding.rechargeViewpager;
        btnGold = binding.btnGold;
        btnDiamond = binding.btnDiamond;
        btnCash = binding.btnCash;
        mTipIcon = binding.tipIcon;
        binding.tipIcon.setOnClickListener(this);
        binding.titleBack.setOnClickListener(this);
        // Each branch records the new type before resyncing, so updateTitleCheckStatus moves the
        // pager to the tapped tab's page.
        binding.titleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btn_gold) {
                onKeyEvent("Gold");
                mRechargeType = 1;
                updateTitleCheckStatus();
            } else if (checkedId == R.id.btn_diamond) {
                onKeyEvent("Diamond");
                // updateTitleCheckStatus checks the tab of the page already shown; only a tap on
                // another tab counts as a mall click.
                if (mRechargeType != 2) {
                    MallEventHelper.INSTANCE.toMallEvent("钻石商城");
                }
                mRechargeType = 2;
                updateTitleCheckStatus();
            } else {
                onKeyEvent("Cash");
                mRechargeType = 3;
                updateTitleCheckStatus();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe updates the type from the position, then the tabs follow it through
        // updateTitleCheckStatus.
        mRechargeType = indexToType(position);
        // The contact-service view is hidden on the gold and cash pages and shown again when the
        // diamond page returns.
        if (position == 0 || position == 2) {
            binding.contactService.setVisibility(View.GONE);
        } else {
            binding.contactService.setVisibility(View.VISIBLE);
        }
        updateTitleCheckStatus();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Left empty; the activity does nothing on pointer capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
