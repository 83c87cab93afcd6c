/*
 * Binds the tab strip and view pager of an EBookFragment from its inflated layout; unbind leaves
 * both fields set.
 */
package com.vallenix.android.module.vip.ebook.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public final class EBookActivity$EBookFragment_ViewBinding implements Unbinder {
    @UiThread
    public EBookActivity$EBookFragment_ViewBinding(EBookActivity.EBookFragment target, View source) {
        // Either id missing from the layout makes the lookup throw, and a view of the wrong class
        // fails the cast.
        target.prefixTab = Utils.findRequiredViewAsType(source, R.id.prefixTab, "field 'prefixTab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
