/*
 * Contract for supplying a row count, plus the data item and row view for each position.
 */
package com.fenrivel.android.avatalk.view.ListLayout;

import android.view.View;

public interface IListLayoutAdapter {

    public int getCount();

    public Object getItem(int position);

    public View getView(int position);
}
