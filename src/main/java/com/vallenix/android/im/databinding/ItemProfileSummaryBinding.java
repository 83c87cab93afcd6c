/*
 * Binds item_profile_summary, a LinearLayout root with eight children. These are avatar views in
 * two forms (an ImageView and a RoundTextView), text views for name, id, description and two
 * labels, and a divider kept as a plain View. bind checks each child by ID in alphabetical field
 * order and throws on the first missing one, naming it by resource name. On success every field is
 * set once and never reassigned. Both inflate overloads build the tree and pass its root to bind,
 * attaching it to a parent only when asked.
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
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemProfileSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView description;

    /**
     * Typed only as View, so any widget class with this ID satisfies bind without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Refers to the child with ID R.id.id. Inside bind the name id is taken by the int holding the
     * current lookup, so the local for this view is id_.
     */
    @NonNull
    public final TextView id;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView positionLabel;

    @NonNull
    public final RoundTextView textAvatar;

    @NonNull
    public final TextView typeLabel;

    public ItemProfileSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
            @NonNull View divider, @NonNull TextView id, @NonNull ImageView imageAvatar,
            @NonNull TextView name, @NonNull TextView positionLabel,
            @NonNull RoundTextView textAvatar, @NonNull TextView typeLabel) {
        this.rootView = rootView;
        this.description = description;
        this.divider = divider;
        this.id = id;
        this.imageAvatar = imageAvatar;
        this.name = name;
        this.positionLabel = positionLabel;
        this.textAvatar = textAvatar;
        this.typeLabel = typeLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root is what gets bound. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_profile_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileSummaryBinding bind(@NonNull View rootView) {
        // Shadows the id field within bind. It always holds the ID of the lookup in progress,
        // which the error path reports.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = (TextView) rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast here, unlike every other lookup in bind, since the field type is View.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.id;
            TextView id_ = (TextView) rootView.findViewById(id);
            if (id_ == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            ImageView imageAvatar = (ImageView) rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.position_label;
            TextView positionLabel = (TextView) rootView.findViewById(id);
            if (positionLabel == null) {
                break missingId;
            }

            id = R.id.text_avatar;
            // A child with this ID that is not a RoundTextView fails this cast with
            // ClassCastException, not with the missing-view exception.
            RoundTextView textAvatar = (RoundTextView) rootView.findViewById(id);
            if (textAvatar == null) {
                break missingId;
            }

            id = R.id.type_label;
            TextView typeLabel = (TextView) rootView.findViewById(id);
            if (typeLabel == null) {
                break missingId;
            }

            return new ItemProfileSummaryBinding((LinearLayout) rootView, description, divider, id_,
                    imageAvatar, name, positionLabel, textAvatar, typeLabel);
        }
        // id still holds the failed ID. For example, if position_label is absent after five
        // successful lookups, the message names position_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
