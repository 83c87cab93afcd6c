/*
 * Binds the ke_edit_delete_view layout, a LinearLayout holding left and right bottom-bar buttons
 * as text views. It can be inflated on its own or bound to an existing view;
 * KeDownloadFragmentBinding gets its editDeleteBar the second way. bind must receive the bar's own
 * root, because that root is cast to LinearLayout.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class KeEditDeleteViewBinding implements ViewBinding {
    @NonNull
    public final TextView bottomBarLeftBtn;

    @NonNull
    public final TextView bottomBarRightBtn;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout rootLayout;

    public KeEditDeleteViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView bottomBarLeftBtn, @NonNull TextView bottomBarRightBtn,
            @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.bottomBarLeftBtn = bottomBarLeftBtn;
        this.bottomBarRightBtn = bottomBarRightBtn;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeEditDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the bar is detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeEditDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. attachToParent true requires a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.ke_edit_delete_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeEditDeleteViewBinding bind(@NonNull View rootView) {
        int id;
        // There are two lookups. If bottom_bar_left_btn is missing, the right button is never
        // searched and the message names the left one.
        missingId: {
            id = R.id.bottom_bar_left_btn;
            TextView bottomBarLeftBtn = rootView.findViewById(id);
            if (bottomBarLeftBtn == null) {
                break missingId;
            }

            id = R.id.bottom_bar_right_btn;
            TextView bottomBarRightBtn = rootView.findViewById(id);
            if (bottomBarRightBtn == null) {
                break missingId;
            }

            // The cast runs only after both buttons are found. container is the root itself, the
            // same object as rootLayout.
            LinearLayout container = (LinearLayout) rootView;

            return new KeEditDeleteViewBinding((LinearLayout) rootView, bottomBarLeftBtn,
                    bottomBarRightBtn, container);
        }
        // When called from KeDownloadFragmentBinding.bind, this exception propagates out of that
        // method, so the reported id is the inner button's, not edit_delete_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
