/*
 * Shows a bottom dialog that lists activity notices page by page and opens a detail dialog for the
 * tapped one. The constructor binds the views, sizes the dialog, shows a progress indicator and
 * requests page 1. Reaching the end of the list requests the next page through the same
 * getMemberList, which accumulates rows in listData and hands the whole list to refreshData.
 * mCurrentPageIndex advances only when the server reports more data, and load-more is switched off
 * once it reports none. Tapping a row posts its id to the detail endpoint and shows the result in
 * LookActivityNoticeDialog.
 */
package com.fenrivel.android.avatalk.ui.chatroom.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.databinding.DialogBottomActivityNoticeAllListBinding;
import com.fenrivel.android.avatalk.dialog.BottomListDialog;
import com.fenrivel.android.avatalk.dialog.LookActivityNoticeDialog;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.model.notice.NoticeDetail;
import com.fenrivel.android.avatalk.model.notice.NoticeDetailOwner;
import com.fenrivel.android.avatalk.model.notice.NoticeListMember;
import com.fenrivel.android.avatalk.model.notice.NoticeListModel;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.utils.StringUtils;
import com.fenrivel.android.im.uikit.util.ScreenUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityNoticeAllListDialog<T extends SimpleListModel> extends BottomListDialog {

    private Activity context;
    /**
     * Page to request next. It starts at 1 and is reset to 1 on each fetch that is not a
     * load-more.
     */
    private int mCurrentPageIndex = 1;

    /**
     * Holds every row fetched so far across pages. refreshData always receives this whole list,
     * not only the latest page.
     */
    private List<NoticeListMember> listData = new ArrayList<>();

    LinearLayout contentLayout;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout emptyLayout;

    private DialogBottomActivityNoticeAllListBinding binding;

    public ActivityNoticeAllListDialog(Activity context) {
        super(context);
        this.context = context;
        // Binding must happen before initBindView, which copies out the views that setDialogHeight
        // and the refresh setup below read.
        binding = DialogBottomActivityNoticeAllListBinding.bind(getRootView());
        initBindView();
        initViews();
        setBackgroundDark();
        setDialogHeight();
        // The progress indicator shown here is dismissed in either callback of the first
        // getMemberList request.
        showProgressDialog(context);
        //添加刷新头部，刷新尾部和事件监听
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh is off, so the data can only grow through load-more. The first page
        // comes from the call at the end of the constructor.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMemberList(true);
            }
        });
        getMemberList(false);
    }

    private void setDialogHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // Fixes the content area at 80% of screen height; for example, a 2000 px screen gives 1600
        // px. The cast requires contentLayout to carry LinearLayout.LayoutParams.
        layoutParams.height = (int) (ScreenUtil.getScreenHeight(context) * 0.8);
        contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bottom_activity_notice_all_list;
    }

    @Override
    public void initAdapter() {
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.dialog_activity_all_notice_list_item) {

            @Override
            protected void convert(BaseViewHolder helper, T item) {
                if (item == null) {
                    return;
                }
                // Every item is cast to NoticeListMember, so the adapter must only receive that
                // type, whatever T is.
                NoticeListMember noticeListMember = (NoticeListMember) item;
                if (noticeListMember == null) {
                    return;
                }

                ((TextView) helper.getView(R.id.dialog_activity_desc)).setText(noticeListMember.getContent());
                TextView activityDateTimeText = helper.getView(R.id.dialog_activity_date);
                activityDateTimeText.setText(noticeListMember.getStart_time_tips());
                TextView splitVerticalLine = helper.getView(R.id.split_vertical_line);
                TextView dialogActivityUsername = helper.getView(R.id.dialog_activity_username);
                NoticeDetailOwner noticeDetailOwner = noticeListMember.getOwner_info();
                // The divider and nickname appear only when the owner has a non-empty nickname.
                // Otherwise the divider is hidden and the name cleared, so recycled rows do not
                // keep an old name.
                if (noticeDetailOwner != null && !StringUtils.isEmpty(noticeDetailOwner.getNickname())) {
                    splitVerticalLine.setVisibility(View.VISIBLE);
                    dialogActivityUsername.setText(noticeDetailOwner.getNickname());
                } else {
                    splitVerticalLine.setVisibility(View.GONE);
                    dialogActivityUsername.setText("");
                }
                // Status "SOON" gets one time color and any other or null status gets the other.
                // Calling equals on the literal handles a null status.
                if ("SOON".equals(noticeListMember.getStatus())) {
                    activityDateTimeText.setTextColor(ResourcesUtils.getColor(R.color.color_202530));
                } else {
                    activityDateTimeText.setTextColor(ResourcesUtils.getColor(R.color.activity_notice_time_color));
                }
            }
        };

        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The event is logged before the bounds check, so every tap is counted even if it
                // then finds no row.
                StatisticsUtil.onEvent("activity_list_activity_click_event");
                List<?> dataList = adapter.getData();
                if (dataList == null || dataList.size() <= 0 || position < 0 || position >= dataList.size()) {
                    return;
                }
                NoticeListMember noticeListMember = (NoticeListMember) dataList.get(position);
                if (noticeListMember != null) {
                    // A row without an activity_notice_id does nothing on tap.
                    String activityNoticeId = noticeListMember.getActivity_notice_id();
                    if (!TextUtils.isEmpty(activityNoticeId)) {
                        getNoticeDetail(activityNoticeId);
                    }
                }
            }
        });
    }

    private void getNoticeDetail(String activityNoticeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_notice_id", activityNoticeId);
        // The indicator is dismissed in both callbacks. On success with a null result or null
        // data, nothing else happens.
        showProgressDialog(context);
        HttpUtils.post(getContext(), "v1/activitynotice/index", JsonUtils.getJsonParams(map), new ResponseListener() {
            @Override
            public void onSuccess(String tag, String response, Object... extras) {
                dismissProgressDialog(context);
                Result<NoticeDetail> result = JsonUtils.fromResultJson(response, NoticeDetail.class);
                if (result != null && result.getData() != null) {
                    showActivityNoticeDetailDialog(result.getData());
                }
            }

            @Override
            public void onFailure(String tag, String responseCode, String message, String response, Object... extras) {
                dismissProgressDialog(context);
                ErrorUtil.handleError(getContext(), tag, responseCode, message);
            }
        });
    }

    private void showActivityNoticeDetailDialog(NoticeDetail noticeDetail) {
        new LookActivityNoticeDialog(context, noticeDetail, false).showDialog();
    }

    @Override
    public void initTitle() {
        TextView dialogTitleText = findViewById(R.id.dialog_title);
        if (dialogTitleText != null) {
            dialogTitleText.setText(ResourcesUtils.getString(R.string.activity_notice_setting));
        }
    }

    @Override
    public BottomListDialog refreshData(List data) {
        // The title is set again after every base refresh.
        super.refreshData(data);
        initTitle();
        return this;
    }

    private void getMemberList(boolean isLoadMore) {
        // A fresh load empties the accumulated rows and restarts at page 1; a load-more keeps
        // both.
        if (!isLoadMore) {
            listData.clear();
            mCurrentPageIndex = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", mCurrentPageIndex);
        HttpUtils.post(getContext(), "v1/activitynotice/list", JsonUtils.getJsonParams(map), new ResponseListener() {
            @Override
            public void onSuccess(String tag, String response, Object... extras) {
                dismissProgressDialog(context);
                if (isLoadMore) {
                    // Ends the footer's loading state. Only a load-more started it, so the first
                    // load skips this.
                    mRefreshLayout.finishLoadMore(true);
                }
                Result<NoticeListModel> result = JsonUtils.fromResultJson(response, Result.class, NoticeListModel.class);
                if (result != null && result.getData() != null) {
                    // is_more 0 stops further load-more; any other value advances the page. For
                    // example, after page 1 reports more, the next load-more asks for page 2.
                    if (result.getData().getIs_more() == 0) {
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mCurrentPageIndex += 1;
                    }
                    // New rows are appended to those already held, and then the empty view or the
                    // list is shown depending on the total.
                    listData.addAll(result.getData().getList());
                }
                if (listData == null || listData.size() <= 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
                refreshData(listData);
            }

            @Override
            public void onFailure(String tag, String responseCode, String message, String response, Object... extras) {
                dismissProgressDialog(context);
                // A failure switches to the empty layout only when no rows are loaded yet; rows
                // already shown stay visible.
                if (listData.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
                if (isLoadMore) {
                    // finishLoadMore(false) marks the load as failed. mCurrentPageIndex is not
                    // advanced on failure, so the next load-more asks for the same page again.
                    mRefreshLayout.finishLoadMore(false);
                }
                ErrorUtil.handleError(getContext(), tag, responseCode, message);
            }
        });
    }

    private void initBindView() {
        contentLayout = binding.dialogContentLayout;
        mRefreshLayout = binding.layoutRefresh;
        emptyLayout = binding.listDataEmptyLayout;
    }

}
