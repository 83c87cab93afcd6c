/*
 * Adds a full-width blank view whose height is Data.heightDp converted to pixels, 10dp by default.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Blank space between report sections.
 */
public class SpaceRender extends ReportRender<SpaceRender.Data> {

    public SpaceRender(Context context, LifecycleOwner lifecycleOwner, ViewGroup parent) {
        super(context, lifecycleOwner, parent);
    }

    @Override
    public View createView(Data data) {
        View view = new View(context);
        // Rounded to the nearest pixel, for example 10dp at density 3 gives 30.
        int height = (int) (data.heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public static class Data {
        public final int heightDp;

        public Data() {
            this(10);
        }

        public Data(int heightDp) {
            this.heightDp = heightDp;
        }
    }
}
