/*
 * Binds the video_lottery_user_list_header layout: a root ConstraintLayout with three TextViews
 * found by the ids times, user_count and user_list_title. The inflate overloads inflate and hand
 * the root to bind, which resolves the three in that order and either returns a binding with every
 * field set or throws naming the first id not found.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryUserListHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView timesText;

    @NonNull
    public final TextView userCountText;

    @NonNull
    public final TextView userListTitleText;

    public VideoLotteryUserListHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView timesText, @NonNull TextView userCountText,
            @NonNull TextView userListTitleText) {
        this.rootView = rootView;
        this.timesText = timesText;
        this.userCountText = userCountText;
        this.userListTitleText = userListTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryUserListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params during
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryUserListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_lottery_user_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryUserListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break carries it out of the block; with times and
        // user_count present but user_list_title absent, the message names user_list_title.
        missingId: {
            id = R.id.times;
            TextView timesText = rootView.findViewById(id);
            if (timesText == null) {
                break missingId;
            }

            id = R.id.user_count;
            TextView userCountText = rootView.findViewById(id);
            if (userCountText == null) {
                break missingId;
            }

            id = R.id.user_list_title;
            TextView userListTitleText = rootView.findViewById(id);
            if (userListTitleText == null) {
                break missingId;
            }

            return new VideoLotteryUserListHeaderBinding((ConstraintLayout) rootView, timesText,
                    userCountText, userListTitleText);
        }
        // The message combines the fixed prefix with the resolved resource name of the missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
