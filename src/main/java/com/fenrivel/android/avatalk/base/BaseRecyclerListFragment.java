/*
 * Base fragment that shows a list in a RecyclerView, with an optional SmartRefreshLayout for
 * pull-to-refresh and load-more and an optional LoadingLayout for loading, empty and error states.
 * Subclasses override onPullRefresh and onLoadMore to start a request, build the paging parameters
 * with getRequestParams, and report the outcome through completeLoad, completeRefresh or
 * completeLoadMore with one of the LIST_ state codes. currentPage is the shared paging cursor:
 * refresh resets it to PAGE, and load-more moves it forward. initView must run before
 * setListAdapter, which silently does nothing without a recycler, and before completeLoadMore.
 */
package com.fenrivel.android.avatalk.base;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Recycler基类. 适配BRVAH及google官方RecycleViewApi
 */
public class BaseRecyclerListFragment extends BaseSizeFragment implements OnItemClickListener, OnItemChildClickListener {

    /**
     * State codes passed to completeLoadMore and completeLoad; any other value only finishes the
     * load-more animation.
     */
    public static final int LIST_SUCCESS = 0;
    public static final int LIST_NO_DATA = 1;
    public static final int LIST_ERROR = 2;
    /**
     * default number of the page
     */
    protected static final int PAGE = 1;
    /**
     * the default number of per-page
     */
    protected static final int PAGE_SIZE_DEFAULT = 10;
    /**
     * One-based page cursor. It is reset to PAGE by onPullRefresh and raised by onLoadMore, and
     * also by a LIST_SUCCESS result when the adapter has a load-more module.
     */
    protected int currentPage = PAGE;
    protected SmartRefreshLayout refreshLayout;
    protected LoadingLayout loadingLayout;
    /**
     * RecyclerView to show list
     */
    protected RecyclerView recycler;


    public int getCurrentPage(){
        return  currentPage;
    }
    public void setCurrentPage(int currentPage){
        this.currentPage = currentPage;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.comm_recycler_layout;
    }

