/*
 * Binds ranking rows into the board ranking layout: the user's avatar with an optional frame, the
 * rank, the nickname and the price followed by the localized diamond label.
 */
package com.fenrivel.android.avatalk.ui.gift.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.RankingModel;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public class GiftRankingAdapter extends BaseQuickAdapter<RankingModel, BaseViewHolder> {

    public GiftRankingAdapter() {
        super(R.layout.item_board_ranking);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingModel model) {

        if (model == null || holder == null) {
            return;
        }

        AvatarFrameView viewHead = holder.findView(R.id.iv_user_head);
        if (viewHead != null) {
            viewHead.setHeadImage(model.getOriginalHeadUrl(), model.isMan());
            // Recycled rows must have their frame cleared, or a previous user's frame would
            // remain; the tag is kept in step with the frame.
            if (model.getAvatar_frame() != null) {
                viewHead.setHeadFrame(model.getAvatar_frame());
                viewHead.setTag(model.getAvatar_frame());
            } else {
                viewHead.clearFrame();
                viewHead.setTag(null);
            }
        }
        holder.setText(R.id.tv_ranking_num, model.getRanking());
        holder.setText(R.id.item_title, model.getNickname());
        // For example, a price of "120" produces "120 " followed by the diamond string.
        String levelPricePartStr = model.getPrice() + " " + ResourcesUtils.getString(R.string.diamond);
        TextView itemContent = holder.findView(R.id.item_content);
        itemContent.setText("" + levelPricePartStr);
    }
}
