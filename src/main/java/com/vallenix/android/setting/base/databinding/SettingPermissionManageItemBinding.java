/*
 * Typed holder for one row of the permission list: a FrameLayout root with text views for the
 * permission name, its description and its grant status. inflate builds the row and can add it to
 * a parent, and bind resolves the three children in the order grant_status, permission_desc,
 * permission_name. bind throws on the first child that is absent and returns the binding only when
 * all three exist.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.base.R;

import androidx.viewbinding.ViewBinding;

public final class SettingPermissionManageItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView grantStatus;

    @NonNull
    public final TextView permissionDesc;

    @NonNull
    public final TextView permissionName;

    public SettingPermissionManageItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView grantStatus, @NonNull TextView permissionDesc,
            @NonNull TextView permissionName) {
        this.rootView = rootView;
        this.grantStatus = grantStatus;
        this.permissionDesc = permissionDesc;
        this.permissionName = permissionName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the row gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take parent-specific layout
        // params, and addView then attaches it only when asked. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.setting_permission_manage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingPermissionManageItemBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in field order, so only one missing ID is ever reported. For example,
        // with permission_desc and permission_name both absent, the break happens while id is
        // permission_desc.
        missingId: {
            id = R.id.grant_status;
            TextView grantStatus = rootView.findViewById(id);
            if (grantStatus == null) {
                break missingId;
            }

            id = R.id.permission_desc;
            TextView permissionDesc = rootView.findViewById(id);
            if (permissionDesc == null) {
                break missingId;
            }

            id = R.id.permission_name;
            TextView permissionName = rootView.findViewById(id);
            if (permissionName == null) {
                break missingId;
            }

            // A root of any type other than FrameLayout fails this cast.
            return new SettingPermissionManageItemBinding((FrameLayout) rootView, grantStatus, permissionDesc,
                    permissionName);
        }
        // getResourceName turns the stored int ID into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
