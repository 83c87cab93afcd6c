/*
 * A view binder that looks up the required list_view in the source view and assigns it to the
 * activity's recyclerView. unbind clears both that field and the stored target, so calling unbind
 * a second time throws IllegalStateException.
 */
package com.vallenix.android.business.sales_view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class SalesCommentsActivity_ViewBinding implements Unbinder {
    public SalesCommentsActivity target;

    @UiThread
    public SalesCommentsActivity_ViewBinding(SalesCommentsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a RecyclerView, so
        // binding fails at once instead of leaving a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SalesCommentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
