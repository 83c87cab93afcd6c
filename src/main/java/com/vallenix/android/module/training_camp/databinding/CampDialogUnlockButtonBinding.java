/*
 * Holds typed references into the camp_dialog_unlock_button layout, whose root is a single
 * TextView. Both inflate overloads build the view and pass it to bind, which exposes that one
 * object as both root and text.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampDialogUnlockButtonBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView text;

    public CampDialogUnlockButtonBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static CampDialogUnlockButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampDialogUnlockButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the new view rather than the parent. Attaching is
        // done by hand afterwards, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.camp_dialog_unlock_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampDialogUnlockButtonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup runs here, and a root that is not a TextView fails this cast.
        TextView text = (TextView) rootView;
        return new CampDialogUnlockButtonBinding((TextView) rootView, text);
    }

}
