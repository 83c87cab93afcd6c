/*
 * Connects the DrawLotsDialog view fields to views in an inflated layout and clears those fields
 * again later. The constructor looks up each view by id in the source view and assigns it to the
 * target's fields. unbind sets those fields back to null and drops the target, so one binding can
 * be released only once.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;

import butterknife.internal.Utils;

public class DrawLotsDialog_ViewBinding implements Unbinder {
    public DrawLotsDialog target;

    @UiThread
    public DrawLotsDialog_ViewBinding(DrawLotsDialog target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing or has the wrong view type,
        // rather than leaving a null field.
        target.background = Utils.findRequiredViewAsType(source, R.id.bg, "field 'background'", ImageView.class);
        target.startDrawLots = Utils.findRequiredViewAsType(source, R.id.start_draw_lots, "field 'startDrawLots'", ImageView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
        target.groupView = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'groupView'", Group.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", Group.class);
        target.endGuideLine = Utils.findRequiredViewAsType(source, R.id.end_line, "field 'endGuideLine'", Guideline.class);
        // A plain lookup without the required check, so a layout without this id leaves divideLine
        // null.
        target.divideLine = source.findViewById(R.id.divide_line);
    }

    @Override
    public void unbind() {
        DrawLotsDialog target = this.target;
        // A second call to unbind throws, because the target reference was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.startDrawLots = null;
        target.number = null;
        target.group = null;
        target.groupView = null;
        target.numberView = null;
        target.endGuideLine = null;
        target.divideLine = null;
    }
}
