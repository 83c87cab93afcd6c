/*
 * Binds the list_base_fragment layout, whose root is a PtrFrameLayout holding a
 * ListViewWithLoadMore and a LinearLayout. inflate loads the resource and hands the tree to bind,
 * which finds the two children by id and builds the holder. The root is exposed twice, as rootView
 * and refreshFrame, and both come from the same cast. Either name therefore reaches the same
 * pull-to-refresh container.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ListBaseFragmentBinding implements ViewBinding {
    @NonNull
    public final PtrFrameLayout rootView;

    @NonNull
    public final ListViewWithLoadMore listView;

    /**
     * Holds the same reference as rootView. No separate lookup is made for it.
     */
    @NonNull
    public final PtrFrameLayout refreshFrame;

    @NonNull
    public final LinearLayout pullRefreshWrapper;

    public ListBaseFragmentBinding(@NonNull PtrFrameLayout rootView,
                                   @NonNull ListViewWithLoadMore listView,
                                   @NonNull PtrFrameLayout refreshFrame,
                                   @NonNull LinearLayout pullRefreshWrapper) {
        this.rootView = rootView;
        this.listView = listView;
        this.refreshFrame = refreshFrame;
        this.pullRefreshWrapper = pullRefreshWrapper;
    }

    @Override
    @NonNull
    public PtrFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. The view joins parent below only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.list_base_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBaseFragmentBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource id.
        int id;
        missingId:
        {
            // If list_view is absent, the method stops here and never looks up
            // pull_refresh_wrapper, so only the first missing id is reported.
            ListViewWithLoadMore listView = rootView.findViewById(R.id.list_view);
            if (listView == null) {
                id = R.id.list_view;
                break missingId;
            }

            // Taken from rootView by cast rather than by id, so this step cannot raise the
            // missing-view error. A root of another type throws ClassCastException here instead.
            PtrFrameLayout refreshFrame = (PtrFrameLayout) rootView;

            LinearLayout pullRefreshWrapper = rootView.findViewById(R.id.pull_refresh_wrapper);
            if (pullRefreshWrapper == null) {
                id = R.id.pull_refresh_wrapper;
                break missingId;
            }

            // Only reached when both lookups succeeded. refreshFrame and the first argument are
            // the same object.
            return new ListBaseFragmentBinding((PtrFrameLayout) rootView, listView, refreshFrame, pullRefreshWrapper
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
