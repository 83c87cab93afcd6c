/*
 * Binds the video_lottery_award_activity layout, exposing only its ConstraintLayout root and a
 * TitleBar. inflate creates the tree and bind locates title_bar, throwing a NullPointerException
 * that names the ID if it is absent.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryAwardActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TitleBar titleBar;

    public VideoLotteryAwardActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryAwardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryAwardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. If attachToParent is true the next step
        // adds it, so parent must then be non-null.
        View root = inflater.inflate(R.layout.video_lottery_award_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryAwardActivityBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only hold R.id.title_bar when the break reaches the
        // exception.
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so a root that is not a ConstraintLayout fails here
            // with ClassCastException even when title_bar was found.
            return new VideoLotteryAwardActivityBinding((ConstraintLayout) rootView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
