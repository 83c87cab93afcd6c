/*
 * Connects the selection screen to its layout: each annotated field gets its view from the
 * inflated source, and the four login and link buttons forward clicks to the activity's onClick.
 * unbind clears the field references so the activity no longer holds views.
 */
package com.vallenix.android.module.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and the four click-bound views found in the constructor; unbind clears only
 * the activity reference and its fields.
 */
public class NormalSelectLoginActivity_ViewBinding implements Unbinder {
    public NormalSelectLoginActivity target;
    public View verifyLoginView;
    public View passwordLoginView;
    public View userAgreementLinkView;
    public View privacyLinkView;

    /**
     * Every lookup is required, so a layout missing any of these ids fails at construction instead
     * of leaving a null field.
     */
    @UiThread
    public NormalSelectLoginActivity_ViewBinding(NormalSelectLoginActivity target, View source) {
        this.target = target;

        target.closeIcon = Utils.findRequiredView(source, R.id.close, "field 'closeIcon'");
        target.touristArea = Utils.findRequiredView(source, R.id.tourist_area, "field 'touristArea'");
        target.loginContainer = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'loginContainer'", ConstraintLayout.class);
        target.privacyCheckbox = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox, "field 'privacyCheckbox'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
        verifyLoginView = Utils.findRequiredView(source, R.id.verify_login, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, so one tap cannot open the same login
        // page twice. All four buttons share onClick, which separates them by view id.
        verifyLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        passwordLoginView = Utils.findRequiredView(source, R.id.password_login, "method 'onClick'");
        passwordLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        userAgreementLinkView = Utils.findRequiredView(source, R.id.user_agreement_link, "method 'onClick'");
        userAgreementLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        privacyLinkView = Utils.findRequiredView(source, R.id.privacy_link, "method 'onClick'");
        privacyLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalSelectLoginActivity target = this.target;
        // A second unbind throws, which catches a double release of the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any further unbind call fails at the null
        // check.
        this.target = null;

        target.closeIcon = null;
        target.touristArea = null;
        target.loginContainer = null;
        target.privacyCheckbox = null;
        target.logo = null;
        target.introText = null;
    }
}
