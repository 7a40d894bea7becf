/*
 * List dialog that keeps BottomListDialog's view setup, click handling and check-mode state. It
 * replaces the row adapter with one built on dialog_common_list_item, where each row shows its
 * text and an icon-font check mark. Unlike the base adapter, it has no image and does not change
 * the text gravity. getLayoutId returns the common list layout resource.
 */
package com.fenrivel.android.avatalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.utils.DialogUtils;

/**
 * Extends the raw BottomListDialog type, so inherited members such as mAdapter are seen with
 * erased types; that is why the click handler casts the item to T.
 */
public class BottomSelectListDialog<T extends SimpleListModel> extends BottomListDialog {

    public BottomSelectListDialog(Context context) {
        super(context);
    }

    public int getLayoutId() {
        return com.fenrivel.android.avatalk.R.layout.dialog_bottom_common_list;
    }


    @Override
    public void initAdapter() {
        // This override is called from the base constructor through initViews, so this adapter
        // replaces the base one before it is attached to the list.
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(com.fenrivel.android.avatalk.R.layout.dialog_common_list_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, T simpleListModel) {
                TextView item_text = (TextView) baseViewHolder.getView(R.id.dialog_item_text);
                item_text.setText(simpleListModel.getText());
                IconfontTextView check = (IconfontTextView) baseViewHolder.getView(R.id.dialog_item_check);
                if (mSingleCheck) {
                    // Uses the same two-mode rule as the base: a position match in single-check
                    // mode, and the item's selected flag otherwise.
                    check.setVisibility(mShowCheck && mSelectPosition == baseViewHolder.getAdapterPosition() ? View.VISIBLE : View.GONE);
                } else {
                    check.setVisibility(mShowCheck && simpleListModel.isSelected() ? View.VISIBLE : View.GONE);
                }
            }
        };
        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    DialogUtils.dismissDialog(mContext, BottomSelectListDialog.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mListener != null) {
                    // The cast to T is unchecked, and the listener receives the item as a
                    // SimpleListModel in any case.
                    mListener.onItemClick(position, (T) mAdapter.getItem(position));
                }
            }
        });
    }
}
