/*
 * Finds each view the holder needs in the row view and assigns it to the holder's fields. It fails
 * when an id is missing or has the wrong type, and the quoted field name labels that failure.
 */
package com.vallenix.android.module.shenlun.questions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;

import butterknife.internal.Utils;

/**
 * View Binding
 */
public class ShenlunQuestionViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ShenlunQuestionViewHolder_ViewBinding(ShenlunQuestionViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ExpandableTextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.finishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'finishCount'", TextView.class);
        target.finishStatus = Utils.findRequiredViewAsType(source, R.id.finish_status, "field 'finishStatus'", TextView.class);
        // Fetched without a type check, since the holder stores it as a plain View.
        target.expandableFlagView = Utils.findRequiredView(source, R.id.title_expand_flag, "field 'expandableFlagView'");
    }

    /**
     * Leaves the holder's fields set; nothing is released here.
     */
    @Override
    public void unbind() {

    }
}
