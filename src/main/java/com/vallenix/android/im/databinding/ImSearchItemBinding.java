/*
 * Holds typed references to the views of one search result row: an avatar image, a title, a
 * subtitle, a time label and a bottom divider inside a ConstraintLayout root. inflate builds the
 * row from im_search_item, optionally adds it to a parent, and passes it to bind. bind resolves
 * every child by id before constructing the holder. Because every field is final and non-null, a
 * holder exists only when all five children were found.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImSearchItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * Typed as a plain View, so only View methods are available on the divider without a cast.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView itemSubtitle;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView time;

    public ImSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull View bottomLine, @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bottomLine = bottomLine;
        this.itemSubtitle = itemSubtitle;
        this.itemTitle = itemTitle;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens on the next lines, so bind
        // always receives the row's own root and not the parent.
        View root = inflater.inflate(R.layout.im_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImSearchItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups follow the order avatar, bottom_line, item_subtitle, item_title, time. The first
        // lookup that returns null ends the block, so only that id is reported, even if later ones
        // are also absent.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.item_subtitle;
            TextView itemSubtitle = rootView.findViewById(id);
            if (itemSubtitle == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = rootView.findViewById(id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // The cast needs the row's root to be a ConstraintLayout.
            return new ImSearchItemBinding((ConstraintLayout) rootView, avatar, bottomLine,
                    itemSubtitle, itemTitle, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
