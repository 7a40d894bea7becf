/*
 * Holds six int screen measurements: navigation bar and tab bar heights, top and bottom safe
 * insets, and a view's width and height, in Serializable form. No unit is set here, so the code
 * that writes these values and the code that reads them must agree on one.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class ScreenFrameInfo implements Serializable {

    /**
     * Each of the six fields is 0 when never set, and a reader cannot tell that apart from a real
     * measurement of zero.
     */
    private int navigation_bar_height;
    private int tab_bar_height;
    private int safe_top;
    private int safe_bottom;
    private int view_width;
    private int view_height;

    public int getNavigation_bar_height() {
        return navigation_bar_height;
    }

    public void setNavigation_bar_height(int navigation_bar_height) {
        this.navigation_bar_height = navigation_bar_height;
    }

    public int getTab_bar_height() {
        return tab_bar_height;
    }

    public void setTab_bar_height(int tab_bar_height) {
        this.tab_bar_height = tab_bar_height;
    }

    public int getSafe_top() {
        return safe_top;
    }

    public void setSafe_top(int safe_top) {
        this.safe_top = safe_top;
    }

    public int getSafe_bottom() {
        return safe_bottom;
    }

    public void setSafe_bottom(int safe_bottom) {
        this.safe_bottom = safe_bottom;
    }

    public int getView_width() {
        return view_width;
    }

    public void setView_width(int view_width) {
        this.view_width = view_width;
    }

    public int getView_height() {
        return view_height;
    }

    public void setView_height(int view_height) {
        this.view_height = view_height;
    }

}
