/*
 * Callback run when a wheel's current item changes, given its old and new values.
 */
package com.fenrivel.android.avatalk.view.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
