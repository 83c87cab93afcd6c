/*
 * Binds the camp_challenge_switch layout: a FrameLayout root, a RecyclerView and an ImageView
 * named top. Both inflate overloads build the view tree and hand it to bind, which checks the two
 * child views in order and throws with the first missing ID. The root is exposed both as rootView
 * and as challengeSwitch.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampChallengeSwitchBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout challengeSwitch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView top;

    public CampChallengeSwitchBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout challengeSwitch, @NonNull RecyclerView recyclerView,
            @NonNull ImageView top) {
        this.rootView = rootView;
        this.challengeSwitch = challengeSwitch;
        this.recyclerView = recyclerView;
        this.top = top;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampChallengeSwitchBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException before any missing view can be reported.
            FrameLayout challengeSwitch = (FrameLayout) rootView;

            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            ImageView top = rootView.findViewById(R.id.top);
            if (top == null) {
                id = R.id.top;
                break missingId;
            }

            // rootView is cast a second time here; both casts yield the same object, so rootView
            // and challengeSwitch are one view.
            return new CampChallengeSwitchBinding((FrameLayout) rootView, challengeSwitch,
                    recyclerView, top);
        }
        // If recycler_view and top are both missing, only recycler_view is named, because the
        // block breaks at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CampChallengeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to the flag and happens before
        // bind verifies the children.
        View root = inflater.inflate(R.layout.camp_challenge_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
