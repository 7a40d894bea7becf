// Replaces MPAndroidChart's com.github.mikephil.charting.components.Legend (library not served):
// the legend under a chart; when enabled, LineChart draws each data set's label in its colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
