/*
 * Hosts two GiftRecordFragment pages, received first and given second, in a view pager under a
 * title bar, with two radio buttons as tabs. onCreate inflates the binding, copies its views into
 * fields and registers click listeners, and initView reads the optional selTab extra, sets the
 * title and builds the pager. A tab tap moves the pager, and a page change checks the matching
 * button; both paths call updateTitleCheckStatus to move the underline drawable. RECEIVED and SEND
 * must match the fragment order in initBillList.
 */
package com.fenrivel.android.avatalk.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ActivityGiftRecordsBinding;
import com.fenrivel.android.avatalk.ui.home.adapter.PageAdapter;
import com.fenrivel.android.avatalk.view.NoScrollViewPager;

public class GiftRecordsActivity extends BaseActivity implements View.OnClickListener {

    // 以下类型和Ui Tab排序强相关
    public static final int RECEIVED = 0;
    public static final int SEND = 1;

    /**
     * No selTab extra is set, so the screen opens on the received tab.
     */
    public static void actionToView(Context context) {
        Intent intent = new Intent(context, GiftRecordsActivity.class);
        context.startActivity(intent);
    }

    /**
     *
     * @param context  context used to start the activity
     * @param selectedTab the value is [RECEIVED,SEND]
     */
    public static void actionToView(Context context, int selectedTab) {
        Intent intent = new Intent(context, GiftRecordsActivity.class);
        intent.putExtra("selTab", selectedTab);
        context.startActivity(intent);
    }

    /**
     * Tab read from the selTab extra in initView; 0, the received tab, when the extra is absent.
     */
    private int defaultSelectedTab = 0;

    private ActivityGiftRecordsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftRecordsBinding.inflate(getLayoutInflater());
        initBindView();
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            // getIntExtra returns 0 when selTab is missing.
            defaultSelectedTab = getIntent().getIntExtra( "selTab", 0);
        }

        if (headerTitle != null) {
            headerTitle.setText(R.string.record);
        }
        if (headerRight != null) {
            // INVISIBLE rather than GONE keeps its space in the title bar.
            headerRight.setVisibility(View.INVISIBLE);
        }
        initBillList();
    }

    protected void initBillList() {
        // Array order fixes the tab indices: index 0 received, index 1 given.
        Fragment[] fragments = new Fragment[]{
                GiftRecordFragment.newInstance(GiftRecordFragment.TYPE_RECEIVE),
                GiftRecordFragment.newInstance(GiftRecordFragment.TYPE_SENDED),
        };

        // With this behaviour only the visible page is resumed; the other page is held at most at
        // STARTED.
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the given tab.
                if (position == RECEIVED) {
                    btnReceived.setChecked(true);
                    updateTitleCheckStatus(true);
                } else {
                    btnSended.setChecked(true);
                    updateTitleCheckStatus(false);
                }
            }
        });

        // Only SEND changes the start state; any other value leaves the pager on page 0.
        if (defaultSelectedTab == SEND) {
            btnSended.setChecked(true);
            updateTitleCheckStatus(false);
            if (viewPager != null) {
                // The page listener is already registered, so this move also fires onPageSelected,
                // which sets the same checked state again.
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public View getTopView() {
        return titleBar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Taps other than the tab buttons arriving too soon after the previous one are dropped.
        if (view.getId() != R.id.btn_received && view.getId() != R.id.btn_sended
                && ButtonUtils.isFastDoubleClick()) {
            return ;
        }
        // header_left goes back; the two tab buttons move the pager.
        int id = view.getId();
        if (id == R.id.header_left) {
            onBackPressed();
        } else if (id == R.id.btn_received) {
            updateTitleCheckStatus(true);
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
            }
        } else if (id == R.id.btn_sended) {
            updateTitleCheckStatus(false);
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    private void updateTitleCheckStatus(boolean isDefaultChecked) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here from its
        // minimum size.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_btn_bottom);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // true puts the underline under the received button and removes it from the other; false
        // does the reverse.
        if (isDefaultChecked) {
            btnReceived.setCompoundDrawables(null, null, null, drawable);
            btnSended.setCompoundDrawables(null, null, null,  null);
        } else {
            btnReceived.setCompoundDrawables(null, null, null, null);
            btnSended.setCompoundDrawables(null, null, null,  drawable);
        }
    }

    /**
     * Fills the view fields from the binding and registers this activity as the click listener for
     * the back button and both tabs.
     */
    private void initBindView() {
        headerLeft = binding.header.headerLeft;
        headerTitle = binding.header.headerTitle;
        headerRight = binding.header.headerRight;
        titleBar = binding.header.titleBar;
        btnReceived = binding.btnReceived;
        btnSended = binding.btnSended;
        btnGroup = binding.btnGroup;
        viewPager = binding.viewPager;
        setOnclickListener(headerLeft, this);
        setOnclickListener(btnReceived, this);
        setOnclickListener(btnSended, this);
    }

    IconfontTextView headerLeft;
    TextView headerTitle;
    IconfontTextView headerRight;
    RelativeLayout titleBar;
    RadioButton btnReceived;
    RadioButton btnSended;
    RadioGroup btnGroup;
    NoScrollViewPager viewPager;
}
