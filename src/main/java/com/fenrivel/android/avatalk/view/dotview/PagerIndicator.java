/*
 * Contract for a page indicator that tracks a total count and one selected index.
 */
package com.fenrivel.android.avatalk.view.dotview;

public interface PagerIndicator {
    void setSelected(int index);
    int getTotal();
    void setNum(int num);
    int getCurrentIndex();
}
