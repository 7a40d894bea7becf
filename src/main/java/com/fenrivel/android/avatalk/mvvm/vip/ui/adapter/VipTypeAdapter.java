/*
 * Shows one icon per VipPrivilegeItem in a RecyclerView and reports taps on an icon to a
 * registered OnLabelClickListener along with its position. The selection state lives in the items
 * themselves: a full bind sets margins, loads the icon and draws it at full opacity when selected
 * or 40% when not. Partial binds triggered with the UPDATE_STATE or UPDATE_NAME payload redo only
 * the opacity and selected flag, or only the icon load. The caller keeps the list, changes items
 * in place and then notifies the adapter.
 */
package com.fenrivel.android.avatalk.mvvm.vip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.mvvm.vip.model.VipPrivilegeItem;

import java.util.List;

public class VipTypeAdapter extends RecyclerView.Adapter<VipTypeAdapter.LabelHolder> {

    /**
     * Payload code for notifyItemChanged that redraws only the opacity and selected flag from the
     * item's current isSelected().
     */
    public static final int UPDATE_STATE = 101;
    /**
     * Payload code that reloads only the icon from the item's getIcon(), leaving opacity and
     * selection untouched.
     */
    public static final int UPDATE_NAME = 102;
    private Context context;
    private List<VipPrivilegeItem> list;
    private OnLabelClickListener onLabelClickListener;
    /**
     * Reassigned on every full bind to the bound holder's own params, so no value carries over
     * between rows.
     */
    private LinearLayout.LayoutParams params = null;

    private LayoutInflater inflater;

    public VipTypeAdapter(Context context, List<VipPrivilegeItem> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return (list == null ? 0 : list.size());
    }


    @Override
    public LabelHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LabelHolder(inflater.inflate(R.layout.vip_subscribe_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LabelHolder viewHolder, int position) {
        // The LayoutParams of the holder being bound are used, so each bind sets only its own
        // row's margins.
        params = (LinearLayout.LayoutParams) viewHolder.itemLayout.getLayoutParams();
        // With 15dp outer edges and 8dp between rows, the first row gets 15/8, the last 8/15 and
        // the others 8/8. A one-item list matches position 0 first, so its single row gets 15/8.
        if (position == 0){
            params.setMarginStart(DisplayUtils.dp2px(15));
            params.setMarginEnd(DisplayUtils.dp2px(8));
        } else if (position == list.size() - 1){
            params.setMarginStart(DisplayUtils.dp2px(8));
            params.setMarginEnd(DisplayUtils.dp2px(15));
        } else {
            params.setMarginStart(DisplayUtils.dp2px(8));
            params.setMarginEnd(DisplayUtils.dp2px(8));
        }
        viewHolder.itemLayout.setLayoutParams(params);
        // The click callback reports this position, captured when the row is bound.
        final int postion = viewHolder.getAdapterPosition();
        // For a null item the image and click listener keep whatever the holder's previous bind
        // set.
        if (list != null && list.get(postion) != null) {
            VipPrivilegeItem privilege = list.get(postion);
            GlideUtil.Companion.loadSmallImage(context,
                    privilege.getIcon(), null, null, null, viewHolder.itemImage,
                    null);
            if (privilege.isSelected()){
                viewHolder.itemImage.setAlpha(1.0f);
            } else {
                viewHolder.itemImage.setAlpha(0.4f);
            }
            viewHolder.itemImage.setSelected(privilege.isSelected());

            // The listener field is read at click time, so setting it after rows are bound still
            // takes effect.
            viewHolder.itemImage.setOnClickListener(view -> {
                if (null != onLabelClickListener) {
                    onLabelClickListener.onClick(privilege, postion);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind, including margins and the click listener.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read; one that is not an Integer, or an unknown code,
            // changes nothing.
            if (payloads.get(0) instanceof Integer){
                int type = (int) payloads.get(0);
                switch (type){
                    case UPDATE_STATE:
                        boolean selected = list.get(position).isSelected();
                        if (selected) {
                            holder.itemImage.setAlpha(1.0f);
                        } else {
                            holder.itemImage.setAlpha(0.4f);
                        }
                        // The payload path and the full bind both set the view's selected state.
                        holder.itemImage.setSelected(selected);
                        break;
                    case UPDATE_NAME:
                        GlideUtil.Companion.loadSmallImage(context,
                                list.get(position).getIcon(), null, null, null, holder.itemImage,
                                null);
                        break;
                }
            }
        }
    }

    public interface OnLabelClickListener {
        void onClick(VipPrivilegeItem item, int position);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener){
        this.onLabelClickListener = listener;
    }


    /**
     * The bind code casts item_layout's params to LinearLayout.LayoutParams, so that view's parent
     * in the row layout must be a LinearLayout.
     */
    final class LabelHolder extends RecyclerView.ViewHolder {
        private ImageView itemImage;
        private RelativeLayout itemLayout;

        public LabelHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_icon);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }


}
