package com.fenrivel.android.avatalk.view.ListLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a {@link ListLayout} over a list: one row per item; subclasses build the row views.
 */
public abstract class ListLayoutBaseAdapter<T> implements IListLayoutAdapter {

    private final List<T> list;

    public ListLayoutBaseAdapter(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }
}
