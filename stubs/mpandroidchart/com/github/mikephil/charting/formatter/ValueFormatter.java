// Replaces MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (library not
// served): turns an axis or data value into the label text drawn for it.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.#");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
