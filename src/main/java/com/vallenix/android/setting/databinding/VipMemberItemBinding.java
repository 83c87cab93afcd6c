/*
 * Holds direct references to the views of the vip_member_item layout, a TextView and an ImageView
 * under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by
 * id once and passes the results to the constructor. Callers then reach the views through the
 * final fields without repeating the lookups.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class VipMemberItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView memberFlag;
    @NonNull
    public final ImageView memberIcon;

    public VipMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView memberFlag,
            @NonNull ImageView memberIcon) {
        this.rootView = rootView;
        this.memberFlag = memberFlag;
        this.memberIcon = memberIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets the inflater build layout params
        // suited to that parent without adding the view, so adding it is left to the explicit step
        // below. When attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.vip_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipMemberItemBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.memberFlag;
            // findViewById searches rootView and all of its descendants, so a child nested at any
            // depth is found.
            TextView memberFlag = rootView.findViewById(id);
            if (memberFlag == null) {
                break missingId;
            }
            id = R.id.memberIcon;
            ImageView memberIcon = rootView.findViewById(id);
            if (memberIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even
            // after both children were found.
            return new VipMemberItemBinding((ConstraintLayout) rootView, memberFlag, memberIcon
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
