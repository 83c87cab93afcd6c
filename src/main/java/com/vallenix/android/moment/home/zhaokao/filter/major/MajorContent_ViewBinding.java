/*
 * Wires the views of a MajorContent to its fields through ButterKnife. The constructor looks up
 * each required view by id inside the given root view and assigns it to the target. unbind drops
 * the target and all four view references so the views can be released. Each binding can be
 * unbound once; a second call finds target null and throws.
 */
package com.vallenix.android.moment.home.zhaokao.filter.major;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FbFlowLayout;

import butterknife.internal.Utils;

public class MajorContent_ViewBinding implements Unbinder {
    public MajorContent target;

    @UiThread
    public MajorContent_ViewBinding(MajorContent majorContent, View view) {
        this.target = majorContent;
        // Each lookup fails with the quoted field description when the id is absent from the root
        // or the view found has another type.
        majorContent.majorViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'majorViewPager'", ViewPager.class);
        majorContent.searchBarContent = Utils.findRequiredViewAsType(view, R.id.search_bar_content, "field 'searchBarContent'", EditText.class);
        majorContent.selectedMajorFlowView = Utils.findRequiredViewAsType(view, R.id.selected_major, "field 'selectedMajorFlowView'", FbFlowLayout.class);
        majorContent.searchGroup = Utils.findRequiredViewAsType(view, R.id.search_group, "field 'searchGroup'", MajorGroup.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MajorContent majorContent = this.target;
        if (majorContent == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        majorContent.majorViewPager = null;
        majorContent.searchBarContent = null;
        majorContent.selectedMajorFlowView = null;
        majorContent.searchGroup = null;
    }
}
