package com.fenrivel.android.avatalk.view.wheel;

/**
 * Numeric wheel adapter whose labels are padded to two digits, passing no format to its parent.
 */
public class DateWheelAdapter extends NumericWheelAdapter {

    public DateWheelAdapter(int minValue, int maxValue) {
        super(minValue, maxValue, null);
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // For example, 5 becomes 05, while 12 stays 12.
            return value > 9 ? (value + "") : ("0" + value);
        }
        return null;
    }
}
