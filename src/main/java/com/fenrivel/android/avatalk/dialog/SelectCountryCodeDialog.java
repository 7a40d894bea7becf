/*
 * Presents a bottom-sheet list of country dialling codes and reports the row the user taps.
 * Entries come from country_code.json, read through JsonUtils by addCountryCodeList, which turns
 * each one into a SimpleListModel named in English or Arabic; they can also come from refreshData
 * and addItem. Selection is held in the models' selected flags plus mPosition. A tap clears the
 * flags, marks the new row, redraws the list, notifies the listener and closes the dialog. The
 * fluent setters return this so that calls can be chained after construction.
 */
package com.fenrivel.android.avatalk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.model.config.CountryCodeModel;
import com.fenrivel.android.avatalk.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家区号选择
 */
public class SelectCountryCodeDialog<T extends SimpleListModel> extends Dialog {

    private int mSelectPosition;
    private boolean mShowCheck;
    /**
     * Chooses between single-check mode, where setSelect moves the only checked mark, and
     * multi-check mode, where setSelect marks rows independently.
     */
    private boolean mSingleCheck = true;

    private RecyclerView mListView;

    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private OnItemClickListener mListener;
    private final Context mContext;
    private View mCancelView;
    // 当前选中的位置, -1 表示尚未选择
    private int mPosition = -1;

    private SimpleListModel selectModel;

