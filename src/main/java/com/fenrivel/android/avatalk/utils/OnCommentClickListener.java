/*
 * Callback for a comment tap, given the list adapter, tapped view and position.
 */
package com.fenrivel.android.avatalk.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnCommentClickListener {
    void onCommentClick(BaseQuickAdapter adapter, View view, int position);
}
