// Replaces the CalendarView fork's com.haibin.calendarview.CalendarView (library not served): a
// month grid (week-day header and 6 x 7 days) that moves month by month, asks the intercept
// listener which days are blocked (drawn grey, a tap on them reported as an intercepted click),
// selects a tapped day and reports selections, month changes and out-of-range days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.text.DateFormatSymbols;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private int year;
    private int month;
    private Calendar selected;
    private final MonthView monthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected = new Calendar(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSelectSingleMode() {
        // one day at a time is the only mode this calendar has
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        monthView.invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return year;
    }

    public int getCurMonth() {
        return month;
    }

    public void scrollToPre() {
        if (month == 1) showMonth(year - 1, 12);
        else showMonth(year, month - 1);
    }

    public void scrollToNext() {
        if (month == 12) showMonth(year + 1, 1);
        else showMonth(year, month + 1);
    }

    /** Shows the month of the given day and selects the day. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = new Calendar(year, month, day);
        if (!inRange(target)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(target);
            return;
        }
        showMonth(year, month);
        selected = target;
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(target, false);
    }

    private static boolean inRange(Calendar c) {
        return c.getYear() >= MIN_YEAR && c.getYear() <= MAX_YEAR && c.getMonth() >= 1 && c.getMonth() <= 12
                && c.getDay() >= 1 && c.getDay() <= daysInMonth(c.getYear(), c.getMonth());
    }

    private void showMonth(int newYear, int newMonth) {
        if (newYear < MIN_YEAR || newYear > MAX_YEAR) return;
        boolean changed = newYear != year || newMonth != month;
        year = newYear;
        month = newMonth;
        monthView.invalidate();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private boolean isIntercepted(Calendar day) {
        return interceptListener != null && interceptListener.onCalendarIntercept(day);
    }

    private void onDayTapped(Calendar day) {
        if (!inRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        if (isIntercepted(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        if (day.getYear() != year || day.getMonth() != month) showMonth(day.getYear(), day.getMonth());
        selected = day;
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    /** Draws the shown month and turns taps into days. */
    private final class MonthView extends View {
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String[] weekDays;
        private final float rowHeight;

        MonthView(Context context) {
            super(context);
            rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            mark.setColor(0xFF7C4DFF);
            String[] shortDays = new DateFormatSymbols().getShortWeekdays();
            weekDays = new String[7];
            for (int i = 0; i < 7; i++) weekDays[i] = shortDays[i + 1];
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, resolveSize((int) (rowHeight * 7), heightMeasureSpec));
        }

        /** Day shown in cell index (0..41) of the grid starting on Sunday. */
        private Calendar dayAt(int index) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            c.add(java.util.Calendar.DAY_OF_MONTH, index - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
            return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float baseline = rowHeight / 2 - (text.descent() + text.ascent()) / 2;
            text.setColor(Color.GRAY);
            for (int i = 0; i < 7; i++) canvas.drawText(weekDays[i], cellWidth * i + cellWidth / 2, baseline, text);
            for (int index = 0; index < 42; index++) {
                Calendar day = dayAt(index);
                float cx = cellWidth * (index % 7) + cellWidth / 2;
                float top = rowHeight * (index / 7 + 1);
                boolean current = day.getMonth() == month;
                if (day.equals(selected) && current) {
                    canvas.drawCircle(cx, top + rowHeight / 2, Math.min(cellWidth, rowHeight) * 0.4f, mark);
                    text.setColor(Color.WHITE);
                } else if (!current || isIntercepted(day)) {
                    text.setColor(Color.LTGRAY);
                } else {
                    text.setColor(Color.DKGRAY);
                }
                canvas.drawText(String.valueOf(day.getDay()), cx, top + baseline, text);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int row = (int) (event.getY() / rowHeight) - 1;
                int col = (int) (event.getX() / (getWidth() / 7f));
                if (row >= 0 && row < 6 && col >= 0 && col < 7) {
                    Calendar day = dayAt(row * 7 + col);
                    if (day.getMonth() == month) onDayTapped(day);
                }
                performClick();
                return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
