/*
 * Assigns the five views of the filter panel from the bound view by id and sets them back to null
 * on unbind. Each lookup is required, so a missing id or a view of another class fails the
 * constructor.
 */
package com.vallenix.android.moment.home.zhaokao.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class BaseFilterView_ViewBinding implements Unbinder {
    public BaseFilterView target;

    @UiThread
    public BaseFilterView_ViewBinding(BaseFilterView target, View source) {
        this.target = target;

        target.dialogContainer = Utils.findRequiredViewAsType(
                source, R.id.dialog_container, "field 'dialogContainer'", ViewGroup.class);
        target.filterContainer = Utils.findRequiredViewAsType(
                source, R.id.filter_container, "field 'filterContainer'", LinearLayout.class);
        target.resetView = Utils.findRequiredViewAsType(
                source, R.id.reset, "field 'resetView'", TextView.class);
        target.confirmView = Utils.findRequiredViewAsType(
                source, R.id.confirm, "field 'confirmView'", TextView.class);
        // The mask takes an untyped lookup, so any View class under this id is accepted.
        target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    }

    @Override
    public void unbind() {
        BaseFilterView target = this.target;
        // Unbind works once; calling it again throws, because the target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogContainer = null;
        target.filterContainer = null;
        target.resetView = null;
        target.confirmView = null;
        target.maskView = null;
    }
}
