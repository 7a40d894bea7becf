/*
 * Picker dialog for a date and time on five wheels (year, month, day, hour, minute), kept inside
 * an optional minimum and maximum and stepped by a minute interval. The constructor parses the
 * bounds and the initial pick into int fields, hooks a change listener to each wheel, and then
 * builds the wheels from year down to minute. Each wheel's range depends on the values shown in
 * the wheels above it, so a change to one wheel rebuilds every wheel below it. The lastTemp fields
 * carry earlier picks across those rebuilds, clamped to the new range. getResult joins the shown
 * labels into one string.
 */
package com.fenrivel.android.avatalk.view.wheel;

import android.content.Context;
import android.text.TextUtils;

import com.fenrivel.android.avatalk.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class DatetimeDialog extends BottomWheelDateDialog {
    /** 时间格式化字符串 */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    /** 时间间隔，默认1分钟 */
    private int interval = 1;
    /** 最小时间，默认10年前 */
    private int minYear, minMonth = 1, minDay = 1, minHour = 0, minMin = 0;
    /** 最大时间，默认10年后 */
    private int maxYear, maxMonth = 12, maxDay = -1, maxHour = 23, maxMin = 59;
    /** 选中时间，默认当前时间 */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin;
    /** 滑轮临时时间，保留上次滑轮已选值 */
    private int lastTempMonth = -1, lastTempDay = -1, lastTempHour = -1, lastTempMin = -1;

    public DatetimeDialog(Context context) {
        this(context, null);
    }

    /**
     * @param selectedDate 默认选中日期
     */
    public DatetimeDialog(Context context, String selectedDate) {
        this(context, null, null, selectedDate);
    }

    /**
     * @param minDate 最小日期
     * @param maxDate 最大日期
     */
    public DatetimeDialog(Context context, String minDate, String maxDate, String selectedDate) {
        this(context, minDate, maxDate, selectedDate, 1);
    }

    /**
     * @param minDate 最小日期
     * @param maxDate 最大日期
     * @param selectedDate 默认选中日期
     * @param interval 时间间隔
     */
    public DatetimeDialog(Context context, String minDate, String maxDate, String selectedDate, int interval) {
        super(context);
        this.interval = interval;
        // Bounds and selection must be parsed before any wheel is built, because every init*Wheel
        // method reads them.
        initData(minDate, maxDate, selectedDate);
        initView(minDate, maxDate);
        initWheel();
    }

    @Override
    protected String getResult() {
        // Reads each wheel's shown label rather than its index, since the ranges start at varying
        // values.
        String year = wv0.getAdapter().getItem(wv0.getCurrentItem()).toString();
        String month = wv1.getAdapter().getItem(wv1.getCurrentItem()).toString();
        String day = wv2.getAdapter().getItem(wv2.getCurrentItem()).toString();
        String hour = wv3.getAdapter().getItem(wv3.getCurrentItem()).toString();
        String min = wv4.getAdapter().getItem(wv4.getCurrentItem()).toString();
        StringBuffer sb = new StringBuffer();
        return sb.append(year).append("-").append(month).append("-")
                .append(day).append(" ").append(hour).append(":")
                .append(TextUtils.isEmpty(min) ? "00" : min).toString();
    }

    private void initData(String minDate, String maxDate, String selectedDate) {
        Calendar calendar = Calendar.getInstance();
        Date minLimitDate = null;
        // Without minDate and maxDate the span is ten years either side of the current year, and
        // months, days, hours and minutes keep their full-range defaults.
        minYear = calendar.get(Calendar.YEAR) - 10;
        maxYear = calendar.get(Calendar.YEAR) + 10;
        if (!TextUtils.isEmpty(minDate)) {
            calendar.setTime(TimeUtils.parseString(minDate, FORMAT));
            minLimitDate = calendar.getTime();
            minYear = calendar.get(Calendar.YEAR);
            minMonth = calendar.get(Calendar.MONTH) + 1;
            minDay = calendar.get(Calendar.DATE);
            minHour  = calendar.get(Calendar.HOUR_OF_DAY);
            minMin = calendar.get(Calendar.MINUTE);
        }
        if (!TextUtils.isEmpty(maxDate)) {
            calendar.setTime(TimeUtils.parseString(maxDate, FORMAT));
            // A maxDate earlier than minDate is clamped to minDate, so the range shrinks to that
            // single minute instead of turning inside out.
            if (minLimitDate != null && calendar.getTime().before(minLimitDate)) {
                calendar.setTime(minLimitDate);
            }
            maxYear = calendar.get(Calendar.YEAR);
            maxMonth = calendar.get(Calendar.MONTH) + 1;
            maxDay = calendar.get(Calendar.DATE);
            maxHour  = calendar.get(Calendar.HOUR_OF_DAY);
            maxMin = calendar.get(Calendar.MINUTE);
        }
        // With no selectedDate, the current time is formatted and parsed back through FORMAT,
        // which drops the seconds. The selection is not clamped here; each wheel clamps it to its
        // own range.
        calendar.setTime(TimeUtils.parseString(TextUtils.isEmpty(selectedDate)
                ? TimeUtils.getTime(new Date(), FORMAT) : selectedDate, FORMAT));
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DATE);
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMin = calendar.get(Calendar.MINUTE);
    }

    private void initView(String minDate, String maxDate) {
        wv0.addChangingListener(yearListener);
        wv1.addChangingListener(monthListener);
        // The day, hour and minute listeners also remember the picked values, so rebuilt wheels
        // keep them, with or without bounds.
        wv2.addChangingListener(dayListener);
        wv3.addChangingListener(hourListener);
        wv4.addChangingListener(minListener);
    }

    private void initWheel() {
        initYearWheel(wv0);
        initMonthWheel(wv0, wv1);
        initDayWheel(wv0, wv1, wv2);
        initHourWheel(wv0, wv1, wv2, wv3);
        initMinWheel(wv0, wv1, wv2, wv3, wv4);
    }

    private void initYearWheel(WheelView yearWv) {
        yearWv.setAdapter(new DateWheelAdapter(minYear, maxYear));
        // The year index is the offset from minYear.
        yearWv.setCurrentItem(selectedYear - minYear);
    }

    private void initMonthWheel(WheelView yearWv, WheelView monthWv) {
        int year = minYear + yearWv.getCurrentItem();
        // Only the first and last years are trimmed. For example, minDate 2020-03-15 gives months
        // 3..12 in 2020 and 1..12 in 2021.
        int startMonth = minYear == year ? minMonth : 1;
        int endMonth = maxYear == year ? maxMonth : 12;
        monthWv.setAdapter(new DateWheelAdapter(startMonth, endMonth));
        int month = lastTempMonth == -1 ? selectedMonth : lastTempMonth;
        // A month outside the range snaps to the nearer end: with months 3..12, a remembered
        // January lands on index 0, which is March.
        if (month < startMonth) {
            monthWv.setCurrentItem(0);
        } else if (month > endMonth) {
            monthWv.setCurrentItem(monthWv.getAdapter().getItemsCount() - 1);
        } else {
            monthWv.setCurrentItem(month - startMonth);
        }
        // Records the month actually shown, so the next rebuild starts from the clamped value.
        lastTempMonth = startMonth + monthWv.getCurrentItem();
    }

    private void initDayWheel(WheelView yearWv, WheelView monthWv,
                              WheelView dayWv) {
        int year = minYear + yearWv.getCurrentItem();
        // Index + 1 is right only when the month wheel starts at January; the minYear branch below
        // recomputes the month from minMonth.
        int month = 1 + monthWv.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int startDay = 1;
        int endDay = calendar.getActualMaximum(Calendar.DATE);
        if (year == minYear) {
            // In the first year the month wheel starts at minMonth, so index 0 means minMonth, and
            // only that month starts at minDay.
            month = minMonth + monthWv.getCurrentItem();
            calendar.set(Calendar.MONTH, month - 1);
            startDay = (month == minMonth ? minDay : 1);
            endDay = calendar.getActualMaximum(Calendar.DATE);
        }
        if (year == maxYear) {
            endDay = calendar.getActualMaximum(Calendar.DATE);
            // Caps the last month at maxDay. For example, maxDate 2030-02-10 trims February's 28
            // days to 1..10.
            if (month == maxMonth && maxDay > 0 && maxDay < endDay) {
                endDay = maxDay;
            }
        }
        dayWv.setAdapter(new DateWheelAdapter(startDay, endDay));
        int day = lastTempDay == -1 ? selectedDay : lastTempDay;
        if (day < startDay) {
            dayWv.setCurrentItem(0);
        } else if (day > endDay) {
            dayWv.setCurrentItem(dayWv.getAdapter().getItemsCount() - 1);
        } else {
            dayWv.setCurrentItem(day - startDay);
        }
        lastTempDay = startDay + dayWv.getCurrentItem();
    }

    private void initHourWheel(WheelView yearWv, WheelView monthWv, WheelView dayWv, WheelView hourWv) {
        // Parses the shown labels back to numbers so they can be compared with the bound fields.
        int year = (int) Double.parseDouble(yearWv.getAdapter().getItem(yearWv.getCurrentItem()).toString());
        int month = (int) Double.parseDouble(monthWv.getAdapter().getItem(monthWv.getCurrentItem()).toString());
        int day = (int) Double.parseDouble(dayWv.getAdapter().getItem(dayWv.getCurrentItem()).toString());
        int startHour = 0;
        int endHour = 23;
        // Hours are trimmed only on the exact first or last day; every other day spans 0..23.
        if (year == minYear && month == minMonth && day == minDay) {
            if (minHour >= 0) {
                startHour = minHour;
            }
        }
        if (year == maxYear && month == maxMonth && day == maxDay) {
            if (maxHour < 24) {
                endHour = maxHour;
            }
        }
        hourWv.setAdapter(new DateWheelAdapter(startHour, endHour));
        int hour = lastTempHour == -1 ? selectedHour : lastTempHour;
        if (hour < startHour) {
            hourWv.setCurrentItem(0);
        } else if (hour > endHour) {
            hourWv.setCurrentItem(hourWv.getAdapter().getItemsCount() - 1);
        } else {
            hourWv.setCurrentItem(hour - startHour);
        }
        lastTempHour = startHour + hourWv.getCurrentItem();
    }

    private void initMinWheel(WheelView yearWv, WheelView monthWv,
            WheelView dayWv, WheelView hourWv, WheelView minWv) {
        int year = (int) Double.parseDouble(yearWv.getAdapter().getItem(yearWv.getCurrentItem()).toString());
        int month = (int) Double.parseDouble(monthWv.getAdapter().getItem(monthWv.getCurrentItem()).toString());
        int day = (int) Double.parseDouble(dayWv.getAdapter().getItem(dayWv.getCurrentItem()).toString());
        int hour = (int) Double.parseDouble(hourWv.getAdapter().getItem(hourWv.getCurrentItem()).toString());
        int startMin = 0;
        int endMin = 59;
        // Minutes are trimmed only in the exact first or last hour; every other hour spans 0..59.
        if (year == minYear && month == minMonth && day == minDay && hour == minHour) {
            if (minMin >= 0) {
                startMin = minMin;
            }
        }
        if (year == maxYear && month == maxMonth && day == maxDay && hour == maxHour) {
            if (maxMin < 60) {
                endMin = maxMin;
            }
        }
        // Rounds the start up and the end down to multiples of interval. For example, interval 15
        // with range 7..59 gives 15..45, so size is 3: 15, 30, 45.
        startMin = (int) Math.ceil((double) startMin / interval);
        startMin *= interval;
        endMin = endMin / interval * interval;
        int size = (endMin - startMin) / interval + 1;
        String[] minArr = new String[size];
        for (int i = 0; i < size; i++) {
            int m = startMin + interval * i;
            // Zero-pads single digits, so 5 shows as 05.
            minArr[i] = m > 9 ? String.valueOf(m) : "0" + m;
        }
        minWv.setAdapter(new ArrayWheelAdapter<>(minArr));
        int min = lastTempMin == -1 ? selectedMin : lastTempMin;
        if (min < startMin) {
            minWv.setCurrentItem(0);
        } else if (min > endMin) {
            minWv.setCurrentItem(minWv.getAdapter().getItemsCount() - 1);
        } else {
            // The index counts steps from startMin, and a minute between steps rounds down: 40
            // with start 15 and interval 15 gives index 1, which is 30.
            minWv.setCurrentItem((min - startMin) / interval);
        }
        try {
            // Stores the shown minute, parsed from its padded label.
            lastTempMin = (int) Double.parseDouble(minWv.getAdapter().getItem(minWv.getCurrentItem()).toString());
        } catch (Exception e) {}
    }

    /**
     * A year change rebuilds every lower wheel from top to bottom, because each one reads the
     * wheels above it.
     */
    OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            initMonthWheel(wv0, wv1);
            initDayWheel(wv0, wv1, wv2);
            initHourWheel(wv0, wv1, wv2, wv3);
            initMinWheel(wv0, wv1, wv2, wv3, wv4);
        }
    };

    OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            initDayWheel(wv0, wv1, wv2);
            initHourWheel(wv0, wv1, wv2, wv3);
            initMinWheel(wv0, wv1, wv2, wv3, wv4);
            // Remembers the month shown after the rebuild, so later rebuilds try to keep it.
            lastTempMonth = Integer.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()).toString());
        }
    };

    OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            initHourWheel(wv0, wv1, wv2, wv3);
            initMinWheel(wv0, wv1, wv2, wv3, wv4);
            // Remembers the shown day after the hour and minute wheels are rebuilt for it.
            lastTempDay = Integer.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()).toString());
        }
    };

    OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            initMinWheel(wv0, wv1, wv2, wv3, wv4);
            lastTempHour = Integer.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()).toString());
        }
    };

    OnWheelChangedListener minListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Only records the pick, since no wheel depends on the minute.
            lastTempMin = Integer.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()).toString());
        }
    };
}
