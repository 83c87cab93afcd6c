/*
 * Assigns SalesCommentsActivityNew's recyclerView from the list_view child of a source view, and
 * clears it again on unbind.
 */
package com.vallenix.android.business.sales_view.group.subpage.comment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class SalesCommentsActivityNew_ViewBinding implements Unbinder {

    public SalesCommentsActivityNew target;

    @UiThread
    public SalesCommentsActivityNew_ViewBinding(SalesCommentsActivityNew target, View source) {
        this.target = target;
        // Throws when list_view is missing from source or is not a RecyclerView; the quoted field
        // name labels that failure.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SalesCommentsActivityNew target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
