/*
 * Binds module_common_dialog_button, a LinearLayout root holding a negative and a positive
 * TextView. bind looks up btn_negative then btn_positive, and returns the holder only if both
 * exist. A missing one produces a NullPointerException naming its resource. The class assigns no
 * text or click behaviour; it only keeps the three view references.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ModuleCommonDialogButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    public ModuleCommonDialogButtonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnNegative, @NonNull TextView btnPositive) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCommonDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout params come only
        // from its XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCommonDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied afterwards by addView rather than passed in, so the inflater
        // returns the layout root. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.module_common_dialog_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCommonDialogButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_negative;
            TextView btnNegative = (TextView) rootView.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            TextView btnPositive = (TextView) rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            // Reaching here means both lookups succeeded. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ModuleCommonDialogButtonBinding((LinearLayout) rootView, btnNegative,
                    btnPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
