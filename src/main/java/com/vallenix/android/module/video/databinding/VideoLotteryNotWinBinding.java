/*
 * Binds the video_lottery_not_win layout, whose root is itself a single TextView with no child
 * views to look up. Both inflate overloads route through bind, which only checks the root for null
 * and casts it.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryNotWinBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public VideoLotteryNotWinBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryNotWinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryNotWinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_lottery_not_win, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryNotWinBinding bind(@NonNull View rootView) {
        // Despite the NonNull annotation the argument is checked, so a null view fails here with
        // the message rootView rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TextView.
        return new VideoLotteryNotWinBinding((TextView) rootView);
    }
}
