/*
 * Picker for an hour and a minute only: it hides the parent's three date wheels and fills only the
 * hour and minute wheels. The constructor parses the initial time, hides the date wheels, then
 * fills hours 00–23 and minutes stepped by interval, with the initial time selected. getResult
 * joins the two shown labels as hour:minute.
 */
package com.fenrivel.android.avatalk.view.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenrivel.android.avatalk.utils.TimeUtils;

import java.util.Calendar;

public class TimeDialog extends BottomWheelDateDialog {

    /** 时间间隔，默认1分钟 */
    private int interval = 1;
    /** 选中时间，默认当前时间 */
    private int selectedHour, selectedMin;

    public TimeDialog(Context context) {
        this(context, null);
    }

    /**
     * @param selectedTime 默认选中的时间，格式为HH:mm
     */
    public TimeDialog(Context context, String selectedTime) {
        this(context, selectedTime, 1);
    }

    /**
     * @param selectedTime 默认选中的时间
     * @param interval 时间间隔
     */
    public TimeDialog(Context context, String selectedTime, int interval) {
        super(context);
        this.interval = interval;
        initSelectedTime(selectedTime);
        initView();
        initWheel();
    }

    /**
     * 初始化选中时间
     */
    private void initSelectedTime(String selectedTime) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(selectedTime)) {
            // With no time given, the calendar keeps the current hour and minute.
            calendar.setTime(TimeUtils.parseString(selectedTime, "HH:mm"));
        }
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMin = calendar.get(Calendar.MINUTE);
    }

    /**
     * 初始化view
     */
    private void initView() {
        wv0.setVisibility(View.GONE);
        wv1.setVisibility(View.GONE);
        wv2.setVisibility(View.GONE);
    }

    @Override
    protected String getResult() {
        // 时间
        String hour = wv3.getAdapter().getItem(wv3.getCurrentItem()).toString();
        String min = wv4.getAdapter().getItem(wv4.getCurrentItem()).toString();
        StringBuffer sb = new StringBuffer();
        sb.append(hour).append(":").append(min);
        return sb.toString();
    }

    /**
     * 初始化滑轮
     */
    private void initWheel() {
        String[] hour = new String[24];
        for (int i = 0; i < hour.length; i++) {
            hour[i] = i > 9 ? String.valueOf(i) : "0" + i;
        }
        wv3.setAdapter(new ArrayWheelAdapter<>(hour));
        // The hour index equals the hour, because the list starts at 00.
        wv3.setCurrentItem(selectedHour);

        // Holds 60 / interval entries; for example, interval 15 gives 00, 15, 30, 45.
        String[] min = new String[60 / interval];
        for (int i = 0; i < min.length; i++) {
            int m = interval * i;
            min[i] = m > 9 ? String.valueOf(m) : "0" + m;
        }
        wv4.setAdapter(new ArrayWheelAdapter<>(min));
        // A minute between steps rounds down: 40 with interval 15 selects index 2, which is 30.
        wv4.setCurrentItem(selectedMin / interval);
    }
}
