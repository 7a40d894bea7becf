/*
 * Date picker that uses three of the five wheels (year, month, day) and bounds them by optional
 * minimum and maximum dates in yyyy-MM-dd form. initData turns the bounds and the starting
 * selection into year, month and day numbers, using ten years either side of the current year when
 * no bounds are given. initWheel then builds the year, month and day adapters in that order,
 * because each later wheel's range depends on the earlier wheels' positions. Year and month change
 * listeners rebuild the wheels that depend on them. lastTempMonth and lastTempDay remember the
 * user's last values, so those values are kept, or clamped into range, across rebuilds.
 */
package com.fenrivel.android.avatalk.view.wheel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fenrivel.android.avatalk.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class DateDialog extends BottomWheelDateDialog {
    /**
     * Pattern used to parse the bounds and the selection, and to format the current time when no
     * selection is given.
     */
    private static final String FORMAT = "yyyy-MM-dd";
    /**
     * Year and month values are calendar numbers, with months running from 1 to 12 rather than
     * from zero.
     */
    private int minYear, maxYear, selectedYear;
    private int minMonth = 1, maxMonth = 12, selectedMonth;
    /**
     * maxDay stays at -1 when no maximum date is given; the last day is then limited only by the
     * month's length.
     */
    private int minDay = 1, maxDay = -1, selectedDay;

    /**
     * A value of -1 means nothing is remembered yet, so the wheel rebuilds fall back to
     * selectedMonth and selectedDay.
     */
    private int lastTempMonth = -1, lastTempDay = -1;

    /**
     * initData must run first because it fills the bounds that initView and initWheel read; the
     * wheels already exist because the super constructor called findViews.
     */
    public DateDialog(Context contexts, String minTimeInDay, String maxTimeInDay, String selectedTimeInDay) {
        super(contexts);
        initData(minTimeInDay, maxTimeInDay, selectedTimeInDay);
        initView();
        initWheel();
    }

    @Override
    protected void findViews(View v) {
        super.findViews(v);
        // Relies on the layout containing wv3 and wv4; the hour and minute wheels are hidden for a
        // date-only picker.
        wv3.setVisibility(View.GONE);
        wv4.setVisibility(View.GONE);
    }

    @Override
    protected String getResult() {
        // DateWheelAdapter pads the labels to two digits, so month 3 and day 7 appear as 03 and 07
        // in the joined result.
        String year = wv0.getAdapter().getItem(wv0.getCurrentItem()).toString();
        String month = wv1.getAdapter().getItem(wv1.getCurrentItem()).toString();
        String day = wv2.getAdapter().getItem(wv2.getCurrentItem()).toString();
        StringBuffer result = new StringBuffer();
        result.append(year).append("-").append(month).append("-").append(day);
        return result.toString();
    }

    private void initData(String minTimeInDay, String maxTimeInDay, String selectedTimeInDay) {
        // 设置各属性默认值
        Date minTime = null;
        Calendar calendar = Calendar.getInstance();
        minYear = calendar.get(Calendar.YEAR) - 10;
        maxYear = calendar.get(Calendar.YEAR) + 10;

        // 获取最小可选日期
        if (!TextUtils.isEmpty(minTimeInDay)) {
            calendar.setTime(TimeUtils.parseString(minTimeInDay, FORMAT));
            minTime = calendar.getTime();
            minYear = calendar.get(Calendar.YEAR);
            minMonth = calendar.get(Calendar.MONTH) + 1;
            minDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // 获取最大可选日期
        if (!TextUtils.isEmpty(maxTimeInDay)) {
            calendar.setTime(TimeUtils.parseString(maxTimeInDay, FORMAT));
            if (minTime != null) {
                // A maximum earlier than the minimum collapses onto the minimum, so the maximum
                // date equals the minimum date.
                if (calendar.getTime().before(minTime)) {// 确保最大值大于最小值
                    calendar.setTime(minTime);
                }
            }
            maxYear = calendar.get(Calendar.YEAR);
            maxMonth = calendar.get(Calendar.MONTH) + 1;
            maxDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // 获得当前默认时间
        if (TextUtils.isEmpty(selectedTimeInDay)) {
            // With no selection given, the picker starts at the current date.
            selectedTimeInDay = TimeUtils.getCurrentTime(FORMAT);
        }
        calendar.setTime(TimeUtils.parseString(selectedTimeInDay, FORMAT));
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initView() {
        wv0.addChangingListener(yearListener);
        wv1.addChangingListener(monthListener);
        wv2.addChangingListener(dayListener);
    }

    private void initWheel() {
        initYearWheel(wv0);
        initMonthWheel(wv0, wv1);
        initDayWheel(wv0, wv1, wv2);
    }

    private void initYearWheel(WheelView year) {
        year.setAdapter(new DateWheelAdapter(minYear, maxYear));// 设置"年"的显示数据
        // Index 0 of the year wheel is minYear, so a year maps to index year minus minYear.
        year.setCurrentItem(selectedYear - minYear);// 初始化时显示的数据
    }

    private void initMonthWheel(WheelView year, WheelView month) {
        int minMonth2 = 1, maxMonth2 = 12;
        int year2 = minYear + year.getCurrentItem();
        // Only the boundary years narrow the month range; when minYear equals maxYear, both bounds
        // apply.
        if (minYear == year2) {
            minMonth2 = this.minMonth;
        }
        if (maxYear == year2) {
            maxMonth2 = this.maxMonth;
        }
        month.setAdapter(new DateWheelAdapter(minMonth2, maxMonth2));

        // Example: with months 4 to 12 available and a remembered month of 2, the value is below
        // the range, so index 0 (month 4) is chosen.
        int temp = lastTempMonth == -1 ? selectedMonth : lastTempMonth;
        if (temp < minMonth2) {
            month.setCurrentItem(0);
        } else if (temp > maxMonth2) {
            int size = month.getAdapter().getItemsCount() - 1;
            month.setCurrentItem(size);
        } else {
            month.setCurrentItem(temp - minMonth2);
        }
        // 记录上次选中的月份
        lastTempMonth = month.getCurrentItem() + minMonth2;
    }

    private void initDayWheel(WheelView year, WheelView month, WheelView day) {
        int minDay2 = 1;
        int maxDay2 = 0;
        int year2 = minYear + year.getCurrentItem();
        // This assumes the month wheel starts at 1; for the minimum year, the block below corrects
        // it by adding minMonth instead.
        int month2 = month.getCurrentItem() + 1;
        // 得到当前月的实际天数
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year2);
        calendar.set(Calendar.MONTH, month2 - 1);
        // Number of days in the chosen month, for example 29 for February of a leap year.
        maxDay2 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 如果为最小年
        int minMonth2 = minMonth;
        int maxMonth2 = maxMonth;
        if (minYear == year2) {
            minMonth2 = this.minMonth;
            // In the minimum year, index 0 is minMonth; for example, minMonth 4 at index 2 means
            // month 6.
            month2 = month.getCurrentItem() + minMonth2;
            calendar.set(Calendar.MONTH, month2 - 1);
            // Only the minimum month of the minimum year starts later than day 1.
            if (month2 == minMonth2) {
                minDay2 = minDay;
            }
            maxDay2 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // 如果为最大年
        if (maxYear == year2) {
            maxMonth2 = this.maxMonth;
            // Recomputed because the minimum-year branch may have moved the calendar to a
            // different month.
            maxDay2 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (month2 == maxMonth2) {
                // The day is capped only when a maximum date was given and its day falls before
                // the month's end; for example, maxDay 15 in a 31-day month leaves days 1 to 15.
                if (maxDay > 0 && maxDay < maxDay2) {
                    maxDay2 = maxDay;
                }
            }
        }

        day.setAdapter(new DateWheelAdapter(minDay2, maxDay2));
        // Example: a remembered day 31 after switching to a 30-day month is above the range, so
        // the last item (day 30) is chosen and becomes the remembered day.
        int temp = lastTempDay == -1 ? selectedDay : lastTempDay;
        if (temp < minDay2) {
            day.setCurrentItem(0);
        } else if (temp > maxDay2) {
            int size = day.getAdapter().getItemsCount() - 1;
            day.setCurrentItem(size);
        } else {
            day.setCurrentItem(temp - minDay2);
        }
        // 记录上次选中的日
        lastTempDay = day.getCurrentItem() + minDay2;
    }

    /**
     * A year change rebuilds the months first and then the days, since the day range reads the
     * rebuilt month wheel's position.
     */
    OnWheelChangedListener yearListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            initMonthWheel(wv0, wv1);
            initDayWheel(wv0, wv1, wv2);
        }
    };

    OnWheelChangedListener monthListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            initDayWheel(wv0, wv1, wv2);
            // The days are rebuilt first, then the chosen month is remembered by parsing its
            // padded label, so 04 becomes 4.
            lastTempMonth = Integer.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()).toString());
        }
    };
    OnWheelChangedListener dayListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Remembers the chosen day so that later rebuilds keep it where the range allows.
            lastTempDay = Integer.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()).toString());
        }
    };
}
