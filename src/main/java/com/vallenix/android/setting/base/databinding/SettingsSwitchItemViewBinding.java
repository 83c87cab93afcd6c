/*
 * Typed holder for a single labelled switch row: a ConstraintLayout root with a TextView label and
 * a SwitchView. Both inflate overloads end in bind, which resolves switch_label and then
 * switch_view. It builds the binding when both are found, or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.setting.base.R;

import androidx.viewbinding.ViewBinding;

public final class SettingsSwitchItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView switchLabel;

    @NonNull
    public final SwitchView switchView;

    public SettingsSwitchItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView switchLabel, @NonNull SwitchView switchView) {
        this.rootView = rootView;
        this.switchLabel = switchLabel;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row: no parent, so no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent but is attached only when attachToParent is
        // true, which also requires parent to be non-null.
        View root = inflater.inflate(R.layout.settings_switch_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsSwitchItemViewBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the view that was not found. With switch_label present and
        // switch_view missing, the message names switch_view.
        missingId: {
            id = R.id.switch_label;
            TextView switchLabel = rootView.findViewById(id);
            if (switchLabel == null) {
                break missingId;
            }

            id = R.id.switch_view;
            SwitchView switchView = rootView.findViewById(id);
            if (switchView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new SettingsSwitchItemViewBinding((ConstraintLayout) rootView, switchLabel,
                    switchView);
        }
        // getResourceName converts the int ID to its readable resource name before it is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
