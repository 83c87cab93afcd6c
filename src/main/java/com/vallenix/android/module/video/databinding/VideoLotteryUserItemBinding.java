/*
 * Binds the video_lottery_user_item layout, a LinearLayout root holding the user_lottery and
 * user_name TextViews. Either inflate overload inflates it and calls bind, which fetches both
 * texts by id and throws if either is missing, so callers can set both texts without null checks.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryUserItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView userLotteryText;

    @NonNull
    public final TextView userNameText;

    public VideoLotteryUserItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView userLotteryText, @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.userLotteryText = userLotteryText;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take layout params from the parent without being
        // added; the addView step then attaches it only on request.
        View root = inflater.inflate(R.layout.video_lottery_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryUserItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order user_lottery then user_name; whichever fails first leaves its
        // id here for the error message.
        missingId: {
            id = R.id.user_lottery;
            TextView userLotteryText = rootView.findViewById(id);
            if (userLotteryText == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new VideoLotteryUserItemBinding((LinearLayout) rootView, userLotteryText,
                    userNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
