/*
 * Typed holder for the recommendation switch screen: a ConstraintLayout root holding a title bar
 * and a LinearLayout named switchContainer. inflate creates the views, and bind looks up
 * switch_container and then title_bar. It returns the binding only when both exist; otherwise it
 * throws a NullPointerException that names the first ID it could not find.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.base.R;

import androidx.viewbinding.ViewBinding;

public final class SettingsRecommendSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout switchContainer;

    @NonNull
    public final TitleBar titleBar;

    public SettingsRecommendSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout switchContainer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.switchContainer = switchContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the root's layout params. The manual
        // addView runs only for attachToParent, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.settings_recommend_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsRecommendSwitchBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID currently being looked up, so after a break it is the missing one. If
        // switch_container exists but title_bar does not, the message names title_bar.
        missingId: {
            id = R.id.switch_container;
            LinearLayout switchContainer = rootView.findViewById(id);
            if (switchContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new SettingsRecommendSwitchBinding((ConstraintLayout) rootView, switchContainer,
                    titleBar);
        }
        // The resource name, not the raw int, goes into the message, so the failing view can be
        // found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
