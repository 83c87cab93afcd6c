/*
 * Holds the im_vacation_setting_choose_type_dialog layout: a FrameLayout root with one
 * HeightLimitRecyclerView. inflate builds the layout and passes its root to bind. bind either
 * returns the binding or throws naming type_list_view.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImVacationSettingChooseTypeDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final HeightLimitRecyclerView typeListView;

    public ImVacationSettingChooseTypeDialogBinding(@NonNull FrameLayout root, @NonNull HeightLimitRecyclerView typeListView) {
        this.root = root;
        this.typeListView = typeListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImVacationSettingChooseTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImVacationSettingChooseTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps inflate returning the inflated root rather than the parent. Attaching
        // happens just below, only when requested, and then needs a non-null parent.
        View root = inflater.inflate(com.vallenix.android.im.R.layout.im_vacation_setting_choose_type_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImVacationSettingChooseTypeDialogBinding bind(@NonNull View rootView) {
        // Looks up the required view; if it is missing it is reported by its ID.
        int id;
        // With one lookup, the only ID the error can name is type_list_view. The labeled block
        // keeps the same shape as the multi-view bindings.
        missingId: {
            id = R.id.type_list_view;
            HeightLimitRecyclerView typeListView = rootView.findViewById(id);
            if (typeListView == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a FrameLayout; any other root type
            // throws ClassCastException.
            return new ImVacationSettingChooseTypeDialogBinding((FrameLayout) rootView, typeListView);
        }
        // Builds the message from the package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
