/*
 * Binds EBookActivity's title bar, tab strip, pager and empty view from the inflated layout, and
 * sends taps on the empty view to clickEmptyView through a debounced listener. unbind clears those
 * fields and detaches the listener, and a second call throws.
 */
package com.vallenix.android.module.vip.ebook.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EBookActivity_ViewBinding implements Unbinder {
    public EBookActivity target;
    public View viewEmptyView;

    @UiThread
    public EBookActivity_ViewBinding(final EBookActivity target, View source) {
        // Kept so unbind can clear the activity's fields; unbind resets it to null.
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.prefixTab = Utils.findRequiredViewAsType(source, R.id.prefixTab, "field 'prefixTab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The empty view is looked up untyped so the same reference fills the field and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView' and method 'clickEmptyView'");
        target.emptyView = view;
        viewEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEmptyView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EBookActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.prefixTab = null;
        target.viewPager = null;
        target.emptyView = null;

        // The listener captured the activity, so removing it releases that reference from the
        // view.
        viewEmptyView.setOnClickListener(null);
        viewEmptyView = null;
    }
}
