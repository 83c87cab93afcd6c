/*
 * Fills SectionHeaderVH's container, title1 and title2 from the inflated section header view,
 * looking each up by id and checking its type. If a view is missing or of another type, the lookup
 * fails and names the quoted field, so the layout needs all three views.
 */
package com.vallenix.android.module.jingpinban.yard.answercard.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class SectionHeaderVH_ViewBinding implements Unbinder {
    @UiThread
    public SectionHeaderVH_ViewBinding(SectionHeaderVH target, View source) {

        // The container must be a ViewGroup, since SectionHeaderVH sets its padding on every bind.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);

        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);

        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
