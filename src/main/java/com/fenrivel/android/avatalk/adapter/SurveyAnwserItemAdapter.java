/*
 * Binds SimpleListModel entries to survey answer rows. The icon comes from the item's image
 * resource and the name from looking up the item's id as a string resource. The content is written
 * by StringUtils.setSurveyDescribe, which gets the item's text and the values 16 and 4.
 */
package com.fenrivel.android.avatalk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.utils.StringUtils;

import java.util.List;

public class SurveyAnwserItemAdapter extends BaseQuickAdapter<SimpleListModel, BaseViewHolder> {
    public SurveyAnwserItemAdapter(List<SimpleListModel> data) {
        super(R.layout.item_survey_anwser_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleListModel item) {
        ImageView imageView = (ImageView) helper.findView(R.id.icon);
        imageView.setImageResource(item.getImageResId());

        // The item's id is used as a string resource id, so it must name an existing string;
        // otherwise getString throws Resources.NotFoundException.
        helper.setText(R.id.name, getContext().getResources().getString(item.getId()));
        TextView tvContent= (TextView) helper.findView(R.id.content);

        StringUtils.setSurveyDescribe(getContext(),tvContent,item.getText(),16,4);

    }
}
