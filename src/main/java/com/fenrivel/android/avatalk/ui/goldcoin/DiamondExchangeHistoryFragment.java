/*
 * Shows a paged list of diamond exchange records from a single wallet endpoint. initData requests
 * the current page. onRequestSuccess parses the reply, replaces the list on page 1 or appends
 * later pages, marks the first record of each month for a header, and refreshes the adapter.
 * onLoadMore asks for another page only while the last reply's is_more flag is positive.
 * Empty-state visibility and the load-more spinner are updated after every diamond-records reply
 * and after any failure.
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
import com.fenrivel.android.avatalk.databinding.FragmentDiamondBillListBinding;
import com.fenrivel.android.avatalk.model.DiamondRecordInfo;
import com.fenrivel.android.avatalk.model.DiamondRecordResponse;
import com.fenrivel.android.avatalk.model.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * @desc  钻石兑换记录
 */
public class DiamondExchangeHistoryFragment extends BaseRecyclerListFragment {

    private FragmentDiamondBillListBinding binding;

    ImageView emptyImage;  // 空数据图片

    TextView emptyText;    // 空数据文案

    LinearLayout emptyLayout;    // 空数据布局

    private BaseQuickAdapter<DiamondRecordInfo, BaseViewHolder> diamondAdapter;
    /**
     * Records from all pages loaded so far; the adapter is always handed this same list.
     */
    private List<DiamondRecordInfo> diamondHistoryList = new ArrayList<>();
    /**
     * Taken from the last successful reply; a positive value means the server has more pages.
     */
    private int is_more;

    @Override
    public void initData() {
        super.initData();
        getDiamondExchangeHistory();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (is_more > 0) {
            getDiamondExchangeHistory();
        } else {
            // With no further pages, the spinner is closed after one second rather than sending a
            // request.
            recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                }
            }, 1000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDiamondBillListBinding.bind(view);
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_diamond_bill_list;
    }

    @Override
    public void initView(View view) {
        initBindView();
        super.initView(view);
        initBillAdapter();
        // Reports the bill-click event by name through onEvent each time the view is set up.
        onEvent("me_wallet_diamond_bill_click_event");
    }

    private void initBillAdapter() {
        diamondAdapter = new BaseQuickAdapter<DiamondRecordInfo, BaseViewHolder>(R.layout.item_mybill_gold_content) {
            @Override
            protected void convert(BaseViewHolder helper, DiamondRecordInfo item) {
                if (item == null) {
                    return;
                }
                helper.setText(R.id.item_title, item.getDesc());
                helper.setText(R.id.item_created_time, item.getCreated());
                TextView tvSurplus = (TextView) helper.getView(R.id.item_surplus);
                // The balance row is hidden and emptied when no surplus is given, so a reused row
                // shows no stale total.
                if (TextUtils.isEmpty(item.getSurplus())) {
                    tvSurplus.setVisibility(View.GONE);
                    tvSurplus.setText("");
                } else {
                    tvSurplus.setVisibility(View.VISIBLE);
                    tvSurplus.setText(getString(R.string.total, item.getSurplus()));
                }
                TextView tvNum = (TextView) helper.getView(R.id.item_num);
                if (tvNum != null && !TextUtils.isEmpty(item.getNum())) {
                    tvNum.setText(item.getNum());
                    // A leading "+" picks the primary color; any other value, such as "-10", uses
                    // the title color.
                    if (item.getNum().startsWith("+")) {
                        tvNum.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary));
                    } else {
                        tvNum.setTextColor(ResourcesUtils.getColor(R.color.color_title_text));
                    }
                }
                helper.setText(R.id.item_num,item.getNum());
                TextView tvTimeAndMonth = helper.findView(R.id.item_time_month);
                // The header is shown only on the first record of each month, as marked by
                // updateBillListMonthStatus.
                if (item.isShowMonth()) {
                    tvTimeAndMonth.setVisibility(View.VISIBLE);
                    tvTimeAndMonth.setText(item.getYearMonth());
                } else
                    tvTimeAndMonth.setVisibility(View.GONE);
            }
        };
        setListAdapter(diamondAdapter);
    }

    /***
     *  获取钻石兑换历史记录
     */
    private void getDiamondExchangeHistory() {
        Map<String, Object> params = new HashMap<>();
        // The page number comes from currentPage, held by the base list fragment.
        params.put("page", currentPage);
        sendRequest("v1/wallet/diamondrecords", JsonUtils.getJsonParams(params));
    }

    @Override
    public void onRequestSuccess(String url, String result, Object... args) {
        super.onRequestSuccess(url, result, args);
        // Only diamond-record replies are handled. For other replies, only the base handling runs,
        // and the empty view and spinner are left untouched here.
        if (url.endsWith("v1/wallet/diamondrecords")) {
            Result<DiamondRecordResponse> response = JsonUtils.fromResultJson(result, Result.class, DiamondRecordResponse.class);
            if (response != null && response.getData() != null) {
                is_more = response.getData().getIs_more();
                // An empty data list leaves the current records unchanged, including on page 1.
                if (response.getData().getData() != null && !response.getData().getData().isEmpty()) {
                    if (currentPage == 1) {
                        diamondHistoryList.clear();
                        diamondHistoryList.addAll(response.getData().getData());
                    } else {
                        diamondHistoryList.addAll(response.getData().getData());
                    }
                    // Recalculated over all records, so a page that continues the previous month
                    // gets no repeated header.
                    updateBillListMonthStatus();
                    diamondAdapter.setList(diamondHistoryList);
                    diamondAdapter.notifyDataSetChanged();
                }
            }
            showEmpty();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailure(String url, String errCode, String msg, String result, Object... args) {
        super.onRequestFailure(url, errCode, msg, result, args);
        // On failure the current records remain, and only the empty view and spinner are updated,
        // whatever the failing URL.
        showEmpty();
        refreshLayout.finishLoadMore();
    }

    /**
     * 更新账单列表月份显示状态
     */
    private void updateBillListMonthStatus() {
        String mLastYearMonth = null;
        for (DiamondRecordInfo bill : diamondHistoryList) {
            // Example: months A, A, B, B yield header flags true, false, true, false. getYearMonth
            // must not return null here.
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
        // emptyLayout is null until initBindView has run.
        if (emptyLayout == null) {
            return;
        }
        if (diamondHistoryList == null || diamondHistoryList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    private void initBindView() {
        emptyImage = binding.empty.emptyImage;
        emptyText = binding.empty.emptyText;
        emptyLayout = binding.empty.emptyLayout;
    }

}
