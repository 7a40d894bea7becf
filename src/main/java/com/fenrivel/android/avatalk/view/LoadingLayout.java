/*
 * Overlay that shows one of three inflated child states (progress, error with a retry button, or
 * empty) and switches between them through showLoading, showError and showEmpty. It starts in the
 * loading state, keeps focus away from its children and swallows clicks. Each show method also
 * makes the layout itself visible, and no method here hides it again.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;

public class LoadingLayout extends LinearLayout {

    private View errorLayout;
    private View progressLayout;
    private View emptyLayout;
    private TextView errorTv;
    private TextView emptyTv;
    private TextView retryBtn;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        // Descendants never receive focus, the retry button included.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        inflate(context, R.layout.comm_loading_layout, this);
        errorLayout = findViewById(R.id.loading_layout_error);
        progressLayout = findViewById(R.id.loading_layout_loading);
        emptyLayout = findViewById(R.id.loading_layout_empty);
        errorLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
        progressLayout.setVisibility(VISIBLE);

        errorTv = errorLayout.findViewById(R.id.error_text);
        retryBtn = errorLayout.findViewById(R.id.retry_button);

        emptyTv = emptyLayout.findViewById(R.id.empty_text);
        // consume clicks so they don't reach views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Only the retry button in the error state gets the listener, and a later call replaces it;
     * retryBtn is found in init, so this works any time after construction.
     */
    public void setRetryListener(OnClickListener onClickListener) {
        retryBtn.setOnClickListener(onClickListener);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
    }

    public void showError(CharSequence error) {
        setVisibility(VISIBLE);
        progressLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);
        errorTv.setText(error);
        // The retry label is reset on every call, so any text set on the button elsewhere is
        // overwritten.
        retryBtn.setText(getResources().getString(R.string.load_failed_click_retry));
    }

    /**
     * The argument is shown as the empty-state message.
     */
    public void showEmpty(CharSequence error) {
        setVisibility(VISIBLE);
        progressLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        emptyLayout.setVisibility(VISIBLE);
        emptyTv.setText(error);
    }
}
