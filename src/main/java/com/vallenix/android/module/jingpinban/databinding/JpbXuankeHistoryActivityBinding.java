/*
 * Holds typed references to the three required views of the history activity layout, whose root
 * must be a FrameLayout. Both inflate overloads end in bind. bind finds each view by id and throws
 * a NullPointerException carrying the resource name of the first one that is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeHistoryActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final RecyclerView xuankeHistoryList;

    public JpbXuankeHistoryActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg, @NonNull LinearLayout titleBar, @NonNull RecyclerView xuankeHistoryList) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.titleBar = titleBar;
        this.xuankeHistoryList = xuankeHistoryList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is passed as false, the root comes back unattached, and the optional
        // addView below is the only place it joins parent.
        View root = inflater.inflate(R.layout.jpb_xuanke_history_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbXuankeHistoryActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // Each cast assumes the found view has the declared type; a view with this id but
            // another class throws ClassCastException instead of reaching the missing-id path.
            id = R.id.back_img;
            ImageView backImg = (ImageView) rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = (LinearLayout) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.xuanke_history_list;
            RecyclerView xuankeHistoryList = (RecyclerView) rootView.findViewById(id);
            if (xuankeHistoryList == null) {
                break missingId;
            }

            return new JpbXuankeHistoryActivityBinding((FrameLayout) rootView, backImg, titleBar,
                    xuankeHistoryList);
        }
        // This line is reached only by a break, so id is the one just searched. getResourceName
        // turns it back into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
