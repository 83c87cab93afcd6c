/*
 * Connects SettingsActivity's annotated fields and its click handler to the inflated layout, and
 * later releases them. The constructor finds each required view by id in source, assigns the six
 * activity fields, and gives each of the eight clickable cells a debouncing listener that forwards
 * to target.onClick. It keeps those views so unbind can detach their listeners. unbind may run
 * only once: it clears the fields and listeners, and a second call throws.
 */
package com.vallenix.android.setting.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.common.ui.SwitchProfileItem;
import com.vallenix.android.setting.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the binding as already
     * cleared.
     */
    public SettingsActivity target;

    /**
     * Views kept only so unbind can remove their listeners. The last four cells have no field in
     * the activity and are held only here.
     */
    public View cleanCacheView;
    public View serviceView;
    public View feedbackView;
    public View aboutView;
    public View recommendView;
    public View privacyView;
    public View thirdSdkView;
    public View permissionView;

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.liveAlertView = Utils.findRequiredViewAsType(source, R.id.cell_live_alert, "field 'liveAlertView'", SwitchProfileItem.class);

        // A single lookup serves both the cleanCacheCell field and the click handler, so the view
        // is found once and then cast.
        View cleanCacheView = Utils.findRequiredView(source, R.id.cell_clean_cache, "field 'cleanCacheCell' and method 'onClick'");
        target.cleanCacheCell = Utils.castView(cleanCacheView, R.id.cell_clean_cache, "field 'cleanCacheCell'", ProfileItem.class);
        this.cleanCacheView = cleanCacheView;
        // DebouncingOnClickListener ignores taps that come before it re-enables itself on the main
        // thread, so a double tap cannot start two cleans or open a screen twice.
        cleanCacheView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View serviceView = Utils.findRequiredView(source, R.id.cell_service_phone, "field 'serviceCell' and method 'onClick'");
        target.serviceCell = Utils.castView(serviceView, R.id.cell_service_phone, "field 'serviceCell'", ProfileItem.class);
        this.serviceView = serviceView;
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View feedbackView = Utils.findRequiredView(source, R.id.cell_feedback, "field 'feedbackCell' and method 'onClick'");
        target.feedbackCell = Utils.castView(feedbackView, R.id.cell_feedback, "field 'feedbackCell'", ProfileItem.class);
        this.feedbackView = feedbackView;
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View aboutView = Utils.findRequiredView(source, R.id.cell_about, "field 'aboutCell' and method 'onClick'");
        target.aboutCell = Utils.castView(aboutView, R.id.cell_about, "field 'aboutCell'", ProfileItem.class);
        this.aboutView = aboutView;
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These four cells need only the click handler, so their views are kept here and never
        // assigned to the activity.
        View recommendView = Utils.findRequiredView(source, R.id.cell_recommend_config, "method 'onClick'");
        this.recommendView = recommendView;
        recommendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View privacyView = Utils.findRequiredView(source, R.id.cell_privacy_note, "method 'onClick'");
        this.privacyView = privacyView;
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View thirdSdkView = Utils.findRequiredView(source, R.id.cell_third_sdk_list, "method 'onClick'");
        this.thirdSdkView = thirdSdkView;
        thirdSdkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View permissionView = Utils.findRequiredView(source, R.id.cell_permission_manage, "method 'onClick'");
        this.permissionView = permissionView;
        permissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second unbind fails loudly, because a null target means the bindings are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, and any later use of them will fail.
        target.titleBar = null;
        target.liveAlertView = null;
        target.cleanCacheCell = null;
        target.serviceCell = null;
        target.feedbackCell = null;
        target.aboutCell = null;
        // Removing the listeners stops the views from holding the listener objects that point back
        // at the activity.
        cleanCacheView.setOnClickListener(null);
        cleanCacheView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        thirdSdkView.setOnClickListener(null);
        thirdSdkView = null;
        permissionView.setOnClickListener(null);
        permissionView = null;
    }
}
