/*
 * Wraps a search bar layout whose LinearLayout root holds a cancel TextView and a SearchBar,
 * giving typed references to both. Either inflate overload loads the im_search_bar_with_cancel
 * layout and hands its root to bind. bind finds each child by id and builds the holder. bind can
 * also be called directly on a view that was inflated elsewhere.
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
import com.vallenix.android.im.search.common.SearchBar;

import androidx.viewbinding.ViewBinding;

public final class ImSearchBarWithCancelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelSearch;

    @NonNull
    public final SearchBar searchBar;

    public ImSearchBarWithCancelBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelSearch, @NonNull SearchBar searchBar) {
        this.rootView = rootView;
        this.cancelSearch = cancelSearch;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImSearchBarWithCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImSearchBarWithCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with attachToRoot false lets LayoutInflater create layout
        // params from the parent without adding the view. The view is added on the next lines only
        // when attachToParent is true, and that path needs a non-null parent. This keeps bind's
        // input as the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.im_search_bar_with_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImSearchBarWithCancelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run in field order and the block exits at the first null. If both children are
        // missing, the message names cancel_search.
        missingId: {
            id = R.id.cancel_search;
            TextView cancelSearch = rootView.findViewById(id);
            if (cancelSearch == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a LinearLayout.
            return new ImSearchBarWithCancelBinding((LinearLayout) rootView, cancelSearch,
                    searchBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
