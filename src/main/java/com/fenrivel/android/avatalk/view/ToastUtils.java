package com.fenrivel.android.avatalk.view;

import com.fenrivel.android.avatalk.base.utils.ToastUtil;

/**
 * The app's screens call the toast helper under this name; the methods (showTop, ...) are those of
 * {@link ToastUtil}.
 */
public class ToastUtils extends ToastUtil {
}
