/*
 * Builds a vertical list from an adapter by creating every row up front as a direct child of this
 * LinearLayout, with no view recycling. setAdapter stores the adapter and rebuilds all children at
 * once. The divider and clickability settings are read only during that rebuild. The click and
 * long-click listener fields are looked up when an event fires, so they can be set before or after
 * the adapter.
 */
package com.fenrivel.android.avatalk.view.ListLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrivel.android.avatalk.R;

public class ListLayout extends LinearLayout {

    private static final String DIVIDER_TAG = "divider";
    private Context context;
    /**
     * Divider thickness in pixels, used as the height in each divider's layout params.
     */
    private int dividerHeight = 1;
    /**
     * Starting value only: init replaces it with the line color resource, and setDividerColor can
     * override that before the next rebuild.
     */
    private int dividerColor = 0xFF888888;
    private boolean showDivider = true;
    private boolean clickable = true;
    private ListLayoutBaseAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public interface OnItemClickListener {

        public void onItemClicked(View view, Object o, int position);
    }

    public interface OnLongItemClickListener {

        public void onLongItemClicked(View view, Object o, int position);
    }

    public ListLayout(Context context) {
        super(context);
        init(context);
    }

    public ListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        dividerColor = getResources().getColor((R.color.line));
    }

    public void setAdapter(ListLayoutBaseAdapter adapter) {
        this.adapter = adapter;
        bindView();
    }

    public ListLayoutBaseAdapter getAdapter() {
        return this.adapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    private void bindView() {
        if (adapter == null) {
            return;
        }
        // Drops every previous child, including old dividers, so repeated setAdapter calls rebuild
        // the list rather than append to it.
        removeAllViews();
        // With dividers on, the list gets a leading divider and one after each item. For example,
        // 3 items give 7 children: divider, item, divider, item, divider, item, divider.
        if (showDivider) {
            addView(getDivider());
        }
        addItem();
    }

    private void addItem() {
        // getCount is re-read on each pass, and every row view is created and added now, so a
        // large adapter builds all its rows at once.
        for (int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(i);
            // Position and item are captured at bind time; if the data changes later, clicks still
            // report these values until the adapter is set again.
            final int position = i;
            final Object item = adapter.getItem(i);
            // When not clickable, no listeners are attached, so each row keeps whatever listeners
            // getView gave it.
            if (clickable) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View clickedView) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClicked(clickedView, item, position);
                        }
                    }
                });
                view.setOnLongClickListener(new OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View clickedView) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.onLongItemClicked(clickedView, item, position);
                        }
                        // Returning true consumes the long press even when no listener is set, so
                        // no click follows it.
                        return true;
                    }
                });
            }
            addView(view);
            if (showDivider) {
                addView(getDivider());
            }
        }
    }

    private ImageView getDivider() {
        ImageView dividerLine = new ImageView(context);
        // LayoutParams is LinearLayout's, inherited by this subclass: full width and dividerHeight
        // pixels tall.
        dividerLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight));
        dividerLine.setBackgroundColor(dividerColor);
        dividerLine.setTag(DIVIDER_TAG);
        return dividerLine;
    }

    /**
     * This setter and the ones below only store their value; call setAdapter again to apply them
     * to rows already shown.
     */
    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setItemClickable(boolean clickable) {
        this.clickable = clickable;
    }

}
