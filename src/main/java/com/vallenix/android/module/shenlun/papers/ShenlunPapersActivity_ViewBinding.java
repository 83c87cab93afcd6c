/*
 * Binds the four views of ShenlunPapersActivity from a root view by id and clears them again on
 * unbind.
 */
package com.vallenix.android.module.shenlun.papers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class ShenlunPapersActivity_ViewBinding implements Unbinder {
    public ShenlunPapersActivity target;

    @UiThread
    public ShenlunPapersActivity_ViewBinding(ShenlunPapersActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent or the
        // view has another type, so a layout lacking one fails at bind time.
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backView'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'downloadBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShenlunPapersActivity target = this.target;
        // A second unbind throws because the target reference is nulled on the first call, before
        // the view fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.downloadBtn = null;
    }
}
