// Stand-in for MPAndroidChart's ValueFormatter (library not served): turns a drawn value into its text.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
