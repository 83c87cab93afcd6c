/*
 * Lets an Android animator drive an OverallChart's itemDrawRatio field by property. Each set
 * stores the new value and then invalidates the chart, so every animation frame redraws the curve
 * at that ratio.
 */
package unnamed;

import android.util.Property;

import com.vallenix.android.module.jingpinban.overall.categorychat.chart.OverallChart;

/**
 * The share of an overall chart's curve drawn so far (0 to 1), for animating the curve in.
 */
public class ItemDrawRatioProperty extends Property<OverallChart, Float> {

    public ItemDrawRatioProperty(OverallChart chart, Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(OverallChart chart) {
        return chart.itemDrawRatio;
    }

    @Override
    public void set(OverallChart chart, Float value) {
        chart.itemDrawRatio = value;
        // Without invalidate the new ratio would only show at the chart's next unrelated redraw.
        chart.invalidate();
    }
}
