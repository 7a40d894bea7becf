/*
 * Binds home-screen card entries to item_home_tab rows. Each entry's type string picks an icon and
 * a card background, and its name and description fill the title and content text views. Rows are
 * recycled, so the icon's layout size is reset from a value stored in its tag before the type is
 * checked; this keeps the larger "matching" size from carrying over to other cards.
 */
package com.fenrivel.android.avatalk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.model.config.HomeTabConfig;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabConfig, BaseViewHolder> {


    public HomeTabAdapter() {
        super(R.layout.item_home_tab);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTabConfig item) {
        // A null item returns without touching the row, so a recycled row keeps whatever it showed
        // before.
        if (item != null) {
            // These defaults stay in effect when the type matches none of the four cases, so
            // unknown types render as chatroom cards.
            int icon = R.mipmap.ic_card_chatroom;
            int bg = R.drawable.bg_card_chatroom;
            View cardImage = baseViewHolder.findView(R.id.card_icon);
            // Every bind starts from the icon size the layout first gave, kept on the view.
            if (cardImage != null) {
                ViewGroup.LayoutParams layoutParams = cardImage.getLayoutParams();
                // The tag is empty only on the first bind of this view, so only that bind records
                // the size.
                if (!(cardImage.getTag() instanceof int[])) {
                    cardImage.setTag(new int[]{layoutParams.width, layoutParams.height});
                }
                int[] size = (int[]) cardImage.getTag();
                layoutParams.width = size[0];
                layoutParams.height = size[1];
                cardImage.setLayoutParams(layoutParams);
            }
            switch (item.getType()) {
                case "chatroom":
                    icon = R.mipmap.ic_card_chatroom;
                    bg = R.drawable.bg_card_chatroom;
                    break;
                case "wisper":
                    icon = R.mipmap.ic_card_wisper;
                    bg = R.drawable.bg_card_wisper;
                    break;
                case "answer":
                    icon = R.mipmap.ic_card_answer;
                    bg = R.drawable.bg_card_answer;
                    break;
                case "matching":
                    icon = R.mipmap.ic_card_matching;
                    bg = R.drawable.bg_card_matching;
                    // This runs after the size has been restored, so only "matching" rows get the
                    // 60 by 48 dp icon, converted to pixels for the current screen.
                    if (cardImage != null) {
                        ViewGroup.LayoutParams layoutParams = cardImage.getLayoutParams();
                        layoutParams.width = DisplayUtils.dp2px(60);
                        layoutParams.height = DisplayUtils.dp2px(48);
                        cardImage.setLayoutParams(layoutParams);
                    }
                    break;
            }

            baseViewHolder.setImageResource(R.id.card_icon, icon);
            baseViewHolder.setBackgroundResource(R.id.card_layout, bg);
            baseViewHolder.setText(R.id.card_title, item.getName());
            baseViewHolder.setText(R.id.card_content, item.getDesc());
        }
    }


}
