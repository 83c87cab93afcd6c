/*
 * Sets WelcomeActivity's five view fields by looking up their ids in the given root view, and
 * clears them again on unbind. The lookups are the "required" form, each given a field
 * description. countdownBgView is kept as a plain View, so no type is passed for it.
 */
package com.vallenix.android.module.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.bangong.R;

import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.defaultGroupView = Utils.findRequiredViewAsType(source, R.id.vallenix_logo_group, "field 'defaultGroupView'", Group.class);
        target.adGroupView = Utils.findRequiredViewAsType(source, R.id.ad_group, "field 'adGroupView'", Group.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", ImageView.class);
        target.countdownBgView = Utils.findRequiredView(source, R.id.count_down_bg, "field 'countdownBgView'");
        target.countDownTimeView = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'countDownTimeView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) {
            // A second unbind throws here instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.defaultGroupView = null;
        target.adGroupView = null;
        target.adView = null;
        target.countdownBgView = null;
        target.countDownTimeView = null;
    }
}
