/*
 * Connects the history page's fields to views in the source layout by id, and clears them again on
 * unbind. Each typed lookup fails at construction time if the view is missing or has another type,
 * so a layout change shows up at once. unbind is allowed a single call: it nulls every field so
 * the activity no longer holds the views, and a second call throws.
 */
package com.vallenix.android.gwy.mkds.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkds.R;

import butterknife.internal.Utils;

/**
 * Binds the score chart, the label selector and the report and load-fail containers of the
 * mock-exam history page by id.
 */
public class HistoryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what marks the bindings as cleared.
     */
    public HistoryActivity target;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        target.historyView = Utils.findRequiredViewAsType(source, R.id.history_graph, "field 'historyView'", SeriesLinearView.class);
        // Looked up without a type, so any kind of view fits this id.
        target.labelContainer = Utils.findRequiredView(source, R.id.history_label_bg, "field 'labelContainer'");
        target.labelExpandIconView = Utils.findRequiredViewAsType(source, R.id.history_label_expand_icon, "field 'labelExpandIconView'", ImageView.class);
        target.currLabelView = Utils.findRequiredViewAsType(source, R.id.history_label_text, "field 'currLabelView'", TextView.class);
        target.reportItemContainer = Utils.findRequiredViewAsType(source, R.id.history_item_container, "field 'reportItemContainer'", ViewGroup.class);
        target.loadFailContainer = Utils.findRequiredViewAsType(source, R.id.load_fail_container, "field 'loadFailContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails at the check above.
        this.target = null;

        target.historyView = null;
        target.labelContainer = null;
        target.labelExpandIconView = null;
        target.currLabelView = null;
        target.reportItemContainer = null;
        target.loadFailContainer = null;
    }
}
