/*
 * Binds the result activity layout to typed fields. inflate loads the layout and delegates to
 * bind, which resolves six child views by id and throws a NullPointerException naming the first
 * absent one. bind fills a seventh field, rootLayout, with the root view itself rather than with a
 * lookup. Callers can therefore reach the root through rootView, getRoot or rootLayout, which are
 * all the same object.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeResultActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView close;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView resultGroupList;
    /**
     * Same object as rootView. bind sets it from a cast of the root instead of a findViewById
     * call, so it never triggers the missing-id path.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RoundCornerButton submitBtn;
    @NonNull
    public final TextView title;

    public JpbXuankeResultActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView close, @NonNull FrameLayout contentContainer, @NonNull TextView emptyView, @NonNull RecyclerView resultGroupList, @NonNull FrameLayout rootLayout, @NonNull RoundCornerButton submitBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.contentContainer = contentContainer;
        this.emptyView = emptyView;
        this.resultGroupList = resultGroupList;
        this.rootLayout = rootLayout;
        this.submitBtn = submitBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Typed as FrameLayout rather than View, which the ViewBinding contract allows, so callers
        // need no cast.
        return rootView;
    }

    @NonNull
    public static JpbXuankeResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated first and bound second, so a missing view is reported only after
        // the whole view tree has been built.
        View root = inflater.inflate(R.layout.jpb_xuanke_result_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbXuankeResultActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = (TextView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.result_group_list;
            RecyclerView resultGroupList = (RecyclerView) rootView.findViewById(id);
            if (resultGroupList == null) {
                break missingId;
            }

            // No lookup happens here because the root is used directly. The cast throws
            // ClassCastException if the root is not a FrameLayout, and it does so before the
            // remaining two ids are checked.
            FrameLayout root = (FrameLayout) rootView;

            // id is reassigned only for real lookups. The root step above leaves id at
            // result_group_list, which causes no problem because that step cannot break out.
            id = R.id.submit_btn;
            RoundCornerButton submitBtn = (RoundCornerButton) rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new JpbXuankeResultActivityBinding((FrameLayout) rootView, close, contentContainer,
                    emptyView, resultGroupList, root, submitBtn, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
