// Replaces Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (library not
// served): the settings TimePickerBuilder collects for the TimePickerView it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /** year, month, day, hour, minute, second */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "Confirm";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public boolean cyclic = false;
    public boolean isDialog = false;
    public boolean cancelable = true;
    public ViewGroup decorView;
}
