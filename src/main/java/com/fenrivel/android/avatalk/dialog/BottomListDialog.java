/*
 * Bottom-sheet dialog that shows SimpleListModel items in a vertical RecyclerView with an optional
 * check mark. Tapping a row dismisses the dialog and passes the position and item to a listener.
 * The constructor runs initViews, which wires the cancel view, asks initAdapter for mAdapter
 * before attaching it, and then calls the empty initTitle and initBottomBtn hooks that subclasses
 * can fill. Check marks follow one of two modes: in single-check mode only the row at
 * mSelectPosition is marked, while otherwise each item's own selected flag decides. The setters
 * return this for chaining and call notifyDataSetChanged so rows redraw under the new state.
 */
package com.fenrivel.android.avatalk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseBottomDialog;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.utils.DialogUtils;

import java.util.List;

public class BottomListDialog<T extends SimpleListModel> extends BaseBottomDialog {

    protected boolean mSingleCheck = true;

    /**
     * Defaults to 0, so with single-check on and check marks shown, the first row is marked until
     * setSelect is called.
     */
    protected int mSelectPosition;

    /**
     * False by default, so no check mark is visible in either mode until setShowCheck(true).
     */
    protected boolean mShowCheck;

    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    protected View mBottomBtnView;

    protected View mCancelView;

    protected RecyclerView mListView;

    protected OnItemClickListener mListener;

    public BottomListDialog(Context context) {
        super(context);
        initViews();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bottom_list;
    }

    public void initViews() {
        mCancelView = findViewById(R.id.cancel);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dismissDialog(mContext, BottomListDialog.this);
            }
        });
        mListView = findViewById(R.id.list);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        // initAdapter must run before setAdapter because it is what assigns mAdapter; subclasses
        // override it to supply their own rows.
        initAdapter();
        mListView.setAdapter(mAdapter);
        initTitle();
        initBottomBtn();
    }

    protected void initTitle() {
    }

    protected void initBottomBtn() {
    }

    protected void initAdapter() {
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.dialog_list_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, T simpleListModel) {
                TextView item_text = baseViewHolder.getView(R.id.dialog_item_text);
                item_text.setText(simpleListModel.getText());
                ImageView image = baseViewHolder.getView(R.id.dialog_item_icon);
                ImageView check = baseViewHolder.getView(R.id.dialog_item_check);
                // An image id above 0 counts as having an icon, and 0 or a negative value hides
                // the icon view.
                if (simpleListModel.getImageResId() > 0) {
                    image.setImageResource(simpleListModel.getImageResId());
                    image.setVisibility(View.VISIBLE);
                } else {
                    image.setVisibility(View.GONE);
                }
                if (mSingleCheck) {
                    check.setVisibility(mShowCheck && mSelectPosition == baseViewHolder.getAdapterPosition() ? View.VISIBLE : View.GONE);
                } else {
                    check.setVisibility(mShowCheck && simpleListModel.isSelected() ? View.VISIBLE : View.GONE);
                }
                // The text is centered only when both the icon and the check are gone, for example
                // a row with no image while check marks are off; otherwise it is start-aligned.
                if (check.getVisibility() != View.VISIBLE && image.getVisibility() != View.VISIBLE) {
                    item_text.setGravity(Gravity.CENTER);
                } else {
                    item_text.setGravity(Gravity.START);
                }
            }
        };
        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dismiss call is guarded so that an exception there still lets the listener
                // below run.
                try {
                    DialogUtils.dismissDialog(mContext, BottomListDialog.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mListener != null) {
                    mListener.onItemClick(position, mAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * In single-check mode the position is stored without any bounds check; in multi mode the
     * item's flag is set to true, and the other items are left unchanged.
     */
    public BottomListDialog<T> setSelect(int position) {
        if (mSingleCheck) {
            mSelectPosition = position;
        } else {
            if (mAdapter != null && mAdapter.getItem(position) != null)
                mAdapter.getItem(position).setSelected(true);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Same as setSelect(int), but in multi mode it can also clear an item's flag.
     */
    public BottomListDialog<T> setSelect(int position, boolean isSelect) {
        if (mSingleCheck) {
            mSelectPosition = position;
        } else {
            if (mAdapter != null && mAdapter.getItem(position) != null)
                mAdapter.getItem(position).setSelected(isSelect);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public BottomListDialog<T> setShowCheck(boolean show) {
        mShowCheck = show;
        // There is no null check on mAdapter here, which relies on the constructor having built it
        // through initViews.
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public BottomListDialog<T> setSingleCheck(boolean isSingle) {
        mSingleCheck = isSingle;
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * A null list is ignored, so the current rows stay as they are.
     */
    public BottomListDialog<T> refreshData(List<T> data) {
        if (data != null)
            mAdapter.setList(data);
        return this;
    }

    public BottomListDialog<T> addItem(T data) {
        if (data != null)
            mAdapter.addData(data);
        return this;
    }

    public BottomListDialog<T> setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        /**
         * The model arrives typed as SimpleListModel, so callers cast it to their own T.
         */
        void onItemClick(int position, SimpleListModel model);
    }
}
