// Replaces Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectChangeListener (library
// not served): told the time each time a wheel of the picker changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
