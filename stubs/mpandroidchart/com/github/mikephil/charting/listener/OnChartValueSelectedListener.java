// Replaces MPAndroidChart's com.github.mikephil.charting.listener.OnChartValueSelectedListener
// (library not served): told when a touch highlights a value of the chart or clears the highlight.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
