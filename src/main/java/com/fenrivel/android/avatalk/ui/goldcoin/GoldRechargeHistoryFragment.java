/*
 * Shows bill history in two pages, gold and cash, each a BillFragment inside a pager whose swiping
 * is turned off. The two buttons are the only way to switch pages, through onClick. initView binds
 * the views, styles the title group, builds the pages and records an analytics event.
 */
package com.fenrivel.android.avatalk.ui.goldcoin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseFragment;
import com.fenrivel.android.avatalk.base.widget.SwitchAnimationRadioGroup;
import com.fenrivel.android.avatalk.databinding.FragmentGoldHistoryLayoutBinding;
import com.fenrivel.android.avatalk.ui.home.adapter.PageAdapter;
import com.fenrivel.android.avatalk.view.NoScrollViewPager;

public class GoldRechargeHistoryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pager scrolling is turned off in initView, so only setCurrentItem calls change the page.
     */
    NoScrollViewPager billViewPager;
    //切换动画
    SwitchAnimationRadioGroup titleGroup;
    private FragmentGoldHistoryLayoutBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentGoldHistoryLayoutBinding.bind(view);
        return view;
    }

    @Override
    public void initView(View view) {
        initBindingView();
        if (titleGroup != null) {
            titleGroup.setBackgroundResource(R.drawable.bg_corners_gray);
        }

        if (billViewPager != null) {
            billViewPager.setScrollable(false);
        }
        initBillList();

        onEvent("me_wallet_gold_bill_click_event");

    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gold_history_layout;
    }


    /**
     * Page 0 holds gold bills and page 1 holds cash bills, matching the indices onClick uses.
     */
    protected void initBillList() {
        Fragment[] mFragments = new Fragment[2];
        mFragments[0] = BillFragment.newInstance("gold");
        mFragments[1] = BillFragment.newInstance("cash");
        // behavior 1: only the current fragment is resumed
        PageAdapter adapter = new PageAdapter(getChildFragmentManager(), 1, mFragments);
        billViewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Maps each button id to its page index. Other views are ignored.
        switch (v.getId()) {
            case R.id.btn_gold:
                if (billViewPager != null) {
                    billViewPager.setCurrentItem(0);
                }
                break;
            case R.id.btn_cash:
                if (billViewPager != null) {
                    billViewPager.setCurrentItem(1);
                }
                break;

        }
    }

    /**
     * Assigns the pager and title group fields and registers this fragment as the click listener
     * for both buttons.
     */
    private void initBindingView() {
        billViewPager = binding.billViewPager;
        titleGroup = binding.titleDateGroup;
        binding.btnGold.setOnClickListener(this);
        binding.btnCash.setOnClickListener(this);
    }
}
