/*
 * Asks for a main-screen tab switch by index; tabIdex is public and mutable, and its range is not
 * checked.
 */
package com.fenrivel.android.avatalk.event;

public class MainTabSwitchEvent {

    public int tabIdex;

    public MainTabSwitchEvent(int tabIdex) {
        this.tabIdex = tabIdex;
    }
}
