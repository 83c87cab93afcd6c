/*
 * Holds the item_childmember layout: a LinearLayout root with a CircleImageView, an ImageView and
 * a TextView. inflate builds the layout and passes its root to bind. bind finds avatar, chooseTag
 * and name in that order. It returns the binding when all three are found, and otherwise throws
 * naming the first one missing.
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
import com.vallenix.android.im.ui.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemChildmemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView chooseTag;

    @NonNull
    public final TextView name;

    /**
     * Stores the four references unchanged; callers normally get an instance through bind.
     */
    public ItemChildmemberBinding(@NonNull LinearLayout root, @NonNull CircleImageView avatar, @NonNull ImageView chooseTag, @NonNull TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.chooseTag = chooseTag;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChildmemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildmemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return this layout's root rather than the parent.
        // Attachment is done just below, only when requested.
        View root = inflater.inflate(R.layout.item_childmember, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildmemberBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one is reported by its ID.
        int id;
        // A null result breaks past the return with id still set to the ID that failed. If avatar
        // and chooseTag are found but name is not, the error names name.
        missingId: {
            id = R.id.avatar;
            // The result is cast to CircleImageView on assignment, so a view of another class
            // under this ID throws ClassCastException.
            CircleImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.chooseTag;
            ImageView chooseTag = rootView.findViewById(id);
            if (chooseTag == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // Requires a LinearLayout root; the cast throws otherwise.
            return new ItemChildmemberBinding((LinearLayout) rootView, avatar, chooseTag, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
