/*
 * Holds the single title TextView of the camp_challenge_result_title_item layout, whose root must
 * be a LinearLayout. Both inflate overloads end in bind, which fails at once with the missing ID
 * if the title view is absent.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampChallengeResultTitleItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    public CampChallengeResultTitleItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampChallengeResultTitleItemBinding bind(@NonNull View rootView) {

        // With only one required view, a direct null check replaces the ID-tracking pattern the
        // larger bindings in this package use.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast means a root that is not a LinearLayout throws ClassCastException, even though
        // title was found.
        return new CampChallengeResultTitleItemBinding((LinearLayout) rootView, title);
    }

    @NonNull
    public static CampChallengeResultTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeResultTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the root is attached only when attachToParent is
        // true, and that happens before bind checks the title view.
        View root = inflater.inflate(R.layout.camp_challenge_result_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
