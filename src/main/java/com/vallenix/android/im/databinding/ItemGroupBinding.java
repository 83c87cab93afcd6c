/*
 * Holds the item_group layout: a LinearLayout root with two TextViews and one ImageView. inflate
 * builds the layout and passes its root to bind. bind finds contentNum, groupName and groupTag in
 * that order. It returns the binding when all three are found, and otherwise throws naming the
 * first missing one.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView contentNum;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final ImageView groupTag;

    /**
     * Stores the references unchanged. The two TextView parameters must stay in the order bind
     * passes them.
     */
    public ItemGroupBinding(@NonNull LinearLayout root, @NonNull TextView contentNum, @NonNull TextView groupName, @NonNull ImageView groupTag) {
        this.root = root;
        this.contentNum = contentNum;
        this.groupName = groupName;
        this.groupTag = groupTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the item root rather than the parent; attaching happens
        // below only on request.
        View root = inflater.inflate(R.layout.item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // Each break leaves id set to the ID that failed. If contentNum is found but groupName is
        // not, the message names groupName and groupTag is never looked up.
        missingId: {
            id = R.id.contentNum;
            TextView contentNum = rootView.findViewById(id);
            if (contentNum == null) {
                break missingId;
            }

            id = R.id.groupName;
            TextView groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.groupTag;
            ImageView groupTag = rootView.findViewById(id);
            if (groupTag == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ItemGroupBinding((LinearLayout) rootView, contentNum, groupName, groupTag);
        }
        // The resource name gives the message the full package:type/entry form of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
