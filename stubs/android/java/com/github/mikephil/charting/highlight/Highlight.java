// Stand-in for MPAndroidChart's Highlight (library not served): a highlighted value; the app only clears highlights.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
