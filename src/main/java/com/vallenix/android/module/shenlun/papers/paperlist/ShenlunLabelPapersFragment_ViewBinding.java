/*
 * Binds ShenlunLabelPapersFragment's recyclerView to the R.id.list_view view inside the given
 * source view. The lookup is required, so a missing view or one of the wrong type fails at bind
 * time, with the field name in the message.
 */
package com.vallenix.android.module.shenlun.papers.paperlist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;
import butterknife.internal.Utils;

public class ShenlunLabelPapersFragment_ViewBinding implements Unbinder {
    @UiThread
    public ShenlunLabelPapersFragment_ViewBinding(ShenlunLabelPapersFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
