/*
 * Binds the im_vacation_history_activity layout: a LinearLayout root with a TitleBar and a
 * container view. inflate creates the root and hands it to bind. bind requires
 * paging_list_container and title_bar before returning the holder, and otherwise throws with the
 * missing id's name.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImVacationHistoryActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so the holder does not fix the container's concrete class.
     */
    @NonNull
    public final View pagingListContainer;

    @NonNull
    public final TitleBar titleBar;

    public ImVacationHistoryActivityBinding(@NonNull LinearLayout rootView,
            @NonNull View pagingListContainer, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.pagingListContainer = pagingListContainer;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImVacationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImVacationHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. The manual addView below keeps bind's input as the
        // inflated root, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.im_vacation_history_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImVacationHistoryActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // If both children are absent, the message names paging_list_container, because it is
        // checked first.
        missingId: {
            id = R.id.paging_list_container;
            View pagingListContainer = rootView.findViewById(id);
            if (pagingListContainer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ImVacationHistoryActivityBinding((LinearLayout) rootView, pagingListContainer,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
