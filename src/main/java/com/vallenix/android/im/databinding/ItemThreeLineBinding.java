/*
 * Binds item_three_line, a LinearLayout root holding a CircleImageView avatar and four TextViews
 * for name, description, remark and status. bind looks up the five children in order, avatar
 * first, and returns the holder only if all are found. Otherwise it throws NullPointerException
 * carrying the resource name of the first missing ID. The inflate overloads inflate the layout
 * without attaching, optionally add the root to the given parent, then hand it to bind.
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
import com.vallenix.android.im.ui.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemThreeLineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as CircleImageView, so bind casts the lookup to that class and a plain ImageView with
     * this ID fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView status;

    public ItemThreeLineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull TextView description, @NonNull TextView name, @NonNull TextView remark,
            @NonNull TextView status) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.description = description;
        this.name = name;
        this.remark = remark;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThreeLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new row unattached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThreeLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned View as the row root. Passing attachToParent true
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_three_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThreeLineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // remark is the one child this binding has beyond ItemTwoLineBinding's set. It is
            // checked after name, so a layout lacking both reports name.
            id = R.id.remark;
            TextView remark = (TextView) rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = (TextView) rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            return new ItemThreeLineBinding((LinearLayout) rootView, avatar, description, name,
                    remark, status);
        }
        // Only reached via break, with id equal to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
