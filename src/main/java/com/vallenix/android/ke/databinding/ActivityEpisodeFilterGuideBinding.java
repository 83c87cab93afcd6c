/*
 * Binds the episode-filter-guide screen, whose RelativeLayout root contains a right-side title-bar
 * button image and text. inflate creates the tree and delegates to bind. bind checks the two
 * children in order and throws naming the first one that is absent. The root serves as both
 * rootView and rootContainer.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityEpisodeFilterGuideBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final ImageView titleBarRightBtn;

    @NonNull
    public final TextView titleBarRightText;

    /**
     * bind supplies the same RelativeLayout for rootView and rootContainer.
     */
    public ActivityEpisodeFilterGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootContainer, @NonNull ImageView titleBarRightBtn, @NonNull TextView titleBarRightText) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.titleBarRightBtn = titleBarRightBtn;
        this.titleBarRightText = titleBarRightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEpisodeFilterGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEpisodeFilterGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the view is added only by the explicit addView below. That
        // call needs a non-null viewGroup whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_episode_filter_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEpisodeFilterGuideBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException first.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int i = R.id.title_bar_right_btn;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.title_bar_right_text;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                return new ActivityEpisodeFilterGuideBinding(relativeLayout, relativeLayout, imageView, textView);
            }
        }
        // If the button image exists but title_bar_right_text does not, i is
        // R.id.title_bar_right_text and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
