/*
 * Assigns the label and the SelectableGroup of a RegionSelectableGroup from the inflated layout,
 * checking each view's type. unbind nulls both fields, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.vallenix.android.moment.home.zhaokao.region;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import butterknife.internal.Utils;

public class RegionSelectableGroup_ViewBinding implements Unbinder {
    public RegionSelectableGroup target;

    @UiThread
    public RegionSelectableGroup_ViewBinding(RegionSelectableGroup regionSelectableGroup, View view) {
        this.target = regionSelectableGroup;
        regionSelectableGroup.labelView = Utils.findRequiredViewAsType(view, R.id.label, "field 'labelView'", TextView.class);
        // The group is matched as a raw SelectableGroup; its ArticleTag element type is not
        // checked at run time.
        regionSelectableGroup.selectableGroup = Utils.findRequiredViewAsType(view, R.id.selectable_group, "field 'selectableGroup'", SelectableGroup.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RegionSelectableGroup regionSelectableGroup = this.target;
        if (regionSelectableGroup == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        regionSelectableGroup.labelView = null;
        regionSelectableGroup.selectableGroup = null;
    }
}
