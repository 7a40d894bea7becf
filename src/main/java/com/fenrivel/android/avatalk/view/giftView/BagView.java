/*
 * Shows bag gifts in a HorizontalGridView with a count picker and a send button. setGiftData
 * refills the single list the adapter was built with, checks the default entry and refreshes the
 * grid. Tapping a cell moves the check flag and snaps the count to a value the gift's level
 * allows. The picker popup lists the GiftSendLimitModel limits for the checked gift's level. The
 * send button reports the checked gift and the parsed count to the listener, and showEmpty and
 * hideEmpty swap the grid for an empty-state view.
 */
package com.fenrivel.android.avatalk.view.giftView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.utils.PopupWindowUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.model.config.GiftSendLimitModel;

import java.util.ArrayList;
import java.util.List;

public class BagView extends LinearLayout implements View.OnClickListener {
    /**
     * Values of GiftModel.getLevel that pick a limit list in getGiftLimitData; as compile-time
     * constants they can serve as switch case labels.
     */
    private final String giftLevel_lower = "lower";
    private final String giftLevel_middle = "middle";
    private final String giftLevel_high = "high";
    BagListAdapter adapter;
    private TextView mGoldCoin, mGiftNum;
    private HorizontalGridView mRecyclerView;
    private Context mContext;
    /**
     * Index of the currently checked gift; resetGiftList unchecks this index before a new one is
     * checked.
     */
    private int preSelectPosition = 0;
    /**
     * Index checked after each setGiftData.
     */
    private int defaultSelectPosition = 0;
    private Button mSendBtn;
    /**
     * The same list instance is handed to the adapter in initRecyclerView, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<GiftModel> mGiftList = new ArrayList<>();
    private OnGiftSendClickListener mSendListener;
    private PopupWindow mPopUpWindow;
    /**
     * Tracks whether the last tap on the picker bar opened the count popup.
     */
    private boolean isPopShowing = false;
    private LinearLayout mGiftNumSelectBar, mGiftCoinBar;
    EmptyView emptyView;

    private GiftSendLimitModel mSendLimit;

    public BagView(Context context) {
        this(context, null);
    }

    public BagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflates view_bag directly into this layout, so the returned view is this BagView and
        // the lookups below search its children.
        View view = View.inflate(mContext, R.layout.view_bag, this);

        emptyView = view.findViewById(R.id.emptyView);
        mRecyclerView = view.findViewById(R.id.giftList);
        mGoldCoin = view.findViewById(R.id.goldCoin);
        mGiftNum = view.findViewById(R.id.giftNum);
        mGiftNumSelectBar = view.findViewById(R.id.numSelect);
        mGiftCoinBar = view.findViewById(R.id.giftCoinBar);

        mGiftNumSelectBar.setOnClickListener(this);
        mSendBtn = view.findViewById(R.id.btnGiftSend);
        mSendBtn.setOnClickListener(this);

