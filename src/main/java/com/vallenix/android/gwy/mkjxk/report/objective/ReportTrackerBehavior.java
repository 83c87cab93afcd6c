/*
 * Makes the view it is attached to depend on the AppBarLayout and switches between the title bar
 * and the back_in_tab view as the app bar scrolls. Once the app bar has moved up from its highest
 * recorded top by at least the title bar's height, the title bar is hidden and back_in_tab shown.
 * Otherwise the reverse is applied.
 */
package com.vallenix.android.gwy.mkjxk.report.objective;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.gwy.mkjxk.R;
import com.google.android.material.appbar.AppBarLayout;

public class ReportTrackerBehavior extends CoordinatorLayout.Behavior<View> {

        public int maxTop = 0;

        public int[] titleBarLocation = new int[2];

        public ReportTrackerBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            // maxTop keeps the largest top seen, taken as the resting position. With maxTop 0, a
            // top of -120 and a title bar 100 high, 120 >= 100, so the first branch runs.
            maxTop = Math.max(dependency.getTop(), maxTop);
            View titleBar = dependency.findViewById(R.id.title_bar);
            titleBar.getLocationInWindow(titleBarLocation);
            if (maxTop - dependency.getTop() >= titleBar.getHeight()) {
                // The views are looked up from the coordinator, so the first title_bar match in
                // the whole layout is the one toggled.
                parent.findViewById(R.id.title_bar).setVisibility(View.INVISIBLE);
                parent.findViewById(R.id.back_in_tab).setVisibility(View.VISIBLE);
            } else {
                parent.findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
                parent.findViewById(R.id.back_in_tab).setVisibility(View.GONE);
            }
            return true;
        }
    }
