/*
 * Gives typed access to the camp_exercise_step_head layout, a ConstraintLayout root containing a
 * rounded avatar image, a reward sub-layout and several text views. The inflate overloads create
 * the tree and pass its root to bind. bind looks up nine children by ID in order and throws a
 * NullPointerException naming the first one not found. contentLayout is the root itself rather
 * than a child, so it and root point to the same view.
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

import com.vallenix.android.module.training_camp.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CampExerciseStepHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as SelectableRoundedImageView from an external library, so the layout must declare
     * that class at this ID for the assignment in bind to succeed.
     */
    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final TextView congratulations;

    @NonNull
    public final TextView finishTime;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout rewardContainer;

    @NonNull
    public final TextView rewardContent;

    @NonNull
    public final ImageView rewardContentBg;

    @NonNull
    public final TextView rewardContentOnBg;

    @NonNull
    public final TextView shareToVallenix;

    public CampExerciseStepHeadBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull SelectableRoundedImageView avatar, @NonNull TextView congratulations,
                                        @NonNull TextView finishTime, @NonNull ConstraintLayout contentLayout,
                                        @NonNull TextView name, @NonNull ConstraintLayout rewardContainer,
                                        @NonNull TextView rewardContent, @NonNull ImageView rewardContentBg,
                                        @NonNull TextView rewardContentOnBg, @NonNull TextView shareToVallenix) {
        this.root = rootView;
        this.avatar = avatar;
        this.congratulations = congratulations;
        this.finishTime = finishTime;
        this.contentLayout = contentLayout;
        this.name = name;
        this.rewardContainer = rewardContainer;
        this.rewardContent = rewardContent;
        this.rewardContentBg = rewardContentBg;
        this.rewardContentOnBg = rewardContentOnBg;
        this.shareToVallenix = shareToVallenix;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampExerciseStepHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampExerciseStepHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attach is false so the call returns the new root, not the parent, while a non-null
        // parent still supplies layout params. Parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.camp_exercise_step_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampExerciseStepHeadBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup. A failed lookup breaks out of the labeled block
        // with this value intact, and the code after the block converts it into a resource name.
        // For example, a layout missing reward_content reports that ID after the first five
        // lookups succeed.
        int id;
        missingId:
        {
            id = R.id.avatar;
            SelectableRoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.congratulations;
            TextView congratulations = rootView.findViewById(id);
            if (congratulations == null) {
                break missingId;
            }

            id = R.id.finish_time;
            TextView finishTime = rootView.findViewById(id);
            if (finishTime == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root of another type throws
            // ClassCastException here, after avatar, congratulations and finish_time were found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.reward_container;
            // reward_container is a nested ConstraintLayout. The reward views below are searched
            // from the root, so they are found whether or not they sit inside it.
            ConstraintLayout rewardContainer = rootView.findViewById(id);
            if (rewardContainer == null) {
                break missingId;
            }

            id = R.id.reward_content;
            TextView rewardContent = rootView.findViewById(id);
            if (rewardContent == null) {
                break missingId;
            }

            id = R.id.reward_content_bg;
            ImageView rewardContentBg = rootView.findViewById(id);
            if (rewardContentBg == null) {
                break missingId;
            }

            id = R.id.reward_content_on_bg;
            TextView rewardContentOnBg = rootView.findViewById(id);
            if (rewardContentOnBg == null) {
                break missingId;
            }

            id = R.id.share_to_vallenix;
            TextView shareToVallenix = rootView.findViewById(id);
            if (shareToVallenix == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Many are TextViews, so a swap
            // would compile and bind the wrong view.
            return new CampExerciseStepHeadBinding((ConstraintLayout) rootView, avatar, congratulations,
                    finishTime, contentLayout, name, rewardContainer, rewardContent, rewardContentBg,
                    rewardContentOnBg, shareToVallenix);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
