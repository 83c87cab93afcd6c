/*
 * Assigns selectableGroup from the bound view by id and clears it again on unbind; the target
 * reference is kept so that unbind can reach it.
 */
package com.vallenix.android.moment.home.zhaokao.filter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import butterknife.internal.Utils;

public class BaseFilterGroup_ViewBinding implements Unbinder {
    public BaseFilterGroup target;

    @UiThread
    public BaseFilterGroup_ViewBinding(BaseFilterGroup target, View source) {
        this.target = target;

        target.selectableGroup = Utils.findRequiredViewAsType(
                source, R.id.selectable_group, "field 'selectableGroup'", SelectableGroup.class);
    }

    @Override
    public void unbind() {
        BaseFilterGroup target = this.target;
        // A second unbind throws, since the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectableGroup = null;
    }
}
