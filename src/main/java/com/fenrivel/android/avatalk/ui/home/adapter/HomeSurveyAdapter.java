/*
 * Binds survey option strings into item_home_survey rows and keeps one selected position, whose
 * row's itemView is marked selected.
 */
package com.fenrivel.android.avatalk.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;

public class HomeSurveyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    /**
     * -1 means no row is selected yet.
     */
    private int mCurrentPosition = -1;

    public HomeSurveyAdapter() {
        super(R.layout.item_home_survey);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_animal_name, item);
        helper.itemView.setSelected(mCurrentPosition == helper.getAdapterPosition());
    }

    /**
     * Rebinds the previously selected row and the new position.
     */
    public void setSelect(int position) {
        int oldPosition = mCurrentPosition;
        mCurrentPosition = position;
        // Only the previous row, if any and if it differs, and the new row are rebound, so convert
        // re-evaluates selection for just those rows.
        if (oldPosition != -1 && oldPosition != position) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(position);
    }
}
