/*
 * Binds one ranking list row, whose root is a LinearLayout rather than a ConstraintLayout, holding
 * an avatar, a crown image, three text views and a rounded button for the rank. Rows are produced
 * through the inflate overloads or by handing an existing view to bind, and bind checks all six
 * children before returning. getRoot is declared to return LinearLayout, so callers get the row's
 * real root class without a cast.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class CampChallengeRankItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ImageView crown;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView questionCount;

    /**
     * Typed as the custom rounded button, unlike the rank text views in the other ranking layouts.
     */
    @NonNull
    public final RoundCornerButton rank;

    @NonNull
    public final TextView timeUsage;

    public CampChallengeRankItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
                                        @NonNull ImageView crown, @NonNull TextView name,
                                        @NonNull TextView questionCount, @NonNull RoundCornerButton rank,
                                        @NonNull TextView timeUsage) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.crown = crown;
        this.name = name;
        this.questionCount = questionCount;
        this.rank = rank;
        this.timeUsage = timeUsage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the row only takes layout params from the parent and stays
        // detached, leaving the parent unchanged. With true, the row is added at once, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.camp_challenge_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengeRankItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run avatar, crown, name, question_count, rank, time_usage. The first null exits
        // the block with id naming that view.
        missingId: {
            id = R.id.avatar;
            ShapeableImageView avatar = (ShapeableImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.crown;
            ImageView crown = (ImageView) rootView.findViewById(id);
            if (crown == null) {
                break missingId;
            }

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
            RoundCornerButton rank = (RoundCornerButton) rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.time_usage;
            TextView timeUsage = (TextView) rootView.findViewById(id);
            if (timeUsage == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the bound view's root is some
            // other layout class.
            return new CampChallengeRankItemBinding((LinearLayout) rootView, avatar, crown, name, questionCount, rank,
                    timeUsage);
        }
        // For example, a row layout missing crown stops after the avatar check and yields a
        // message ending in id/crown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
