/*
 * Shows a paged history of gold-coin or cash bill records, with the kind chosen by the "type"
 * argument that newInstance stores. initData reads that argument and requests the current page.
 * onRequestSuccess parses the reply, replaces or extends billList, recalculates which rows open a
 * new month, and hands the list to the adapter. onLoadMore requests another page only while the
 * last reply's is_more flag is positive; otherwise it just ends the loading spinner. Both the
 * success path for the bill endpoints and the failure callback end with showEmpty and
 * finishLoadMore, so the empty view and spinner follow the latest response.
 */
package com.fenrivel.android.avatalk.ui.goldcoin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseRecyclerListFragment;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.databinding.FragmentBillListBinding;
import com.fenrivel.android.avatalk.model.BillModel;
import com.fenrivel.android.avatalk.model.BillRecord;
import com.fenrivel.android.avatalk.model.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金币&欧币列表
 */
public class BillFragment extends BaseRecyclerListFragment {
    public static final String KEY_TYPE = "type";
    public static final String TYPE_GOLD = "gold";  // 金币

    public static final String TYPE_CASH = "cash";  // 欧币

    /**
     * Kind of list shown. Any value other than TYPE_GOLD is treated as cash, both for the endpoint
     * and for which amount field is shown.
     */
    private String type = TYPE_GOLD;

    private BaseQuickAdapter<BillModel, BaseViewHolder> billAdapter;

    /**
     * Records from every page loaded so far; page 1 replaces the contents and later pages append
     * to them.
     */
    private List<BillModel> billList = new ArrayList<>();
    /**
     * Copied from the last successful reply; a positive value lets onLoadMore fetch another page.
     */
    private int is_more;

    private FragmentBillListBinding binding;

    ImageView emptyImage;  // 空数据图片

    TextView emptyText;    // 空数据文案

    LinearLayout emptyLayout;    // 空数据布局

    public static BillFragment newInstance(String flag) {
        BillFragment fragment = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view that the base class inflated from getLayoutResId, giving initBindingView
        // access to the empty-state views.
        binding = FragmentBillListBinding.bind(view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Overwrites the default with the argument. If the argument was never set, this becomes
        // null, which then counts as cash.
        type = getArguments().getString(KEY_TYPE);
        getBills();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (is_more > 0) {
            getBills();
        } else {
            // With no more pages, the spinner is stopped after a one-second delay instead of
            // sending a request.
            recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                }
            }, 1000);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bill_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Empty-state views are bound before the adapter is created, so showEmpty can find
        // emptyLayout on the first response.
        initBindingView();
        initBillAdapter();
    }

    private void initBillAdapter() {
        billAdapter = new BaseQuickAdapter<BillModel, BaseViewHolder>(R.layout.item_mybill_gold_content) {
            @Override
            protected void convert(BaseViewHolder helper, BillModel item) {
                if (item == null) {
                    return;
                }
                helper.setText(R.id.item_title, item.getDesc());
                helper.setText(R.id.item_created_time, item.getCreated());
                TextView tvSurplus = (TextView) helper.getView(R.id.item_surplus);
                // The balance line is hidden when the record has no surplus value, and its text is
                // cleared so a recycled row keeps no old text.
                if (TextUtils.isEmpty(item.getSurplus())) {
                    tvSurplus.setVisibility(View.GONE);
                    tvSurplus.setText("");
                } else {
                    tvSurplus.setVisibility(View.VISIBLE);
                    tvSurplus.setText(getString(R.string.total, item.getSurplus()));
                }
                String num;
                // Gold lists show the num field and cash lists show the price field.
                if (TYPE_GOLD.equals(type)) {
                    num = item.getNum();
                } else {
                    num = item.getPrice();
                }
                TextView tvNum = (TextView) helper.getView(R.id.item_num);
                if (tvNum != null && !TextUtils.isEmpty(num)) {
                    tvNum.setText(num);
                    // Amounts with a leading "+" use the primary color; anything else, such as
                    // "-5", uses the normal title color.
                    if (num.startsWith("+")) {
                        tvNum.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary));
                    } else {
                        tvNum.setTextColor(ResourcesUtils.getColor(R.color.color_title_text));
                    }
                }
                TextView tvTimeAndMonth = helper.findView(R.id.item_time_month);
                // The month header is set by updateBillListMonthStatus, so it appears only above
                // the first record of each month.
                if (item.isShowMonth()) {
                    tvTimeAndMonth.setVisibility(View.VISIBLE);
                    tvTimeAndMonth.setText(item.getYearMonth());
                } else
                    tvTimeAndMonth.setVisibility(View.GONE);
            }
        };
        setListAdapter(billAdapter);
    }

    /**
     * 获取金币或欧币记录
     */
    private void getBills() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", currentPage);
        String uri = TYPE_GOLD.equals(type) ? "v1/order/goldcoin" : "v1/order/cash";
        sendRequest(uri, JsonUtils.getJsonParams(paramsMap));
    }

    @Override
    public void onRequestSuccess(String url, String result, Object... args) {
        super.onRequestSuccess(url, result, args);
        // Replies from any other endpoint are ignored here after the base handling.
        if (!url.endsWith("v1/order/goldcoin") && !url.endsWith("v1/order/cash")) {
            return;
        }
        Result<BillRecord> bills = JsonUtils.fromResultJson(result, Result.class, BillRecord.class);
        if (bills != null && bills.getData() != null) {
            is_more = bills.getData().getIs_more();
            // A reply with no records leaves billList as it was, even on page 1.
            if (bills.getData().getData() != null && !bills.getData().getData().isEmpty()) {
                if (currentPage == 1) {
                    billList.clear();
                    billList.addAll(bills.getData().getData());
                } else {
                    billList.addAll(bills.getData().getData());
                }
                // Headers are recalculated over the whole list because an appended page can
                // continue the last month of the previous page.
                updateBillListMonthStatus();
                billAdapter.setList(billList);
                billAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when parsing failed or the page was empty, so the empty view reflects billList
        // as it now stands.
        showEmpty();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRequestFailure(String url, String errCode, String msg, String result, Object... args) {
        super.onRequestFailure(url, errCode, msg, result, args);
        showEmpty();
        refreshLayout.finishLoadMore();
    }

    /**
     * 更新账单列表月份显示状态
     */
    private void updateBillListMonthStatus() {
        String mLastYearMonth = null;
        for (BillModel bill : billList) {
            // Compares each record with the month of the record before it; months A, A, B give
            // headers true, false, true. Each record's year-month must be non-null because equals
            // is called on it.
            if (!bill.getYearMonth().equals(mLastYearMonth)) {
                mLastYearMonth = bill.getYearMonth();
                bill.setShowMonth(true);
            } else {
                bill.setShowMonth(false);
            }
        }
    }

    /**
     * 显示空数据样式
     */
    private void showEmpty() {
        if (emptyLayout == null) {
            return;
        }
        if (billList == null || billList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void initBindingView() {
        emptyImage = binding.empty.emptyImage;
        emptyText = binding.empty.emptyText;
        emptyLayout = binding.empty.emptyLayout;

        emptyImage.setBackgroundResource(R.drawable.notice_list_empty);
    }
}
