/*
 * Binds the video_lottery_win_real_object layout: a root ConstraintLayout with an address
 * TextView, an address_wrapper LinearLayout and hint and title TextViews. The inflate overloads
 * inflate the layout and call bind, which fetches the four children in that order and throws,
 * naming the first missing id, before any binding is built.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoLotteryWinRealObjectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up directly from the root, not through addressWrapper, so it is found wherever it
     * sits in the hierarchy.
     */
    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout addressWrapper;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    public VideoLotteryWinRealObjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressText, @NonNull LinearLayout addressWrapper,
            @NonNull TextView hintText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.addressWrapper = addressWrapper;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLotteryWinRealObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLotteryWinRealObjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; the root joins parent solely through addView
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.video_lottery_win_real_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLotteryWinRealObjectBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to that child; if address_wrapper is missing, the
        // message names address_wrapper and hint and title are not searched.
        missingId: {
            id = R.id.address;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.address_wrapper;
            LinearLayout addressWrapper = rootView.findViewById(id);
            if (addressWrapper == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new VideoLotteryWinRealObjectBinding((ConstraintLayout) rootView, addressText,
                    addressWrapper, hintText, titleText);
        }
        // getResourceName gives the full resource name for the id, which is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
