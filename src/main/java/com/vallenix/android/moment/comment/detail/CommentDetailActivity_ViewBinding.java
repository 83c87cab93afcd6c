/*
 * Binds the activity's three annotated view fields. Each id is looked up in the source view and
 * cast to the field's type, and the constructor does all of this work.
 */
package com.vallenix.android.moment.comment.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class CommentDetailActivity_ViewBinding implements Unbinder {
    public CommentDetailActivity target;

    @UiThread
    public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
        this.target = target;

        target.ptrFrameLayout = Utils.findRequiredViewAsType(source,
                R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        target.inputView = Utils.findRequiredViewAsType(source,
                R.id.input, "field 'inputView'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
