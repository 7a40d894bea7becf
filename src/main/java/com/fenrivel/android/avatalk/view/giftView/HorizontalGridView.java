package com.fenrivel.android.avatalk.view.giftView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.viewmark.ActivationViewMark;
import com.fenrivel.android.avatalk.base.widget.viewmark.CharmViewMark;
import com.fenrivel.android.avatalk.base.widget.viewmark.WealthViewMark;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift grid that pages sideways: ROWS x COLUMNS items per page in a ViewPager, a dot per page
 * under it. Items come from an {@link Adapter}; a tap reports the item's position in the whole
 * list ("real position").
 */
public class HorizontalGridView extends LinearLayout {

    public static final int COLUMNS = 4;
    public static final int ROWS = 2;
    public static final int PAGE_SIZE = COLUMNS * ROWS;

    public interface OnClickItemListener {
        void onClickItemListener(int realPosition);
    }

    /**
     * Binds one gift item. currentPosition is the item's place on its page, realPosition its place
     * in the list.
     */
    public abstract static class Adapter<T> {
        private List<T> mData;
        private HorizontalGridView mHost;

        public Adapter(List<T> data) {
            mData = data == null ? new ArrayList<>() : data;
        }

        public void setData(List<T> data) {
            mData = data == null ? new ArrayList<>() : data;
        }

        public List<T> getData() {
            return mData;
        }

        public int getCount() {
            return mData.size();
        }

        public T getItem(int realPosition) {
            return realPosition >= 0 && realPosition < mData.size() ? mData.get(realPosition) : null;
        }

        /** Rebinds the item if its view exists. */
        public void notifyItemChange(int realPosition) {
            if (mHost != null) {
                mHost.rebind(realPosition);
            }
        }

        public abstract int onBindItemLayout();

        public abstract void onBindViewHolder(ViewHolder holder, T t, int currentPosition, int realPosition);
    }

    /** The views of a gift item; those the layout lacks are null. */
    public static class ViewHolder {
        public final View itemView;
        public final View giftItem;
        public final TextView giftName;
        public final TextView giftPrice;
        public final ImageView giftIcon;
        public final TextView tvEvent;
        public final TextView tvGiftNum;
        public final ActivationViewMark active_level;
        public final WealthViewMark wealth_level;
        public final CharmViewMark charm_level;
        public final ImageView item_week_star;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            View item = itemView.findViewById(R.id.item_gift);
            giftItem = item != null ? item : itemView;
            giftName = itemView.findViewById(R.id.item_gift_name);
            giftPrice = itemView.findViewById(R.id.item_gift_price);
            giftIcon = itemView.findViewById(R.id.item_gift_view);
            tvEvent = itemView.findViewById(R.id.tv_event);
            tvGiftNum = itemView.findViewById(R.id.tvGiftNum);
            active_level = itemView.findViewById(R.id.active_level);
            wealth_level = itemView.findViewById(R.id.wealth_level);
            charm_level = itemView.findViewById(R.id.charm_level);
            item_week_star = itemView.findViewById(R.id.item_week_star);
        }
    }

    private final ViewPager mViewPager;
    private final GiftIndicator mIndicator;
    private final SparseArray<ViewHolder> mHolders = new SparseArray<>();
    private Adapter mAdapter;
    private OnClickItemListener mOnClickItemListener;

    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mIndicator = new GiftIndicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mIndicator, indicatorParams);
        mViewPager.setAdapter(new PagesAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setSelectedIndex(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mHost = this;
        }
        notifyDataSetChange();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mOnClickItemListener = listener;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public int getCurrentPage() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentPage(int page) {
        mViewPager.setCurrentItem(page);
    }

    /** Rebuilds the pages from the adapter's data. */
    public void notifyDataSetChange() {
        mHolders.clear();
        PagerAdapter pages = mViewPager.getAdapter();
        if (pages != null) {
            pages.notifyDataSetChanged();
        }
        int pageCount = getPageCount();
        mIndicator.setPageSize(pageCount);
        mIndicator.setSelectedIndex(Math.min(mViewPager.getCurrentItem(), Math.max(0, pageCount - 1)));
    }

    private int getPageCount() {
        if (mAdapter == null) {
            return 0;
        }
        return (mAdapter.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @SuppressWarnings("unchecked")
    private void rebind(int realPosition) {
        ViewHolder holder = mHolders.get(realPosition);
        if (holder != null && mAdapter != null && realPosition < mAdapter.getCount()) {
            mAdapter.onBindViewHolder(holder, mAdapter.getItem(realPosition), realPosition % PAGE_SIZE, realPosition);
        }
    }

    private View buildPage(int page) {
        LinearLayout pageView = new LinearLayout(getContext());
        pageView.setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int row = 0; row < ROWS; row++) {
            LinearLayout rowView = new LinearLayout(getContext());
            rowView.setOrientation(HORIZONTAL);
            pageView.addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int column = 0; column < COLUMNS; column++) {
                final int realPosition = page * PAGE_SIZE + row * COLUMNS + column;
                FrameLayout cell = new FrameLayout(getContext());
                rowView.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                if (realPosition >= mAdapter.getCount()) {
                    continue;
                }
                View itemView = inflater.inflate(mAdapter.onBindItemLayout(), cell, false);
                cell.addView(itemView);
                ViewHolder holder = new ViewHolder(itemView);
                mHolders.put(realPosition, holder);
                rebind(realPosition);
                itemView.setOnClickListener(v -> {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClickItemListener(realPosition);
                    }
                });
            }
        }
        return pageView;
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = buildPage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            for (int i = position * PAGE_SIZE; i < (position + 1) * PAGE_SIZE; i++) {
                mHolders.remove(i);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
