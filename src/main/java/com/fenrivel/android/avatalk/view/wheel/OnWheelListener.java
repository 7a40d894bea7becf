/*
 * Callback that receives the dialog and the picked data on a positive click.
 */
package com.fenrivel.android.avatalk.view.wheel;

import android.app.Dialog;

public interface OnWheelListener<T> {
    void onPositiveClick(Dialog dialog, T data);
}
