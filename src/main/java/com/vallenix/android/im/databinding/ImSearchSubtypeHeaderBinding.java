/*
 * Gives typed access to a header made of a title TextView, a showMore TextView and a rightArrow
 * ImageView inside a ConstraintLayout. inflate loads im_search_subtype_header and routes the root
 * through bind. bind checks each child in turn, so callers of either path get a holder only when
 * all three children exist.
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

public final class ImSearchSubtypeHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView showMore;

    public ImSearchSubtypeHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerTitle, @NonNull ImageView rightArrow,
            @NonNull TextView showMore) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.rightArrow = rightArrow;
        this.showMore = showMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ImSearchSubtypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImSearchSubtypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_search_subtype_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImSearchSubtypeHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The order is header_title, right_arrow, show_more. For example, a layout lacking
        // right_arrow and show_more fails with right_arrow's name, because the block stops at the
        // first null.
        missingId: {
            id = R.id.header_title;
            TextView headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.show_more;
            TextView showMore = rootView.findViewById(id);
            if (showMore == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ImSearchSubtypeHeaderBinding((ConstraintLayout) rootView, headerTitle,
                    rightArrow, showMore);
        }
        // Reached only through a break, when id still names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
