/*
 * Fills the drawing-lots row's holder with its views: six text views and two ConstraintLayout
 * Groups that the holder shows or hides together once a draw exists. Each lookup throws, naming
 * the field, when the layout lacks the id or the view has the wrong type. A layout edit that drops
 * one of these views therefore fails when the row is created, not later when it is bound.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import butterknife.internal.Utils;

public class PrepareListAdapter$EntryDrawingViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PrepareListAdapter$EntryDrawingViewHolder_ViewBinding(PrepareListAdapter.EntryDrawingViewHolder entryDrawingViewHolder, View view) {
        entryDrawingViewHolder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        entryDrawingViewHolder.hint = Utils.findRequiredViewAsType(view, R.id.hint, "field 'hint'", TextView.class);
        entryDrawingViewHolder.startDrawBtn = Utils.findRequiredViewAsType(view, R.id.start_draw, "field 'startDrawBtn'", TextView.class);
        // drawGroup is cast to TextView, so R.id.group must be a TextView in the item layout.
        entryDrawingViewHolder.drawGroup = Utils.findRequiredViewAsType(view, R.id.group, "field 'drawGroup'", TextView.class);
        entryDrawingViewHolder.drawNumber = Utils.findRequiredViewAsType(view, R.id.number, "field 'drawNumber'", TextView.class);
        entryDrawingViewHolder.number_hint = Utils.findRequiredViewAsType(view, R.id.number_hint, "field 'number_hint'", TextView.class);
        // A Group changes the visibility of every view it references at once, which is how the
        // holder hides or shows the number and room blocks.
        entryDrawingViewHolder.groupViews = Utils.findRequiredViewAsType(view, R.id.group_views, "field 'groupViews'", Group.class);
        entryDrawingViewHolder.numberViews = Utils.findRequiredViewAsType(view, R.id.number_views, "field 'numberViews'", Group.class);
    }

    @Override
    public void unbind() {
    }
}
