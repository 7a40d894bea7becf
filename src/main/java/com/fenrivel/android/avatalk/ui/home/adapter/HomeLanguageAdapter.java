/*
 * Shows the language names held by the LanguageUtil singleton in a list widget, inflating one
 * item_home_language row per entry and reusing rows through a holder kept in the view tag. Each
 * row shows the name and marks its check icon selected when the current language type matches that
 * row. Count, item and row binding each read the singleton's list on every call, so the adapter
 * keeps no copy of its own.
 */
package com.fenrivel.android.avatalk.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

/**
 * 功能描述：
 * 首页switch切语言
 **/

public class HomeLanguageAdapter extends BaseAdapter {


    @Override
    public int getCount() {
        return LanguageUtil.getInstance().getLanguages().size();
    }

    @Override
    public Object getItem(int position) {
        return  LanguageUtil.getInstance().getLanguages().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageHolder holder;
        // A null convertView means no recycled row is available; otherwise the holder stored as
        // its tag at creation is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_language, parent, false);
            holder = new LanguageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LanguageHolder) convertView.getTag();
        }
        holder.bindData(position);
        return convertView;
    }

    class LanguageHolder{
        private TextView itemText;
        private ImageView itemCheck;

        public LanguageHolder(View view) {
            itemText = (TextView) view.findViewById(R.id.item_language_text);
            itemCheck = (ImageView) view.findViewById(R.id.item_language_check);
        }
        public void bindData(int position){
            itemText.setText((CharSequence) LanguageUtil.getInstance().getLanguages().get(position));
            // Position 0 is matched against type 1 and every other position against type 4; for
            // example, with type 1 only the first row's check is selected.
            if(position==0){
                itemCheck.setSelected(LanguageUtil.getInstance().getLanguageType() == 1);
            }else {
                itemCheck.setSelected(LanguageUtil.getInstance().getLanguageType() == 4);
            }
        }

    }

}
