/*
 * Holds typed references to the root ConstraintLayout and the lottery_result ViewStub of the
 * video_lottery_header layout. Both inflate overloads end in bind, which looks the stub up by id
 * and throws if it is absent, so a returned binding always has every field set.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewStub lotteryResultStub;

    public VideoLotteryHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub lotteryResultStub) {
        this.rootView = rootView;
        this.lotteryResultStub = lotteryResultStub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed even when not attaching so the root's layout params come from it;
        // attaching is done by addView below, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.video_lottery_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryHeaderBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break leaves id holding that view's id, which the code after the
        // block turns into a resource name for the error.
        missingId: {
            id = R.id.lottery_result;
            ViewStub lotteryResultStub = rootView.findViewById(id);
            if (lotteryResultStub == null) {
                break missingId;
            }

            return new VideoLotteryHeaderBinding((ConstraintLayout) rootView, lotteryResultStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
