package com.fenrivel.android.avatalk.view.wheel;

/**
 * Wheel adapter over an array; an index outside it gives null.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        if (items != null && index >= 0 && index < items.length) {
            return items[index];
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    max = Math.max(max, item.toString().length());
                }
            }
        }
        return max;
    }
}
