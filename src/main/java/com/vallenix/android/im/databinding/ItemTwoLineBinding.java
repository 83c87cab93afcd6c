/*
 * Binds item_two_line: a LinearLayout root, a CircleImageView avatar, and TextViews for name,
 * description and status. Its fields and lookup order match ItemThreeLineBinding without remark,
 * and the holder does not change once built. bind walks avatar, description, name and status in
 * that order. The first null result ends the block and produces a NullPointerException naming that
 * ID.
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

public final class ItemTwoLineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView status;

    public ItemTwoLineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
            @NonNull TextView description, @NonNull TextView name, @NonNull TextView status) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.description = description;
        this.name = name;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTwoLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the inflated root rather than parent. Attaching
        // happens just after, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_two_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTwoLineBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the shared error path below,
        // instead of repeating the throw four times.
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

            id = R.id.status;
            TextView status = (TextView) rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new ItemTwoLineBinding((LinearLayout) rootView, avatar, description, name,
                    status);
        }
        // For example, with avatar and description present but name missing, id is R.id.name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