    /**
     * Backing list filled by addCountryCodeList; updateSimpleListModels clears selection flags
     * only in this list.
     */
    private List<SimpleListModel> simpleListModels = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position, SimpleListModel selectModel);
    }

    public SelectCountryCodeDialog(Context context) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        setContentView(R.layout.dialog_bottom_select_list);
        // Width, height and bottom gravity are applied only when the context is an activity that
        // is not finishing; otherwise the style's defaults apply.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        mCancelView = findViewById(R.id.cancel);
        if (mCancelView != null) {
            mCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the cancel view and a row tap close the dialog through DialogUtils,
                    // using the owning context.
                    DialogUtils.dismissDialog(mContext, SelectCountryCodeDialog.this);
                }
            });
        }
        mListView = (RecyclerView) findViewById(R.id.list);
        if (mListView != null) {
            mListView.setLayoutManager(new LinearLayoutManager(context));
            // Each row shows the name, the code prefixed with "+", and a check icon whose glyph
            // and colour follow the model's selected flag; for example, a code of 44 is shown as
            // "+44".
            mListView.setAdapter(mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.dialog_select_list_item) {

                @Override
                protected void convert(BaseViewHolder helper, T item) {
                    TextView textView = ((TextView) helper.getView(R.id.dialog_item_text));
                    textView.setText(item.getText());
                    TextView codeTexView = ((TextView) helper.getView(R.id.dialog_item_code));
                    codeTexView.setText("+" + item.getCode());
                    IconfontTextView checkView = (IconfontTextView) helper.getView(R.id.dialog_item_check);
                    if (item.isSelected()) {
                        checkView.setText(R.string.iconf_selected);
                        checkView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    } else {
                        checkView.setText(R.string.iconf_select);
                        checkView.setTextColor(getContext().getResources().getColor(R.color.color_normal_text));
                    }
                }
            });

            mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the row that is already selected does nothing: no callback fires and
                    // the dialog stays open.
                    if (mPosition == position) {
                        return;
                    }
                    // Old flags are cleared before the new row is marked. For example, with row 2
                    // checked, a tap on row 5 unchecks row 2, sets mPosition to 5, checks row 5
                    // and redraws the list.
                    updateSimpleListModels();
                    mPosition = position;
                    selectModel = mAdapter.getItem(mPosition);
                    selectModel.setSelected(true);
                    mAdapter.notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onItemClick(mPosition, mAdapter.getItem(mPosition));
                    }
                    // Dismissal is wrapped so that an exception while closing is only logged and
                    // does not escape the click handler.
                    try {
                        DialogUtils.dismissDialog(mContext, SelectCountryCodeDialog.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    public SelectCountryCodeDialog<T> setSelect(int position) {
        // In single-check mode the index is stored and that entry becomes the only checked one.
        if (mSingleCheck) {
            mSelectPosition = position;
            // The flags move only when the adapter exists and has an item at that position;
            // mSelectPosition is recorded either way.
            if (mAdapter != null && mAdapter.getItem(position) != null) {
                updateSimpleListModels();
                mPosition = position;
                selectModel = mAdapter.getItem(position);
                selectModel.setSelected(true);
            }
        } else {
            // In multi-check mode the row is added to the checked rows without clearing the
            // others.
            if (mAdapter != null && mAdapter.getItem(position) != null) {
                mAdapter.getItem(position).setSelected(true);
            }
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * In single-check mode this only records the index and leaves every selected flag untouched.
     * In multi-check mode it sets that row's flag to the given value.
     */
    public SelectCountryCodeDialog<T> setSelect(int position, boolean selected) {
        if (mSingleCheck) {
            mSelectPosition = position;
        } else {
            if (mAdapter != null && mAdapter.getItem(position) != null) {
                mAdapter.getItem(position).setSelected(selected);
            }
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectCountryCodeDialog<T> setShowCheck(boolean show) {
        mShowCheck = show;
        // This assumes the adapter was created, which happens only when the layout contains the
        // list view.
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectCountryCodeDialog<T> setSingleCheck(boolean singleCheck) {
        mSingleCheck = singleCheck;
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public SelectCountryCodeDialog<T> refreshData(List<T> data) {
        // A null list is ignored and the current rows stay in place.
        if (data != null) mAdapter.setNewData(data);
        return this;
    }

    public SelectCountryCodeDialog<T> addItem(T data) {
        if (data != null) mAdapter.addData(data);
        return this;
    }

    public SelectCountryCodeDialog<T> setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }


    public void addCountryCodeList() {
        // Each call appends to simpleListModels, so entries from earlier calls remain. The adapter
        // is given the list only when it holds at least one entry.
        String json = JsonUtils.getAssetJsonFile("country_code.json");
        if (!TextUtils.isEmpty(json)) {
            List<CountryCodeModel> countryCodeModels = JsonUtils.getList(json, CountryCodeModel.class);
            if (null != countryCodeModels && !countryCodeModels.isEmpty()) {
                for (CountryCodeModel countryCodeModel : countryCodeModels) {
                    simpleListModels.add(covertCountryCode(countryCodeModel));
                }

            }
        }
        if (null != simpleListModels && !simpleListModels.isEmpty()) {
            // The unchecked cast hands the SimpleListModel list to the adapter as its T rows.
            mAdapter.setNewData((List<T>) simpleListModels);
        }
    }

    private SimpleListModel covertCountryCode(CountryCodeModel countryCodeModel) {
        SimpleListModel simpleListModel = null;
        // A null model gives null. Otherwise the English name is used when LanguageUtil reports
        // English, and the Arabic name in every other case.
        if (null != countryCodeModel) {
            String text;
            if (LanguageUtil.getInstance().isEnglish()) {
                text = countryCodeModel.getEn();
            } else {
                text = countryCodeModel.getAr();
            }
            simpleListModel = new SimpleListModel(text, countryCodeModel.getCode());
        }

        return simpleListModel;
    }

    private void updateSimpleListModels() {
        if (null != simpleListModels && !simpleListModels.isEmpty()) {
            for (SimpleListModel simpleListModel : simpleListModels) {
                // Only flags in simpleListModels are reset here. Rows supplied through refreshData
                // or addItem are reset only if they are the same objects held in this list.
                if (simpleListModel.isSelected()) {
                    simpleListModel.setSelected(false);
                }
            }
        }
    }
}
