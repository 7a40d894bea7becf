/*
 * Gives list activities a RecyclerView with optional pull-to-refresh, load-more and a loading,
 * empty and error layout, with page-based loading driven by currentPage. A refresh or retry calls
 * onPullRefresh, which resets to the first page; subclasses override it and onLoadMore to fetch
 * data with getRequestParams, then report the outcome with completeLoad. completeLoad stops the
 * refresh animation, updates the adapter's load-more state and advances currentPage only after a
 * full page, so the next request asks for the following page. Views are found by fixed ids in
 * initView, and setListAdapter needs recycler, so it must be called after initView.
 */
package com.fenrivel.android.avatalk.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.LoadingLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class BaseRecyclerListActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener{
    /**
     * State codes passed to completeLoad: data returned, nothing returned, or a failure.
     */
    public static final int LIST_SUCCESS = 0;
    public static final int LIST_NO_DATA = 1;
    public static final int LIST_ERROR = 2;
    /**
     * Default value of getPageSize; a result shorter than this marks the last page.
     */
    protected static final int PAGE_SIZE_DEFAULT = 5;
    /**
     * First page number; requests count pages from 1.
     */
    protected static final int PAGE = 1;
    protected int currentPage = PAGE;
    protected RecyclerView recycler;
    protected LoadingLayout loadingLayout;
    protected SmartRefreshLayout refreshLayout;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Default layout; a custom one must still contain R.id.recycler or initView throws.
     */
    public int getLayoutResId() {
        return R.layout.comm_recycler_layout;
    }
   protected RecyclerView.LayoutManager getLayoutManager(){
        return new LinearLayoutManager(this);
    }
    /**
     * An override returning null skips adding any divider.
     */
    protected RecyclerView.ItemDecoration getItemDecoration(){
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

    }
    protected RecyclerView.ItemAnimator getItemAnimator(){
        return new DefaultItemAnimator();
    }
    @Override
    public void initView() {
        super.initView();
        recycler = (RecyclerView) findViewById(R.id.recycler);

        // Fails at setup rather than later when the adapter is set.
        if (recycler == null)
            throw new RuntimeException("Your content must have a RecyclerView whose id attribute is 'R.id.recycler'");
        recycler.setLayoutManager(getLayoutManager());
        recycler.setItemAnimator(getItemAnimator());

        if(getItemDecoration()!= null){
            recycler.addItemDecoration(getItemDecoration());
        }
        refreshLayout = findViewById(R.id.layout_refresh);
        if (refreshLayout != null) {
            // Load-more stays off until setListAdapter turns it on for a BaseQuickAdapter.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setOnRefreshListener(refreshListener);
        }
        loadingLayout = findViewById(R.id.layout_loading);
        if (loadingLayout != null) {
            // Retry reloads from the first page and shows the loading view while it runs.
            loadingLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPullRefresh();
                    if (loadingLayout != null) {
                        loadingLayout.showLoading();
                    }
                }
            });
        }

    }

    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            onPullRefresh();
        }
    };

    public void setListAdapter(RecyclerView.Adapter adapter) {
        setListAdapter(adapter, true);
    }

    /**
     * Only a BaseQuickAdapter gets load-more wiring and item click callbacks to this activity; any
     * other adapter is just attached. enableLoadMore switches the refresh layout's load-more,
     * which calls onLoadMore.
     */
    public void setListAdapter(RecyclerView.Adapter adapter, boolean enableLoadMore) {
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter qadapter = (BaseQuickAdapter) adapter;
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(enableLoadMore);
                refreshLayout.setOnLoadMoreListener( new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        BaseRecyclerListActivity.this.onLoadMore();
                    }
                });

            }
            qadapter.setOnItemClickListener(this);
            qadapter.setOnItemChildClickListener(this);
            recycler.setAdapter(adapter);
        } else {
            recycler.setAdapter(adapter);
        }

    }

    /**
     * Subclasses override this to reload, calling super first so currentPage is back at 1 before
     * getRequestParams builds the request; the retry listener calls showLoading right after,
     * undoing the hide here.
     */
    public void onPullRefresh() {
        currentPage = PAGE;
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hook for fetching the next page; after a full page getRequestParams already holds the
     * advanced page number.
     */
    public void onLoadMore() {


    }

    /**
     * Ends both the refresh and the load-more animation, whichever one ran.
     */
    public void completeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        }
    }

    /**
     * Defaults isFirstPageNeedEnd to true.
     */
    public void completeLoad(int curListSize, int state, String emptyInfo) {

            BaseRecyclerListActivity.this.completeLoad(curListSize, state, emptyInfo, true);

    }

    public void completeLoad(int curListSize, int state) {
        completeLoad(curListSize, state,"");

    }
    /**
     * With the default page size 5: page 1 returns 5 items, so load-more completes and currentPage
     * becomes 2; page 2 returns 3 items, so loadMoreEnd is called and currentPage stays 2. With
     * isFirstPageNeedEnd false a short page calls loadMoreEnd(true) instead.
     */
    public void completeLoad(int curListSize, int state, final String emptyInfo,boolean isFirstPageNeedEnd) {
        completeRefresh();
        switch (state) {
            case LIST_SUCCESS:
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                if (recycler.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule() != null) {

                    BaseQuickAdapter mAdapter = (BaseQuickAdapter)recycler.getAdapter();
                    if (curListSize< getPageSize()) {
                        if(isFirstPageNeedEnd){
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }else {
                            mAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                        // The page advances after a full page, so the next getRequestParams() asks
                        // for the following page.
                        currentPage++;
                    }

                } else if (curListSize >= getPageSize()) {
                    currentPage++;
                }

                break;
            case LIST_NO_DATA:
                // No data on the first page means the list is empty, so the empty view shows
                // emptyInfo or the default text; on later pages it only ends load-more and keeps
                // what is already shown.
                if (currentPage == PAGE) {
                    if (loadingLayout != null) {
                        loadingLayout.showEmpty(TextUtils.isEmpty(emptyInfo) ? getResources().getString(R.string.no_more_data) : emptyInfo);
                    }

                    if (recycler.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule() != null) {
                        BaseQuickAdapter mAdapter = (BaseQuickAdapter)recycler.getAdapter();
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                } else {
                    if (recycler.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule() != null) {
                        BaseQuickAdapter mAdapter = (BaseQuickAdapter)recycler.getAdapter();
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                break;
            case LIST_ERROR:
                // An error on the first page shows the error view, whose retry calls
                // onPullRefresh; on later pages load-more is marked failed, and since only success
                // advances currentPage the same page is requested again.
                if (currentPage == PAGE) {
                    if (loadingLayout != null) {
                        loadingLayout.showError(TextUtils.isEmpty(emptyInfo) ? getResources().getString(R.string.empty_more_data) : emptyInfo);
                    }
                    if (recycler.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule() != null) {
                        BaseQuickAdapter mAdapter = (BaseQuickAdapter)recycler.getAdapter();
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                } else {
                    if (recycler.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter) recycler.getAdapter()).getLoadMoreModule() != null) {
                        BaseQuickAdapter mAdapter = (BaseQuickAdapter)recycler.getAdapter();
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * With currentPage 2 and the default size this gives pageNo "2" and pageSize "5".
     */
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + currentPage);
        params.put("pageSize", "" + getPageSize());
    return params;
    }
    /**
     * Overriding changes both the requested size and the threshold completeLoad uses to detect the
     * last page.
     */
    public int getPageSize(){
        return PAGE_SIZE_DEFAULT;
    }

}
