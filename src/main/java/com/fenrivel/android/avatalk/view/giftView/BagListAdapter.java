/*
 * Binds one bag gift to each cell of a HorizontalGridView, using the dialog_party_bags_item
 * layout. For each cell it fills in the name, price, icon, an optional event label and the owned
 * count. It then picks a bordered background when the gift is checked, so the selection shown
 * comes entirely from the model's check flag.
 */
package com.fenrivel.android.avatalk.view.giftView;

import android.text.TextUtils;
import android.view.View;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;

import java.util.List;

public class BagListAdapter extends HorizontalGridView.Adapter<GiftModel> {

    public BagListAdapter(List<GiftModel> data) {
        super(data);
    }

    @Override
    public int onBindItemLayout() {
        return R.layout.dialog_party_bags_item;
    }

    @Override
    public void onBindViewHolder(HorizontalGridView.ViewHolder holder, GiftModel giftModel, int currentPosition, int realPosition) {
        // A null model leaves the cell unchanged.
        if (giftModel == null) {
            return;
        }

        // An empty name, price or icon skips that update, leaving whatever the cell already
        // showed.
        if (!TextUtils.isEmpty(giftModel.getName())) {
            holder.giftName.setText(giftModel.getName());
        }

        if (!TextUtils.isEmpty(giftModel.getPrice())) {
            holder.giftPrice.setText(giftModel.getPrice());
        }

        if (!TextUtils.isEmpty(giftModel.getIcon())) {
            // Loads the icon string into the icon view through the app context, with every
            // optional argument null.
            GlideUtil.Companion.loadSmallImage(WecoApp.getContext(),giftModel.getIcon(),null,null,null,holder.giftIcon,null);
        }

        // The event label is explicitly shown or hidden in both branches, unlike the fields above.
        if (!TextUtils.isEmpty(giftModel.getEvent())) {
            holder.tvEvent.setVisibility(View.VISIBLE);
            holder.tvEvent.setText(giftModel.getEvent());
        } else {
            holder.tvEvent.setVisibility(View.GONE);
        }

        // The count is shown as plain decimal text; for example, a total of 5 gives "5".
        holder.tvGiftNum.setText(String.valueOf(giftModel.getTotal()));

        // BagView's selection logic flips these check flags; the checked cell gets the bordered
        // drawable.
        if (giftModel.isCheck()) {
            holder.giftItem.setBackgroundResource(R.drawable.bg_gray_entity_primary_boder);
        } else {
            holder.giftItem.setBackgroundResource(R.drawable.bg_entity_gray);
        }
    }
}
