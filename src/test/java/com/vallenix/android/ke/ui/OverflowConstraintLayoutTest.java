/*
 * Measures an empty layout with exact specs of 300 by 100 pixels and checks that it reports
 * exactly those sizes.
 */
package com.vallenix.android.ke.ui;

import android.app.Activity;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The layout measures its children wider but keeps its own width at the parent's.
 */
@RunWith(RobolectricTestRunner.class)
public class OverflowConstraintLayoutTest {

    @Test
    public void keepsTheGivenWidth() {
        OverflowConstraintLayout layout = new OverflowConstraintLayout(
                Robolectric.buildActivity(Activity.class).setup().get());
        // Both specs are EXACTLY, so the measured size must equal them whatever width the children
        // would be given.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(100, layout.getMeasuredHeight());
    }
}
