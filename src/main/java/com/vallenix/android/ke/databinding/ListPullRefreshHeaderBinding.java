/*
 * Binds the list_pull_refresh_header layout: a LinearLayout root holding a rotating ImageView, a
 * text container, title and last-update TextViews, and a ProgressBar. inflate loads the resource
 * and passes the tree to bind. bind resolves all five children by id in a fixed order and returns
 * the holder only if every one is found. The field names differ from the resource ids, so changes
 * to the layout must be matched against the ids used in bind, not against the fields.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class ListPullRefreshHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Resolved from ptr_classic_header_rotate_view. The other four fields use ids built on that
     * same prefix with a suffix.
     */
    @NonNull
    public final ImageView rotateView;

    @NonNull
    public final TextView lastUpdateText;

    /**
     * Found by its own id, separately from titleText and lastUpdateText. Since findViewById
     * searches the whole subtree from rootView, the holder does not depend on how these views are
     * nested.
     */
    @NonNull
    public final LinearLayout headerTextContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    public ListPullRefreshHeaderBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView rotateView,
                                        @NonNull TextView lastUpdateText,
                                        @NonNull LinearLayout headerTextContainer,
                                        @NonNull TextView titleText,
                                        @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.rotateView = rotateView;
        this.lastUpdateText = lastUpdateText;
        this.headerTextContainer = headerTextContainer;
        this.titleText = titleText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPullRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPullRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it. With
        // false, parent only shapes the layout parameters.
        View root = inflater.inflate(R.layout.list_pull_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPullRefreshHeaderBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource id.
        int id;
        // The five lookups run in this order: rotate view, last-update text, text container,
        // title, progress bar. For example, if both the title and the progress bar are absent,
        // only the title's id appears in the exception.
        missingId:
        {
            ImageView rotateView = rootView.findViewById(R.id.ptr_classic_header_rotate_view);
            if (rotateView == null) {
                id = R.id.ptr_classic_header_rotate_view;
                break missingId;
            }

            TextView lastUpdateText = rootView.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
            if (lastUpdateText == null) {
                id = R.id.ptr_classic_header_rotate_view_header_last_update;
                break missingId;
            }

            LinearLayout headerTextContainer = rootView.findViewById(R.id.ptr_classic_header_rotate_view_header_text);
            if (headerTextContainer == null) {
                id = R.id.ptr_classic_header_rotate_view_header_text;
                break missingId;
            }

            TextView titleText = rootView.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
            if (titleText == null) {
                id = R.id.ptr_classic_header_rotate_view_header_title;
                break missingId;
            }

            ProgressBar progressBar = rootView.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
            if (progressBar == null) {
                id = R.id.ptr_classic_header_rotate_view_progressbar;
                break missingId;
            }

            // The cast requires a LinearLayout root. This line is reached only after all five
            // lookups returned non-null.
            return new ListPullRefreshHeaderBinding((LinearLayout) rootView, rotateView, lastUpdateText,
                    headerTextContainer, titleText, progressBar);
        }
        // Runs only after a break, when id holds the resource id of the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
