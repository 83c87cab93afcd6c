/*
 * Binds the lecture_list_fragment layout to typed fields. Its RelativeLayout root contains a
 * PtrFrameLayout, a LinearLayout, a FrameLayout and a ListViewWithLoadMore. bind casts the top
 * view first, then finds the four children by ID in turn and builds the binding; inflate creates
 * the tree and delegates to bind. rootView and contentRoot refer to the same object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LectureListFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind passes one RelativeLayout for both.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final FrameLayout lectureListContent;

    @NonNull
    public final ListViewWithLoadMore listView;

    @NonNull
    public final PtrFrameLayout pullRefreshContainer;

    @NonNull
    public final LinearLayout pullRefreshWrapper;

    public LectureListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRoot,
            @NonNull FrameLayout lectureListContent, @NonNull ListViewWithLoadMore listView, @NonNull PtrFrameLayout pullRefreshContainer,
            @NonNull LinearLayout pullRefreshWrapper) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.lectureListContent = lectureListContent;
        this.listView = listView;
        this.pullRefreshContainer = pullRefreshContainer;
        this.pullRefreshWrapper = pullRefreshWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LectureListFragmentBinding bind(@NonNull View view) {
        // Declared without a value; it is set at the first lookup, before any path can reach the
        // throw.
        int id;
        // The cast happens before any lookup, so a top view of the wrong type fails with
        // ClassCastException even when every child exists.
        RelativeLayout rootLayout = (RelativeLayout) view;
        // From here the lookups stop at the first null, and id keeps that ID for the message; for
        // example, a missing pull_refresh_container is reported after two successful lookups.
        id = R.id.lecture_list_content;
        FrameLayout lectureListContent = (FrameLayout) view.findViewById(id);
        if (lectureListContent != null) {
            id = R.id.list_view;
            ListViewWithLoadMore listView = (ListViewWithLoadMore) view.findViewById(id);
            if (listView != null) {
                id = R.id.pull_refresh_container;
                PtrFrameLayout pullRefreshContainer = (PtrFrameLayout) view.findViewById(id);
                if (pullRefreshContainer != null) {
                    id = R.id.pull_refresh_wrapper;
                    LinearLayout pullRefreshWrapper = (LinearLayout) view.findViewById(id);
                    if (pullRefreshWrapper != null) {
                        // Reached only when all four children were found; rootLayout is passed
                        // twice.
                        return new LectureListFragmentBinding(rootLayout, rootLayout, lectureListContent, listView, pullRefreshContainer, pullRefreshWrapper);
                    }
                }
            }
        }
        // getResourceName turns id into its resource name so the message says which view is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LectureListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LectureListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; the root is added to viewGroup only if attachToParent is
        // true, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.lecture_list_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
