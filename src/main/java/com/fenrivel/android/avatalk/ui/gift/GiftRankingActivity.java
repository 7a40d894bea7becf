/*
 * Hosts a two-tab gift ranking screen: a received tab (page 0) and a sent tab (page 1), each a
 * GiftRankingFragment in a ViewPager, both built with the same period. The tab can change through
 * a title radio button click or a swipe. Both paths set showPage and call updateTitleCheckStatus,
 * which moves the underline drawable and the pager to that page. A tip panel, toggled by the tip
 * icon, shows text for the current tab and is hidden when the tab changes through a click or a
 * page selection.
 */
package com.fenrivel.android.avatalk.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ActivityGiftRankingBinding;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftRankingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private static final String PERIOD_FLAG = "period_flag";
    /**
     * Pages backing the pager adapter, in page order: index 0 is built with page 0 (received) and
     * index 1 with page 1 (sent). It is filled once in initView.
     */
    private List<Fragment> fragmentContainter = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Currently selected tab, 0 or 1. It doubles as the ViewPager index and picks which tip text
     * is shown.
     */
    private int showPage = 0;
    /**
     * Stays WEEKLY unless the intent carries a non-empty period, and is passed unchanged to both
     * fragments.
     */
    private String period = "WEEKLY";
    private ActivityGiftRankingBinding binding;

    ViewPager giftRankingViewpager;
    IconfontTextView titleBack;
    RadioButton btnGiftReceived;
    RadioButton btnGiftSent;
    RadioGroup titleGroup;
    RelativeLayout titleBar;
    LinearLayout rankTip;
    TextView tipText;

    /**
     * Convenience overload that opens the screen on the weekly period.
     */
    public static void startToView(Context context, int showPage, String from) {
        GiftRankingActivity.startToView(context, showPage, "WEEKLY", from);
    }

    /**
     * initView reads the showPage and period extras back under the same keys. A missing showPage
     * gives page 0, and a missing or empty period keeps the WEEKLY default.
     */
    public static void startToView(Context context, int showPage, String period, String from) {
        Intent intent = new Intent(context, GiftRankingActivity.class);
        intent.putExtra("showPage", showPage);
        intent.putExtra("period", period);
        intent.putExtra("KEY_FROM", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftRankingBinding.inflate(getLayoutInflater());
        // Copies the binding's views into the fields and registers the click listeners. It must
        // run before any code that touches those fields, such as initView.
        initBindView();
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        super.initView();
        showPage = getIntent().getIntExtra("showPage", 0);
        String tempPeriod = getIntent().getStringExtra("period");
        if (!TextUtils.isEmpty(tempPeriod)) {
            period = tempPeriod;
        }
        // Both pages share the period from the intent. The first argument picks the board type
        // inside the fragment: 0 is received and 1 is sent.
        fragmentContainter.add(GiftRankingFragment.newInstance(0, period));
        fragmentContainter.add(GiftRankingFragment.newInstance(1, period));
        // The adapter serves the prebuilt fragments from the list, so getCount is 2 here and
        // getItem hands back the same instances each time.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentContainter.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentContainter.get(position);
            }
        };

        if (giftRankingViewpager != null) {
            giftRankingViewpager.setAdapter(fragmentPagerAdapter);
            giftRankingViewpager.addOnPageChangeListener(this);
        }

        // Only page 1 needs setup here: it checks the sent button and moves the pager and the
        // underline. For page 0 nothing is changed.
        if (showPage == 1) {
            btnGiftSent.setChecked(true);
            updateTitleCheckStatus();
        }

    }

    @Override
    public void onClick(View v) {
        super.onViewClicked(v);
        int i = v.getId();
        if (i == R.id.title_back) {
            onBackPressed();

        } else if (i == R.id.btn_gift_received) {
            // Hiding the tip first keeps text written for the other tab from staying visible after
            // the switch.
            hideTipView();
            showPage = 0;
            updateTitleCheckStatus();

        } else if (i == R.id.btn_gift_sent) {
            hideTipView();
            showPage = 1;
            updateTitleCheckStatus();

        } else if (i == R.id.tipIcon) {
            showTipView();
        }
    }

    private void hideTipView() {
        if (rankTip.getVisibility() == View.VISIBLE) {
            rankTip.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the tip. A visible tip is hidden; a hidden one is shown with the sent text when
     * showPage is 1 and the received text otherwise.
     */
    private void showTipView() {
        if (rankTip.getVisibility() == View.VISIBLE) {
            rankTip.setVisibility(View.GONE);
        } else {
            rankTip.setVisibility(View.VISIBLE);
            int resId = showPage == 1 ? R.string.rank_list_tip_send : R.string.rank_list_tip_received;
            String string = ResourcesUtils.getString(resId);
            tipText.setText(string);
        }
    }

    private void updateTitleCheckStatus() {
        Drawable drawableRight = getResources().getDrawable(R.drawable.bg_btn_bottom_white);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the underline would not show.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // Example: showPage 1 clears the received underline, puts the underline under the sent
        // button, then selects pager page 1.
        btnGiftReceived.setCompoundDrawables(null, null, null, showPage == 0 ? drawableRight : null);
        btnGiftSent.setCompoundDrawables(null, null, null, showPage == 1 ? drawableRight : null);
        if (null != giftRankingViewpager) {
            giftRankingViewpager.setCurrentItem(showPage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs when a swipe or setCurrentItem changes the page, keeping showPage and the underline
        // in step with the pager.
        LogUtils.d("onPageSelected-->" + position);
        hideTipView();
        showPage = position;
        updateTitleCheckStatus();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.d("onPageScrollStateChanged-->" + state);
    }

    /**
     * Copies binding views into fields and registers this activity as the click listener for the
     * back button, the tip icon and both tab buttons.
     */
    private void initBindView() {
        giftRankingViewpager = binding.giftRankingViewpager;
        titleBack = binding.titleBack;
        btnGiftReceived = binding.btnGiftReceived;
        btnGiftSent = binding.btnGiftSent;
        titleGroup = binding.titleGroup;
        titleBar = binding.titleBar;
        rankTip = binding.rankTip;
        tipText = binding.tipText;

        setOnclickListener(titleBack, this);
        setOnclickListener(binding.tipIcon, this);
        setOnclickListener(btnGiftReceived, this);
        setOnclickListener(btnGiftSent, this);
    }
}
