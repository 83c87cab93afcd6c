/*
 * Binds the im_search_summary_activity layout: a LinearLayout root holding a RecyclerView named
 * searchResult. inflate creates the view and passes it to bind. bind finds search_result by id and
 * either returns the holder or throws with the id's resource name.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImSearchSummaryActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Only the RecyclerView itself is held; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView searchResult;

    public ImSearchSummaryActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView searchResult) {
        this.rootView = rootView;
        this.searchResult = searchResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImSearchSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImSearchSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching happens below, so the
        // value passed to bind stays the inflated root itself.
        View root = inflater.inflate(R.layout.im_search_summary_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImSearchSummaryActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.search_result;
            RecyclerView searchResult = rootView.findViewById(id);
            if (searchResult == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw.
            return new ImSearchSummaryActivityBinding((LinearLayout) rootView, searchResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
