/*
 * Binds the camp_graduate_dialog layout to twenty-two typed view fields plus its ConstraintLayout
 * root, covering animation views, nested containers, and result and score text. inflate creates
 * the view tree and passes the root to bind. bind checks every ID in alphabetical field order and
 * casts the root only after all lookups succeed, so a complete binding means every view was found.
 * The constructor can also be called directly with views obtained elsewhere.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class CampGraduateDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView bgAnim;

    @NonNull
    public final ImageView box;

    /**
     * A Space draws nothing, so this reference is useful only for its bounds or position in the
     * layout.
     */
    @NonNull
    public final Space boxAnchor;

    /**
     * Typed as plain View, so any view class carrying the content_bg ID satisfies bind.
     */
    @NonNull
    public final View contentBg;

    @NonNull
    public final SVGAImageView flashAnim;

    /**
     * This is the framework android.widget.GridLayout; the layout element with this ID must be
     * that class or a subclass, or the lookup assignment throws ClassCastException.
     */
    @NonNull
    public final GridLayout graduateAndTaskResult;

    @NonNull
    public final ConstraintLayout graduateContent;

    @NonNull
    public final TextView graduateResult;

    @NonNull
    public final TextView graduateResultNote;

    @NonNull
    public final TextView graduateReward;

    @NonNull
    public final ConstraintLayout graduateScore;

    @NonNull
    public final TextView graduateScoreResult;

    @NonNull
    public final TextView graduateScoreReward;

    @NonNull
    public final TextView graduateTaskCount;

    @NonNull
    public final TextView graduateTaskReward;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView scoreDelta;

    @NonNull
    public final TextView scoreUnit;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewScoreLabel;

    public CampGraduateDialogBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull SVGAImageView bgAnim, @NonNull ImageView box,
                                      @NonNull Space boxAnchor, @NonNull View contentBg,
                                      @NonNull SVGAImageView flashAnim,
                                      @NonNull GridLayout graduateAndTaskResult,
                                      @NonNull ConstraintLayout graduateContent,
                                      @NonNull TextView graduateResult,
                                      @NonNull TextView graduateResultNote,
                                      @NonNull TextView graduateReward,
                                      @NonNull ConstraintLayout graduateScore,
                                      @NonNull TextView graduateScoreResult,
                                      @NonNull TextView graduateScoreReward,
                                      @NonNull TextView graduateTaskCount,
                                      @NonNull TextView graduateTaskReward,
                                      @NonNull TextView message, @NonNull TextView score,
                                      @NonNull TextView scoreDelta, @NonNull TextView scoreUnit,
                                      @NonNull ImageView share, @NonNull TextView title,
                                      @NonNull TextView viewScoreLabel) {
        this.rootView = rootView;
        this.bgAnim = bgAnim;
        this.box = box;
        this.boxAnchor = boxAnchor;
        this.contentBg = contentBg;
        this.flashAnim = flashAnim;
        this.graduateAndTaskResult = graduateAndTaskResult;
        this.graduateContent = graduateContent;
        this.graduateResult = graduateResult;
        this.graduateResultNote = graduateResultNote;
        this.graduateReward = graduateReward;
        this.graduateScore = graduateScore;
        this.graduateScoreResult = graduateScoreResult;
        this.graduateScoreReward = graduateScoreReward;
        this.graduateTaskCount = graduateTaskCount;
        this.graduateTaskReward = graduateTaskReward;
        this.message = message;
        this.score = score;
        this.scoreDelta = scoreDelta;
        this.scoreUnit = scoreUnit;
        this.share = share;
        this.title = title;
        this.viewScoreLabel = viewScoreLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampGraduateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampGraduateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means the result is
        // always the layout root, never parent. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.camp_graduate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampGraduateDialogBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so when a break leaves the block it identifies the view
        // that was not found.
        int id;
        // The lookup order matches the constructor's parameter order, which is alphabetical by
        // field name; if both score and share are missing, only score is reported.
        missingId: {
            id = R.id.bg_anim;
            SVGAImageView bgAnim = rootView.findViewById(id);
            if (bgAnim == null) {
                break missingId;
            }

            id = R.id.box;
            ImageView box = rootView.findViewById(id);
            if (box == null) {
                break missingId;
            }

            id = R.id.box_anchor;
            // A missing Space fails the bind just like a visible view, even though it shows
            // nothing.
            Space boxAnchor = rootView.findViewById(id);
            if (boxAnchor == null) {
                break missingId;
            }

            id = R.id.content_bg;
            // Only the presence of the ID is checked here; because the type is View, the class of
            // the view is never checked.
            View contentBg = rootView.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.flash_anim;
            SVGAImageView flashAnim = rootView.findViewById(id);
            if (flashAnim == null) {
                break missingId;
            }

            id = R.id.graduate_and_task_result;
            GridLayout graduateAndTaskResult = rootView.findViewById(id);
            if (graduateAndTaskResult == null) {
                break missingId;
            }

            id = R.id.graduate_content;
            ConstraintLayout graduateContent = rootView.findViewById(id);
            if (graduateContent == null) {
                break missingId;
            }

            id = R.id.graduate_result;
            TextView graduateResult = rootView.findViewById(id);
            if (graduateResult == null) {
                break missingId;
            }

            id = R.id.graduate_result_note;
            TextView graduateResultNote = rootView.findViewById(id);
            if (graduateResultNote == null) {
                break missingId;
            }

            id = R.id.graduate_reward;
            TextView graduateReward = rootView.findViewById(id);
            if (graduateReward == null) {
                break missingId;
            }

            id = R.id.graduate_score;
            // A nested container; the TextViews inside it are still found through rootView,
            // because findViewById searches the whole tree.
            ConstraintLayout graduateScore = rootView.findViewById(id);
            if (graduateScore == null) {
                break missingId;
            }

            id = R.id.graduate_score_result;
            TextView graduateScoreResult = rootView.findViewById(id);
            if (graduateScoreResult == null) {
                break missingId;
            }

            id = R.id.graduate_score_reward;
            TextView graduateScoreReward = rootView.findViewById(id);
            if (graduateScoreReward == null) {
                break missingId;
            }

            id = R.id.graduate_task_count;
            TextView graduateTaskCount = rootView.findViewById(id);
            if (graduateTaskCount == null) {
                break missingId;
            }

            id = R.id.graduate_task_reward;
            TextView graduateTaskReward = rootView.findViewById(id);
            if (graduateTaskReward == null) {
                break missingId;
            }

            id = R.id.message;
            // The lookup succeeds as long as some view in the tree has this ID, wherever it sits
            // in the nesting.
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.score_delta;
            TextView scoreDelta = rootView.findViewById(id);
            if (scoreDelta == null) {
                break missingId;
            }

            id = R.id.score_unit;
            TextView scoreUnit = rootView.findViewById(id);
            if (scoreUnit == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Unlike the snake_case IDs above, this ID is camelCase, so a missing-view message for
            // it ends in viewScoreLabel.
            id = R.id.viewScoreLabel;
            TextView viewScoreLabel = rootView.findViewById(id);
            if (viewScoreLabel == null) {
                break missingId;
            }

            // The root is cast only here, after all twenty-two lookups succeed, so a root that is
            // not a ConstraintLayout shows up as ClassCastException only when every view exists.
            return new CampGraduateDialogBinding((ConstraintLayout) rootView, bgAnim, box,
                    boxAnchor, contentBg, flashAnim, graduateAndTaskResult, graduateContent,
                    graduateResult, graduateResultNote, graduateReward, graduateScore,
                    graduateScoreResult, graduateScoreReward, graduateTaskCount, graduateTaskReward,
                    message, score, scoreDelta, scoreUnit, share, title, viewScoreLabel);
        }
        // The message carries the full resource name, not the raw integer, so the missing view can
        // be identified without decoding the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