        initRecyclerView();
    }

    public void setGiftData(List<GiftModel> giftList) {
        // Copies the caller's list rather than keeping it, then checks the default gift before the
        // adapter redraws.
        mGiftList.clear();
        mGiftList.addAll(giftList);
        initPreSelectList();
        adapter.setData(mGiftList);
        mRecyclerView.notifyDataSetChange();
    }

    public void setGoldCoin(String coinNum) {
        if (!TextUtils.isEmpty(coinNum)) {
            // Empty text is ignored, keeping the previous balance; otherwise it is trimmed.
            mGoldCoin.setText(coinNum.trim());
        }
    }

    private void initRecyclerView() {

        adapter = new BagListAdapter(mGiftList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnClickItemListener(new HorizontalGridView.OnClickItemListener() {
            @Override
            public void onClickItemListener(int realPosition) {
                // Unchecks and redraws the previous cell first, then checks and redraws the tapped
                // one, so a single gift stays checked.
                resetGiftList();
                mGiftList.get(realPosition).setCheck(true);
                adapter.notifyItemChange(realPosition);
                preSelectPosition = realPosition;
                // Adjusts the count text to fit the new gift's level limits.
                initSendLimitView(realPosition);
            }
        });

        mRecyclerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSendLimitView(int position) {
        List<String> giftLimitData = getGiftLimitData(position);

        // Replaces the count only when the current text isn't allowed. With limits ["1","10","99"]
        // and text "66", the text becomes "1"; with "10" it stays. A null or empty limit list
        // leaves the text untouched.
        if (giftLimitData != null
                && !giftLimitData.isEmpty()
                && !giftLimitData.contains(mGiftNum.getText().toString().trim())) {
            mGiftNum.setText(giftLimitData.get(0));
        }

    }

    /**
     * Returns null when the position is out of range, the model is null, no limits were set, or
     * the level matches none of the three strings.
     */
    private List<String> getGiftLimitData(int position) {
        List<String> arrayList = null;
        if (position >= 0 && position < mGiftList.size()) {
            GiftModel model = mGiftList.get(position);
            if (model == null) {
                return null;
            }
            if (mSendLimit == null) {
                return null;
            }
            String level = model.getLevel();
            switch (level) {
                case giftLevel_lower:
                    arrayList = mSendLimit.getLower();
                    break;
                case giftLevel_middle:
                    arrayList = mSendLimit.getMiddle();
                    break;
                case giftLevel_high:
                    arrayList = mSendLimit.getHigh();
                    break;
            }
        }
        return arrayList;
    }

    private void initPreSelectList() {
        if (mGiftList == null || mGiftList.isEmpty()) {
            return;
        }

        // An out-of-range default leaves every check flag as the incoming models had it.
        if (defaultSelectPosition >= mGiftList.size() || defaultSelectPosition < 0) {
            return;
        }

        // Clears every flag from the incoming models so that only the default ends up checked.
        for (GiftModel model : mGiftList) {
            model.setCheck(false);
        }
        mGiftList.get(defaultSelectPosition).setCheck(true);
        preSelectPosition = defaultSelectPosition;
    }

    private void resetGiftList() {
        if (mGiftList == null) {
            return;
        }
        mGiftList.get(preSelectPosition).setCheck(false);
        adapter.notifyItemChange(preSelectPosition);
    }

    private void showListPop() {
        // A tap while the flag is set only clears it and opens nothing, so the next tap opens a
        // fresh popup. Choosing an item also clears the flag.
        if (isPopShowing) {
            isPopShowing = false;
            return;
        }
        // The popup gets the limits for the currently checked gift and the current count text.
        GiftNumLimitView giftNumLimitView = new GiftNumLimitView(mContext, getGiftLimitData(preSelectPosition), mGiftNum.getText().toString().trim());

        mPopUpWindow = PopupWindowUtils.showPopupWindow(giftNumLimitView);
        // showAsDropDown anchors at the bar's bottom edge. Moving up by the bar height, plus the
        // popup height, plus a 20-pixel gap places the popup above the bar.
        int offsetY = mGiftNumSelectBar.getMeasuredHeight() + giftNumLimitView.getResizeHeight() + 20;

        mPopUpWindow.showAsDropDown(mGiftNumSelectBar, 0, -offsetY);
        isPopShowing = true;

        giftNumLimitView.setItemClickListener(new GiftNumLimitView.OnItemClickListener() {
            @Override
            public void onItemClick(String num) {
                mGiftNum.setText(num);
                mPopUpWindow.dismiss();
                isPopShowing = false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.numSelect) {
            showListPop();
        } else if (id == R.id.btnGiftSend) {
            if (mSendListener != null) {
                // The gift may be null if nothing is checked; the count falls back to 1.
                mSendListener.onSendClick(getSelectGift(), getSelectCount());
            }
        }
    }

    private GiftModel getSelectGift() {
        if (mGiftList == null) {
            return null;
        }
        // Returns the first checked gift in list order, or null if none is checked.
        for (GiftModel model : mGiftList) {
            if (model.isCheck()) {
                return model;
            }
        }
        return null;
    }

    private int getSelectCount() {
        // Stays 1 when the text is empty or not an integer; for example, "abc" gives 1 because the
        // parse exception is swallowed.
        int giftNum = 1;
        try {
            giftNum = Integer.parseInt(mGiftNum.getText().toString().trim());
        } catch (Exception e) {

        }
        return giftNum;
    }

    public void setSendBtnText(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        mSendBtn.setText(str);
    }

    public LinearLayout getGiftNumSelectBar() {
        return mGiftNumSelectBar;
    }

    public Button getSendBtn() {
        return mSendBtn;
    }

    public void setGiftSendLimitData(GiftSendLimitModel giftSendLimitData) {
        this.mSendLimit = giftSendLimitData;
    }

    public void setGiftCoinBarOnclickListener(OnClickListener listener) {
        mGiftCoinBar.setOnClickListener(listener);
    }

    public void setSendClickListener(OnGiftSendClickListener listener) {
        this.mSendListener = listener;
    }

    /**
     * Adds a page change listener to the gift grid.
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // A null listener, or a missing grid, is ignored.
        if (mRecyclerView != null && onPageChangeListener != null) {
            mRecyclerView.addOnPageChangeListener(onPageChangeListener);
        }
    }


    public void showEmpty() {


        // Fills in the empty-state text and image before swapping visibility with the grid.
        if (emptyView != null) {
            emptyView.setEmptyText(ResourcesUtils.getString(R.string.baggift_empty_tips));
            emptyView.setEmptyView(R.drawable.baggift_ic_empty);
        }

        emptyView.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(GONE);
    }

    public void hideEmpty() {
        // Reverses showEmpty's visibility swap without touching the empty-state content.
        emptyView.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
    }

}
