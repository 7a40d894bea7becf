// Replaces Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not served): a
// title bar (cancel / submit) over one NumberPicker wheel per selected field (year, month, day,
// hour, minute, second) kept inside the range; shown in its own Dialog or at the bottom of a
// decor view; submit reports the chosen Date, every wheel change reports it to the change listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Context context;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private Dialog dialog;
    private boolean showing;
    private boolean keyBackCancelable = true;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        start = copy(options.startDate, 1900, 0, 1);
        end = copy(options.endDate, 2100, 11, 31);
        if (end.before(start)) end.setTimeInMillis(start.getTimeInMillis());
        current = Calendar.getInstance();
        if (options.date != null) current.setTimeInMillis(options.date.getTimeInMillis());
        clampCurrent();

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
        contentContainer.addView(titleBar(), new LinearLayout.LayoutParams(-1, dp(44)));
        contentContainer.addView(wheelRow(), new LinearLayout.LayoutParams(-1, -2));

        rootView = new FrameLayout(context);
        if (options.isDialog) {
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
            dialog = new Dialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCancelable(options.cancelable);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable);
            dialog.setOnDismissListener(d -> showing = false);
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            rootView.setOnClickListener(v -> {
                if (options.cancelable) dismiss();
            });
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    if (keyBackCancelable) dismiss();
                    return true;
                }
                return false;
            });
        }
        refreshWheels();
    }

    private static Calendar copy(Calendar source, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        if (source != null) {
            c.setTimeInMillis(source.getTimeInMillis());
        } else {
            c.clear();
            c.set(year, month, day, 0, 0, 0);
        }
        return c;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(options.textContentCancel, options.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(options.textContentConfirm, options.textColorConfirm);
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(current.getTime(), v);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(-2, -1));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(-2, -1));
        return bar;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private View wheelRow() {
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(options.bgColorWheel);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1f));
            String label = options.labels != null && i < options.labels.length ? options.labels[i] : null;
            if (label != null && label.length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(Color.DKGRAY);
                row.addView(labelView, new LinearLayout.LayoutParams(-2, -2));
            }
        }
        return row;
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) value -= 1;
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            // keep the day valid for the new month
            Calendar probe = (Calendar) current.clone();
            probe.set(Calendar.DAY_OF_MONTH, 1);
            probe.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(current.get(Calendar.DAY_OF_MONTH),
                    probe.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        current.set(field, value);
        clampCurrent();
        refreshWheels();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
    }

    private void clampCurrent() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /** Sets each wheel's bounds from the range and the higher fields, then its value. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                if (atStart) min = Math.max(min, start.get(field));
                if (atEnd) max = Math.min(max, end.get(field));
            }
            int value = current.get(field);
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel == null) continue;
            int shift = field == Calendar.MONTH ? 1 : 0;
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(Math.max(min, max) + shift);
            wheel.setValue(value + shift);
            wheel.setWrapSelectorWheel(options.cyclic);
        }
    }

    public void setDate(Calendar date) {
        if (date == null) return;
        current.setTimeInMillis(date.getTimeInMillis());
        clampCurrent();
        refreshWheels();
    }

    public void show() {
        show(null, true);
    }

    public void show(View v, boolean withAnim) {
        if (isShowing()) return;
        if (dialog != null) {
            dialog.show();
            showing = true;
            return;
        }
        ViewGroup decor = options.decorView;
        if (decor == null) {
            Activity activity = findActivity(context);
            if (activity == null) return;
            decor = activity.findViewById(android.R.id.content);
        }
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        decor.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
        rootView.requestFocus();
        showing = true;
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }

    public boolean isShowing() {
        if (dialog != null) return dialog.isShowing();
        return showing && rootView.getParent() != null;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The box that holds the title bar and the wheels. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable && options.cancelable);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