    @Override
    public void initView(View v) {
        // The layout from getLayoutResId must contain R.id.recycler, so a subclass that swaps the
        // layout has to keep that id or initView throws.
        recycler = v.findViewById(R.id.recycler);
        if (recycler == null) {
            throw new RuntimeException("Your content must have a RecyclerView whose id attribute is 'R.id.recycler'");
        }
        recycler.setLayoutManager(getLayoutManager());
        recycler.setItemAnimator(getItemAnimator());
        // getItemDecoration is called twice here, so the decoration that gets added is a second
        // new instance; a subclass can return null to have no divider.
        if (getItemDecoration() != null) {
            recycler.addItemDecoration(getItemDecoration());
        }

        // The refresh and loading layouts are optional, so every later use of them is
        // null-checked.
        refreshLayout = v.findViewById(R.id.layout_refresh);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshListener);
        }

        loadingLayout = v.findViewById(R.id.layout_loading);
        if (loadingLayout != null) {
            loadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // showLoading is called after onPullRefresh, whose base version sets
                    // loadingLayout to GONE.
                    onPullRefresh();
                    if (loadingLayout != null) loadingLayout.showLoading();
                }
            });
        }

    }

    /**
     * Forwards the pull gesture to onPullRefresh, which a subclass overrides to reload page one.
     */
    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

            BaseRecyclerListFragment.this.onPullRefresh();
        }
    };

    public void setListAdapter(RecyclerView.Adapter adapter) {
        setListAdapter(adapter, true);
    }

    /**
     * Only a BaseQuickAdapter gets the load-more listener, the loadmore switch and this fragment
     * as its item and child click listener; any other adapter is set as it is.
     */
    public void setListAdapter(RecyclerView.Adapter adapter, boolean loadmore) {

        if (recycler == null) {
            return;
        }

        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
            if (refreshLayout != null) {
                //如果开放了上拉加载更多功能，则添加监听器并设置开关
                refreshLayout.setEnableLoadMore(loadmore);
                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        BaseRecyclerListFragment.this.onLoadMore();
                    }
                });
            }
            quickAdapter.setOnItemClickListener(this);
            quickAdapter.setOnItemChildClickListener(this);
            recycler.setAdapter(quickAdapter);
        } else {
            recycler.setAdapter(adapter);
        }
    }

    /**
     * Empty hooks for subclasses; they are called only for adapters that went through
     * setListAdapter as a BaseQuickAdapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 刷新数据
     */
    public void performRefresh() {
        // Without a refresh layout this does nothing. Otherwise it scrolls to the top, and
        // autoRefresh then fires refreshListener, which leads to onPullRefresh.
        if (refreshLayout != null) {
            if (recycler != null) {
                recycler.scrollToPosition(0);
            }
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 下拉刷新数据
     * 重置currentPage=PAGE
     */
    public void onPullRefresh() {
        // Overrides should call super so the page resets to PAGE before page one is requested.
        currentPage = PAGE;
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 上拉加载更多数据
     */
    public void onLoadMore() {
        // Runs before the request for the next page, so getRequestParams then reports the new page
        // number.
        currentPage += 1;
    }

    /**
     * 刷新完成
     *
     * @param enableLoadMore 设置是否开启加载更多功能
     */
    public void completeRefresh(boolean enableLoadMore) {
        // The caller decides whether load-more stays enabled after a refresh, for example false
        // when page one was already short.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enableLoadMore);
            refreshLayout.finishRefresh();
        }
    }

    /**
     * An empty msg makes the empty and error views use the R.string.no_more_data text.
     */
    public void completeLoadMore(int curListSize, int state) {
        completeLoadMore(curListSize, state, "");
    }

    /**
     * 加载完成
     *
     * @param state 1.结束加载 2.加载失败
     */
    public void completeLoadMore(int curListSize, int state, String msg) {

        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        // Reads recycler without a null check, so call this only after initView. Any state other
        // than the three constants does nothing more.
        switch (state) {
            case LIST_SUCCESS:
                //结束转菊花
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }

                /**与BRVAH绑定后，添加底部"没有更多内容"视图和"点击重试"*/
                if (recycler.getAdapter() instanceof BaseQuickAdapter) {
                    if (((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule() != null) {
                        BaseQuickAdapter baseQuickAdapter = ((BaseQuickAdapter) recycler.getAdapter());
                        // With the default page size of 10, a value of 7 ends load-more and shows
                        // the end footer, while a value of 10 leaves it open for another page.
                        if (curListSize < getPageSize()) {
                            baseQuickAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
                        }

                        currentPage++;
                    }
                }
                break;
            case LIST_NO_DATA:
                // The state of the first page decides how the whole list looks: an empty result
                // shows the empty view and hides the end footer by passing true, while an empty
                // later page only ends load-more under the rows already shown.
                if (currentPage == PAGE) {
                    if (loadingLayout != null) {
                        loadingLayout.showEmpty(TextUtils.isEmpty(msg) ? getResourceString(R.string.no_more_data) : msg);
                    }

                    if (recycler.getAdapter() instanceof BaseQuickAdapter) {
                        if (((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule() != null) {
                            ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                } else {
                    if (recycler.getAdapter() instanceof BaseQuickAdapter) {
                        if (((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule() != null) {
                            ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
                break;
            case LIST_ERROR:
                // A failure on page one replaces the list with the error view, whose retry calls
                // onPullRefresh; a failure on a later page only switches the footer to its failed
                // state.
                if (currentPage == PAGE) {
                    if (loadingLayout != null) {
                        loadingLayout.showError(TextUtils.isEmpty(msg) ? getResourceString(R.string.no_more_data) : msg);
                    }

                    if (recycler.getAdapter() instanceof BaseQuickAdapter) {
                        if (((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule()!=null)
                            ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule().loadMoreEnd(true);
                    }
                } else {
                    if (recycler.getAdapter() instanceof BaseQuickAdapter) {
                        if (((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule()!=null)
                            ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule().loadMoreFail();
                    }
                }

                break;
        }
    }

    public void completeLoad(int curListSize, int state) {
        completeLoad(curListSize, state, "");
    }

    /**
     * 刷新,加载完成
     *
     * @param state 1.结束加载 2.加载失败
     */
    public void completeLoad(int curListSize, int state, String msg) {
        // Finishes both animations in one call; load-more is always switched back on before the
        // result state is applied.
        completeRefresh(true);
        completeLoadMore(curListSize, state, msg);
    }


    /**
     * Override hooks used once by initView; changing them later has no effect on a recycler that
     * is already set up.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
    }

    protected RecyclerView.ItemAnimator getItemAnimator() {
        return new DefaultItemAnimator();
    }

    /**
     * 获取API请求的参数
     */
    public Map<String, String> getRequestParams() {

        // For example, on page 3 with the default size this yields pageNo "3" and pageSize "10",
        // both as strings.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + currentPage);
        params.put("pageSize", String.valueOf(getPageSize()));
        return params;
    }

    /**
     * 获得分页的每页容量
     */
    protected int getPageSize() {
        // Override this to change both the requested page size and the short-page check in
        // completeLoadMore.
        return PAGE_SIZE_DEFAULT;
    }


}
