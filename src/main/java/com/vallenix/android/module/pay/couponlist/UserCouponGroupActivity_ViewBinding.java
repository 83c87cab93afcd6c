/*
 * ButterKnife binding that looks up the tab strip and pager in the given root view and assigns
 * them to the activity's fields; unbind clears them again.
 */
package com.vallenix.android.module.pay.couponlist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class UserCouponGroupActivity_ViewBinding implements Unbinder {
    public UserCouponGroupActivity target;

    /**
     * findRequiredViewAsType throws if either id is absent from source or has a different view
     * type, so the layout must contain both.
     */
    @UiThread
    public UserCouponGroupActivity_ViewBinding(UserCouponGroupActivity target, View source) {
        this.target = target;

        target.prefixTab = Utils.findRequiredViewAsType(source, R.id.prefixTab, "field 'prefixTab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UserCouponGroupActivity target = this.target;
        // A second unbind finds target already nulled and throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.prefixTab = null;
            target.viewPager = null;
        }
    }
}
