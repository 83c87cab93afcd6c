package com.vallenix.android.module.interview_jams.prepare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import unnamed.ViewFinder;

/**
 * Assigns each annotated field of the dialog from the inflated layout by view id.
 */
public class DrawLotsDialog_ViewBinding implements Unbinder {
    public DrawLotsDialog target;

    @UiThread
    public DrawLotsDialog_ViewBinding(DrawLotsDialog target, View source) {
        this.target = target;

        target.background = ViewFinder.findRequiredView(source, R.id.bg, "field 'background'", ImageView.class);
        target.startDrawLots = ViewFinder.findRequiredView(source, R.id.start_draw_lots, "field 'startDrawLots'", ImageView.class);
        target.number = ViewFinder.findRequiredView(source, R.id.number, "field 'number'", TextView.class);
        target.group = ViewFinder.findRequiredView(source, R.id.group, "field 'group'", TextView.class);
        target.groupView = ViewFinder.findRequiredView(source, R.id.group_view, "field 'groupView'", Group.class);
        target.numberView = ViewFinder.findRequiredView(source, R.id.number_view, "field 'numberView'", Group.class);
        target.endGuideLine = ViewFinder.findRequiredView(source, R.id.end_line, "field 'endGuideLine'", Guideline.class);
        // divideLine is looked up as optional, unlike the other views. It can therefore be null
        // when the layout has no divide_line view.
        target.divideLine = ViewFinder.findOptionalView(source, R.id.divide_line, "field 'divideLine'");
    }
}
