/*
 * Carries one int visibility value, fixed at construction because the field is final.
 */
package com.fenrivel.android.avatalk.event;

public class VisibilityChange {
    public VisibilityChange(int visibility) {
        this.visibility = visibility;
    }

    public final int visibility;
}
