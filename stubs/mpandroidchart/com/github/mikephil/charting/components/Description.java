// Replaces MPAndroidChart's com.github.mikephil.charting.components.Description (library not
// served): the description text a chart draws in its corner when enabled (its text is empty here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
