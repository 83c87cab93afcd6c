/*
 * Holds typed references to the delete_group and groupName text views of an item_mylist row, and
 * to its LinearLayout root. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing view to bind. Both paths end in bind, which looks up the two
 * children in that order and throws on the first one not found.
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

public final class ItemMylistBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView deleteGroup;

    @NonNull
    public final TextView groupName;

    public ItemMylistBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteGroup,
            @NonNull TextView groupName) {
        this.rootView = rootView;
        this.deleteGroup = deleteGroup;
        this.groupName = groupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added to parent
        // afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_mylist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMylistBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break skips the constructor. id then still holds the ID of the
        // failed lookup, so the exception names that view, e.g. groupName when only delete_group
        // was found.
        missingId: {
            id = R.id.delete_group;
            TextView deleteGroup = (TextView) rootView.findViewById(id);
            if (deleteGroup == null) {
                break missingId;
            }

            id = R.id.groupName;
            TextView groupName = (TextView) rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            return new ItemMylistBinding((LinearLayout) rootView, deleteGroup, groupName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
