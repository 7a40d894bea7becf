package com.fenrivel.android.avatalk.view.giftView;

import com.fenrivel.android.avatalk.model.config.GiftSendLimitModel;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.GiftModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift tab of the gift panel (the bag tab is {@link BagView}): the paged gift grid, the coin
 * balance and the send button. One gift is selected at a time; send hands it and the chosen
 * count to the send listener.
 */
public class GiftView extends RelativeLayout {

    private final List<GiftModel> mGiftList = new ArrayList<>();
    private final GiftListAdapter mAdapter = new GiftListAdapter(mGiftList);
    private final HorizontalGridView mGridView;
    private final TextView mGoldCoin;
    private final TextView mGiftNum;
    private final Button mSendBtn;
    private int mSelectPosition = 0;
    private OnGiftSendClickListener mSendListener;
    private GiftSendLimitModel mSendLimitNums;

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_gift, this);
        mGridView = view.findViewById(R.id.giftList);
        mGoldCoin = view.findViewById(R.id.goldCoin);
        mGiftNum = view.findViewById(R.id.giftNum);
        mSendBtn = view.findViewById(R.id.btnGiftSend);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnClickItemListener(this::select);
        mSendBtn.setOnClickListener(v -> {
            if (mSendListener != null) {
                mSendListener.onSendClick(getSelectGift(), getSelectCount());
            }
        });
    }

    /** Shows the gifts, the first one selected. */
    public void setGiftData(List<GiftModel> giftList) {
        mGiftList.clear();
        if (giftList != null) {
            mGiftList.addAll(giftList);
        }
        for (GiftModel model : mGiftList) {
            model.setCheck(false);
        }
        mSelectPosition = 0;
        if (!mGiftList.isEmpty()) {
            mGiftList.get(0).setCheck(true);
        }
        mAdapter.setData(mGiftList);
        mGridView.notifyDataSetChange();
    }

    public void setGoldCoin(String coinNum) {
        if (!TextUtils.isEmpty(coinNum)) {
            mGoldCoin.setText(coinNum.trim());
        }
    }

    /** Selects the gift at this position (the first one when it is out of range). */
    public void setDefaultSelectPosition(int position) {
        select(position);
    }

    /** Clicks on the coin balance (e.g. to open the recharge page). */
    public void setGiftCoinBarOnclickListener(OnClickListener listener) {
        mGoldCoin.setOnClickListener(listener);
    }

    /** The counts a gift may be sent in, as the gift list gives them; kept for the count box. */
    public void setGiftSendLimitData(GiftSendLimitModel sendLimitNums) {
        mSendLimitNums = sendLimitNums;
    }

    public void setSendClickListener(OnGiftSendClickListener listener) {
        mSendListener = listener;
    }

    private void select(int realPosition) {
        if (realPosition < 0 || realPosition >= mGiftList.size()) {
            return;
        }
        if (mSelectPosition < mGiftList.size()) {
            mGiftList.get(mSelectPosition).setCheck(false);
            mAdapter.notifyItemChange(mSelectPosition);
        }
        mGiftList.get(realPosition).setCheck(true);
        mAdapter.notifyItemChange(realPosition);
        mSelectPosition = realPosition;
    }

    private GiftModel getSelectGift() {
        for (GiftModel model : mGiftList) {
            if (model.isCheck()) {
                return model;
            }
        }
        return null;
    }

    /** The count shown in the count box, 1 when it holds no whole number. */
    private int getSelectCount() {
        try {
            return Integer.parseInt(mGiftNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
