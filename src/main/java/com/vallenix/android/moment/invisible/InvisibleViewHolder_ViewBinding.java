/*
 * Fills the three view fields of an InvisibleViewHolder from its item view; unlike the other
 * bindings here, it keeps no reference to the holder.
 */
package com.vallenix.android.moment.invisible;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class InvisibleViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public InvisibleViewHolder_ViewBinding(InvisibleViewHolder target, View source) {
        // Each lookup throws if the id is absent from the source, and the title lookup also throws
        // if that view is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.feedback = Utils.findRequiredView(source, R.id.feedback, "field 'feedback'");
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        // No target is retained, so there is nothing to clear.
    }
}
