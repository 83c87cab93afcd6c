/*
 * Finds the title and count TextViews by id for LabelViewHolder. It throws an
 * IllegalStateException naming the field when a view is missing or has a different type; unbind
 * clears nothing.
 */
package com.vallenix.android.module.shenlun.papers.label;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class LabelViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public LabelViewHolder_ViewBinding(LabelViewHolder target, View source) {
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
