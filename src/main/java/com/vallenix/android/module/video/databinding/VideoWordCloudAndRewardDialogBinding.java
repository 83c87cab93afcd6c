/*
 * Binds an inflated dialog layout, exposing the root and fourteen views found by id as non-null
 * final fields, including two RoundCornerButtons, an SVGView, a nested ConstraintLayout and a
 * ConstraintLayout Group. inflate creates the tree and passes it to bind, which resolves each id
 * in a fixed order and throws naming the first one missing, so a binding exists only when the
 * layout holds all fourteen. bind also works on a tree inflated elsewhere.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.graphics.svg.SVGView;
import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoWordCloudAndRewardDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView award;

    /**
     * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
     * references; it draws nothing itself but bind still requires it.
     */
    @NonNull
    public final Group awardGroup;

    @NonNull
    public final ImageView awardIcon;

    @NonNull
    public final TextView awardInfo;

    @NonNull
    public final TextView awardTitle;

    /**
     * Plain View type, so any view class under bg satisfies the lookup.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView keyWordCloud;

    @NonNull
    public final TextView rank;

    @NonNull
    public final RoundCornerButton rankLead;

    @NonNull
    public final TextView score;

    @NonNull
    public final RoundCornerButton scoreLead;

    /**
     * Found by id rather than by casting the root like rootView.
     */
    @NonNull
    public final ConstraintLayout svgContainer;

    @NonNull
    public final SVGView svgView;

    /**
     * Stores fifteen arguments unchecked; bind is what ensures each is non-null.
     */
    public VideoWordCloudAndRewardDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView award, @NonNull Group awardGroup, @NonNull ImageView awardIcon,
            @NonNull TextView awardInfo, @NonNull TextView awardTitle, @NonNull View bg,
            @NonNull ImageView close, @NonNull TextView keyWordCloud, @NonNull TextView rank,
            @NonNull RoundCornerButton rankLead, @NonNull TextView score,
            @NonNull RoundCornerButton scoreLead, @NonNull ConstraintLayout svgContainer,
            @NonNull SVGView svgView) {
        this.rootView = rootView;
        this.award = award;
        this.awardGroup = awardGroup;
        this.awardIcon = awardIcon;
        this.awardInfo = awardInfo;
        this.awardTitle = awardTitle;
        this.bg = bg;
        this.close = close;
        this.keyWordCloud = keyWordCloud;
        this.rank = rank;
        this.rankLead = rankLead;
        this.score = score;
        this.scoreLead = scoreLead;
        this.svgContainer = svgContainer;
        this.svgView = svgView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoWordCloudAndRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWordCloudAndRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent still supplies layout
        // params, and attaching happens in the addView below, which throws if parent is null.
        View root = inflater.inflate(R.layout.video_word_cloud_and_reward_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWordCloudAndRewardDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Fourteen lookups run in this order and the first null stops them: if close and svg_view
        // are both absent, only close is named in the message.
        missingId: {
            id = R.id.award;
            TextView award = rootView.findViewById(id);
            if (award == null) {
                break missingId;
            }

            id = R.id.award_group;
            Group awardGroup = rootView.findViewById(id);
            if (awardGroup == null) {
                break missingId;
            }

            id = R.id.award_icon;
            ImageView awardIcon = rootView.findViewById(id);
            if (awardIcon == null) {
                break missingId;
            }

            id = R.id.award_info;
            TextView awardInfo = rootView.findViewById(id);
            if (awardInfo == null) {
                break missingId;
            }

            id = R.id.award_title;
            TextView awardTitle = rootView.findViewById(id);
            if (awardTitle == null) {
                break missingId;
            }

            id = R.id.bg;
            View bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.key_word_cloud;
            TextView keyWordCloud = rootView.findViewById(id);
            if (keyWordCloud == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.rank_lead;
            // RoundCornerButton comes from the ui package; the assignment checks the type, so a
            // different view class under rank_lead throws ClassCastException here.
            RoundCornerButton rankLead = rootView.findViewById(id);
            if (rankLead == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.score_lead;
            RoundCornerButton scoreLead = rootView.findViewById(id);
            if (scoreLead == null) {
                break missingId;
            }

            id = R.id.svg_container;
            ConstraintLayout svgContainer = rootView.findViewById(id);
            if (svgContainer == null) {
                break missingId;
            }

            id = R.id.svg_view;
            // Last lookup, so svg_view is only checked once all thirteen before it were found.
            SVGView svgView = rootView.findViewById(id);
            if (svgView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout, even with all fourteen children found.
            return new VideoWordCloudAndRewardDialogBinding((ConstraintLayout) rootView, award,
                    awardGroup, awardIcon, awardInfo, awardTitle, bg, close, keyWordCloud, rank,
                    rankLead, score, scoreLead, svgContainer, svgView);
        }
        // Reached only by break, with id naming the failed lookup; getResourceName gives
        // package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
