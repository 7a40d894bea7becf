/*
 * List dialog that reuses BottomListDialog's view setup but builds rows from dialog_common_item,
 * showing only each item's text. Tapping a row dismisses the dialog and then passes the position
 * and item to the listener set on the base class.
 */
package com.fenrivel.android.avatalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.utils.DialogUtils;

public class BottomSettingDialog<T extends SimpleListModel> extends BottomListDialog {

    public BottomSettingDialog(Context context) {
        super(context);
    }

    @Override
    public void initAdapter() {
        // convert sets only the text, so setShowCheck, setSingleCheck and setSelect change state
        // but nothing in these rows shows it.
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.dialog_common_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, T simpleListModel) {
                TextView item_text = (TextView) baseViewHolder.getView(R.id.dialog_item_text);
                item_text.setText(simpleListModel.getText());
            }
        };
        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The dismiss call is guarded so that the listener below is still called if
                    // dismissing throws.
                    DialogUtils.dismissDialog(mContext, BottomSettingDialog.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mListener != null) {
                    mListener.onItemClick(position, (T) mAdapter.getItem(position));
                }
            }
        });
    }
}
