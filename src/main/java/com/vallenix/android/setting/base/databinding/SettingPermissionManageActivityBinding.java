/*
 * Typed holder for the permission management screen layout. inflate turns the layout into views,
 * and bind looks up the back button and the permission list by ID, returning a binding whose
 * fields reach them directly. Callers use getRoot as the content view. bind throws a
 * NullPointerException naming the first missing child ID, so a layout edit that drops or renames
 * either ID fails at bind time and not at first use.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.base.R;

import androidx.viewbinding.ViewBinding;

public final class SettingPermissionManageActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView permissionList;

    public SettingPermissionManageActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView back, @NonNull RecyclerView permissionList) {
        this.rootView = rootView;
        this.back = back;
        this.permissionList = permissionList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingPermissionManageActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingPermissionManageActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so the root still takes layout params
        // from parent, and it is added by hand only on request. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.setting_permission_manage_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingPermissionManageActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits at the first view not found, and id still holds that view's ID.
        // For example, if back is present but permission_list is absent, the exception message
        // names permission_list.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.permission_list;
            RecyclerView permissionList = rootView.findViewById(id);
            if (permissionList == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other root type fails this cast with a
            // ClassCastException.
            return new SettingPermissionManageActivityBinding((LinearLayout) rootView, back,
                    permissionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
