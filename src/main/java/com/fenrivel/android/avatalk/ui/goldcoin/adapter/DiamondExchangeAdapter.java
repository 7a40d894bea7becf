/*
 * Binds each DiamondInfo to an item_diamond_exchange row that shows the gold coin amount, the
 * diamond price and an optional promotion badge. Pressing a row's exchange button passes that
 * row's DiamondInfo to the registered click listener.
 */
package com.fenrivel.android.avatalk.ui.goldcoin.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.DiamondInfo;

public class DiamondExchangeAdapter extends BaseQuickAdapter<DiamondInfo, BaseViewHolder> {

    public DiamondExchangeAdapter() {
        super(R.layout.item_diamond_exchange);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DiamondInfo diamondInfo) {
        // Null items leave the row exactly as it was recycled.
        if (diamondInfo == null) {
            return;
        }

        baseViewHolder.setText(R.id.coin_num, diamondInfo.getExchange_goldcoin());
        baseViewHolder.setText(R.id.diamond_price, String.valueOf(diamondInfo.getDiamond()));
        // Both branches set the badge state, so a recycled row never keeps a badge from an earlier
        // item. A null or empty promotion hides the badge.
        if(TextUtils.isEmpty(diamondInfo.getPromotion())) {
            baseViewHolder.setGone(R.id.right_top_promotion, true);
        } else {
            baseViewHolder.setVisible(R.id.right_top_promotion, true);
            baseViewHolder.setText(R.id.right_top_promotion, diamondInfo.getPromotion());
        }

        // A new listener is attached on each bind so that it captures the item currently shown in
        // the row.
        baseViewHolder.getView(R.id.btnExchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // If no listener has been set, the click is ignored.
               if (listener != null) {
                   listener.onDiamondExchangeClick(diamondInfo);
               }
            }
        });
    }

    public void setDiamondExchangeClickListener(IdiamondExchangeClickListener listener) {
        this.listener = listener;
    }

    /**
     * This field is package-private and stays null until setDiamondExchangeClickListener is
     * called.
     */
    IdiamondExchangeClickListener listener;
    public interface IdiamondExchangeClickListener {
        void onDiamondExchangeClick(DiamondInfo item);
    }
}
