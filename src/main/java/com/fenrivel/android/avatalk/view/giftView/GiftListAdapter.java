/*
 * Binds one gift to each cell of a HorizontalGridView using dialog_party_gifts_item, sizing each
 * cell from GiftViewSizeManager. It fills in the name, price, icon and event label, and picks a
 * selected or unselected background by theme. It gives at most one growth-level badge a value, and
 * a week-star icon, when present, replaces the event label. The theme is set by updateThemeType
 * and read on each bind.
 */
package com.fenrivel.android.avatalk.view.giftView;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.utils.Constants;

import java.util.List;

public class GiftListAdapter extends HorizontalGridView.Adapter<GiftModel> {
    /**
     * Background theme read at bind time: 1 picks the plain drawables and 2 the _black variants.
     * Any other value, including the default 0, leaves the background untouched.
     */
    int themeType;

    public GiftListAdapter(List<GiftModel> data) {
        super(data);

    }

    @Override
    public int onBindItemLayout() {
        return R.layout.dialog_party_gifts_item;
    }

    @Override
    public void onBindViewHolder(HorizontalGridView.ViewHolder holder, GiftModel giftModel, int currentPosition, int realPosition) {
        if (giftModel == null) {
            return;
        }

        // Sizes every cell from the shared GiftViewSizeManager instance; a cell without layout
        // params keeps the size from its layout.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = GiftViewSizeManager.Companion.getINSTANCE().getGiftViewItemWidth();
            layoutParams.height = GiftViewSizeManager.Companion.getINSTANCE().getGiftViewItemHeight();
            holder.itemView.setLayoutParams(layoutParams);
        }

        // An empty name or price leaves the previous text in place.
        if (!TextUtils.isEmpty(giftModel.getName())) {
            holder.giftName.setText(giftModel.getName());
        }

        if (!TextUtils.isEmpty(giftModel.getPrice())) {
            holder.giftPrice.setText(giftModel.getPrice());
        }

        // Unlike name and price, a missing icon clears the image, so the cell shows no leftover
        // icon.
        if (!TextUtils.isEmpty(giftModel.getIcon())) {
            GlideUtil.Companion.loadSmallImage(WecoApp.getContext(),giftModel.getIcon(),null,null,null,holder.giftIcon,null);
        } else {
            holder.giftIcon.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(giftModel.getEvent())) {
            holder.tvEvent.setVisibility(View.VISIBLE);
            holder.tvEvent.setText(giftModel.getEvent());
        } else {
            holder.tvEvent.setVisibility(View.GONE);
        }


        if (giftModel.isCheck()) {
            switch (themeType) {
                case 1:
                    holder.giftItem.setBackgroundResource(R.drawable.bg_gray_entity_primary_boder);
                    break;
                case 2:
                    holder.giftItem.setBackgroundResource(R.drawable.bg_gray_entity_primary_boder_black);
                    break;
                default:
                    break;
            }

        } else {
            switch (themeType) {
                case 1:
                    holder.giftItem.setBackgroundResource(R.drawable.bg_entity_gray);
                    break;
                case 2:
                    holder.giftItem.setBackgroundResource(R.drawable.bg_entity_gray_black);
                    break;
                default:
                    break;
            }
        }

        // All three badges are hidden first; then only the one matching the grow-up type receives
        // setValue.
        holder.active_level.setVisibility(View.GONE);
        holder.wealth_level.setVisibility(View.GONE);
        holder.charm_level.setVisibility(View.GONE);
        // Calling equals on the constant means a null grow-up type matches nothing and no badge
        // gets a value.
        if (Constants.LevelUpgrade.TYPE_ACTIVE.equals(giftModel.getGrow_up_type())) {
            holder.active_level.setValue(giftModel.getGrow_up_level(), false);
        }else if(Constants.LevelUpgrade.TYPE_WEALTH.equals(giftModel.getGrow_up_type())){
            holder.wealth_level.setValue(giftModel.getGrow_up_level(),false);
        }else if (Constants.LevelUpgrade.TYPE_CHARM.equals(giftModel.getGrow_up_type())){
            holder.charm_level.setValue(giftModel.getGrow_up_level(), false);
        }
        // Runs after the event-label branch, so a week-star icon overrides that branch by hiding
        // the label; without one, the label keeps its earlier state.
        if (!TextUtils.isEmpty(giftModel.getWeek_star_icon())) {
            GlideUtil.Companion.loadSmallImage(holder.item_week_star.getContext(),giftModel.getWeek_star_icon(),null,null,null,holder.item_week_star,null);
            holder.item_week_star.setVisibility(View.VISIBLE);
            holder.tvEvent.setVisibility(View.GONE);
        } else {
            holder.item_week_star.setVisibility(View.GONE);
        }

    }

    /**
     * Only stores the theme; cells bound earlier keep their backgrounds until they are bound
     * again.
     */
    public void updateThemeType(int themeType) {
        this.themeType = themeType;
    }
}
