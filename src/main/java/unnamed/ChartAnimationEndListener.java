/*
 * Relays the end of a chart animation to the chart's marker, so the marker learns which index
 * finished animating and on which chart.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.vallenix.android.module.jingpinban.overall.categorychat.chart.OverallChart;

public class ChartAnimationEndListener extends AnimatorListenerAdapter {

    public final OverallChart chart;
    public final int index;

    public ChartAnimationEndListener(OverallChart overallChart, int index) {
        this.chart = overallChart;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The marker is fetched from the chart when the animation ends, and is given the index and
        // chart stored at construction.
        OverallChart.getMarker(chart).onAnimationEnd(index, chart);
    }
}
