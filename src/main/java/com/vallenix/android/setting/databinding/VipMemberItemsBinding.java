/*
 * Wraps the vip_member_items layout, whose root is a LinearLayout and which needs no child
 * lookups. The root is exposed twice, as rootView and as layout. Inflation ends in bind, as in the
 * other bindings.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.setting.R;
import androidx.viewbinding.ViewBinding;

public final class VipMemberItemsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout layout;

    public VipMemberItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipMemberItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipMemberItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vip_member_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipMemberItemsBinding bind(@NonNull View rootView) {
        // The check turns a null argument into a NullPointerException with the message "rootView"
        // before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layout is the root view itself, not a child found by id. The cast throws
        // ClassCastException if the root is not a LinearLayout.
        LinearLayout layout = (LinearLayout) rootView;

        return new VipMemberItemsBinding((LinearLayout) rootView, layout);
    }
}
