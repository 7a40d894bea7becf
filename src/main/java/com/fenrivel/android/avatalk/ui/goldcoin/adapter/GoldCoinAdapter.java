/*
 * Binds each GoldCoinInfo to an item_gold_coin row: its background, its name as HTML, its price, a
 * struck-through original price and a promotion badge. Tapping anywhere on the row reports the
 * item to the purchase listener. The background is chosen in two steps, and the second step can
 * override the first.
 */
package com.fenrivel.android.avatalk.ui.goldcoin.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.GoldCoinInfo;

public class GoldCoinAdapter extends BaseQuickAdapter<GoldCoinInfo, BaseViewHolder> {

    public GoldCoinAdapter() {
        super(R.layout.item_gold_coin);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final GoldCoinInfo goldCoinInfo) {
        if (goldCoinInfo == null) {
            return;
        }

        // First step: a checked item gets the selected background, and any other item gets the
        // normal one.
        if (goldCoinInfo.isCheck()) {
            baseViewHolder.setBackgroundResource(R.id.item_layout, R.drawable.bg_item_seletced);
        }else {
            baseViewHolder.setBackgroundResource(R.id.item_layout, R.drawable.bg_item_normal);
        }
        // Second step: an item approaching the gold amount always ends with the selector
        // background, even when it is checked. For example, isCheck true with approaching true
        // ends on the selector background. isCheck false with approaching false sets the normal
        // background twice.
        if (goldCoinInfo.isApproachingGoldAmount()) {
            baseViewHolder.setBackgroundResource(R.id.item_layout, R.drawable.bg_pay_gold_item_selector);
        } else if (!goldCoinInfo.isCheck()) {
            baseViewHolder.setBackgroundResource(R.id.item_layout, R.drawable.bg_item_normal);
        }

        baseViewHolder.setText(R.id.coin_num, Html.fromHtml(goldCoinInfo.getName()));
        // The price from the Google query is shown when it is non-empty; otherwise the row falls
        // back to getShowPrice.
        if(!TextUtils.isEmpty(goldCoinInfo.getGoogleQueryPrice())) {
            baseViewHolder.setText(R.id.coin_price, goldCoinInfo.getGoogleQueryPrice());
        } else {
            baseViewHolder.setText(R.id.coin_price, goldCoinInfo.getShowPrice());
        }
        TextView mOriginTv = baseViewHolder.findView(R.id.coin_original_price);
        // Strike-through is applied on every bind, whether or not the original price is shown.
        mOriginTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The original price is shown only when it is greater than 0. A value of 0 or below hides
        // it while keeping its space, because setVisible false makes the view invisible.
        if (goldCoinInfo.getOriginal_price() >0) {
            baseViewHolder.setVisible(R.id.coin_original_price, true);
            baseViewHolder.setText(R.id.coin_original_price, goldCoinInfo.getShowOriginalPrice());
        } else {
            baseViewHolder.setVisible(R.id.coin_original_price, false);
        }

        TextView right_top_promotion = baseViewHolder.findView(R.id.right_top_promotion);
        // An empty promotion makes the badge INVISIBLE, so it keeps its space in the layout. The
        // null checks cover a layout without the badge view.
        if(!TextUtils.isEmpty(goldCoinInfo.getPromotion_text())) {
            if (right_top_promotion != null) {
                right_top_promotion.setVisibility(View.VISIBLE);
            }
            baseViewHolder.setText(R.id.right_top_promotion, goldCoinInfo.getPromotion_text());
        } else {
            if (right_top_promotion != null) {
                right_top_promotion.setVisibility(View.INVISIBLE);
            }

        }

        // The whole item layout is clickable, and a new listener on each bind captures the current
        // item.
        baseViewHolder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPurchaseClick(goldCoinInfo);
                }
            }
        });
    }

    /**
     * This field stays null until setPurchaseClickListener is called, and clicks are ignored while
     * it is null.
     */
    onGoldPurchaseClickListener mListener;

    public void setPurchaseClickListener(onGoldPurchaseClickListener listener) {
        this.mListener = listener;
    }

    public interface onGoldPurchaseClickListener {
        void onPurchaseClick(GoldCoinInfo goldCoinInfo);
    }
}
