/*
 * Binds the ranking screen layout: a ConstraintLayout root with an avatar, a back image, name,
 * rank, question count and time texts, a RecyclerView and a rounded shadow panel named selfRank.
 * Inflation goes through the inflate overloads into bind, which resolves each child by id and
 * aborts on the first absent one. The container field is not looked up by id; it is the same
 * object as rootView, so both fields refer to one view.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CampChallengeRankActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ImageView back;

    /**
     * Refers to the root itself, so getRoot and this field return the same instance.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView questionCount;

    @NonNull
    public final TextView rank;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RoundCornerShadowLayout selfRank;

    @NonNull
    public final TextView timeUsage;

    public CampChallengeRankActivityBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ShapeableImageView avatar, @NonNull ImageView back,
                                            @NonNull ConstraintLayout container, @NonNull TextView name,
                                            @NonNull TextView questionCount, @NonNull TextView rank,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull RoundCornerShadowLayout selfRank, @NonNull TextView timeUsage) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.back = back;
        this.container = container;
        this.name = name;
        this.questionCount = questionCount;
        this.rank = rank;
        this.recyclerView = recyclerView;
        this.selfRank = selfRank;
        this.timeUsage = timeUsage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengeRankActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent, which the caller must attach somewhere before it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeRankActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. addView below does the attaching and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.camp_challenge_rank_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengeRankActivityBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in field order, avatar first. id is assigned before every search so the
        // exception can name the exact view that failed.
        missingId: {
            id = R.id.avatar;
            ShapeableImageView avatar = (ShapeableImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // The root layout doubles as the container view
            ConstraintLayout container = (ConstraintLayout) rootView;

            // container adds no lookup and no id, so the next id that can be reported on failure
            // is the one for name.
            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.question_count;
            TextView questionCount = (TextView) rootView.findViewById(id);
            if (questionCount == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = (TextView) rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.self_rank;
            // The cast requires the self_rank view to be the rounded shadow layout type. Any other
            // class throws ClassCastException before the null check runs.
            RoundCornerShadowLayout selfRank = (RoundCornerShadowLayout) rootView.findViewById(id);
            if (selfRank == null) {
                break missingId;
            }

            id = R.id.time_usage;
            TextView timeUsage = (TextView) rootView.findViewById(id);
            if (timeUsage == null) {
                break missingId;
            }

            // rootView is cast again here, which yields the same object already stored in
            // container.
            return new CampChallengeRankActivityBinding((ConstraintLayout) rootView, avatar, back, container, name,
                    questionCount, rank, recyclerView, selfRank, timeUsage);
        }
        // For example, a layout missing time_usage passes every earlier check and ends here with a
        // message ending in id/time_usage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
