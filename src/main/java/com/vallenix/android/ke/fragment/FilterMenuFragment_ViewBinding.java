/*
 * Assigns FilterMenuFragment's container and contentArea fields from the inflated root by id; each
 * lookup throws if the view is missing or has the wrong type. unbind leaves both fields set.
 */
package com.vallenix.android.ke.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class FilterMenuFragment_ViewBinding implements Unbinder {
    @UiThread
    public FilterMenuFragment_ViewBinding(FilterMenuFragment filterMenuFragment, View view) {
        filterMenuFragment.container = Utils.findRequiredViewAsType(view, R.id.menu_filter_container, "field 'container'", ViewGroup.class);
        filterMenuFragment.contentArea = Utils.findRequiredViewAsType(view, R.id.menu_filter_content_area, "field 'contentArea'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
