/*
 * Binds ExpandableTextView's contentView from the inflated layout with Butter Knife, failing if
 * R.id.content_view is absent or is not a TextView, and clears it on unbind. A second unbind
 * throws IllegalStateException because target is nulled after the first.
 */
package com.vallenix.android.module.video.mark.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import butterknife.internal.Utils;

public class ExpandableTextView_ViewBinding implements Unbinder {
    public ExpandableTextView target;

    @UiThread
    public ExpandableTextView_ViewBinding(ExpandableTextView target, View source) {
        this.target = target;

        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpandableTextView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentView = null;
    }
}
