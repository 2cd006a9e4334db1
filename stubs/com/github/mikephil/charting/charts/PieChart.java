// Stand-in for MPAndroidChart's PieChart, which no registry here serves: a plain view that draws
// no chart, so that the chart screen's layout inflates and binds.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
