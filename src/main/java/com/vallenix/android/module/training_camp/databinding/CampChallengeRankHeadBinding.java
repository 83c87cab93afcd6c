/*
 * Binds the ranking header layout, exposing its ConstraintLayout root and eleven children: three
 * images, six text views, a plain View background and a constraint Flow helper. The inflate
 * overloads inflate the header layout and pass it to bind, and bind may also be called on an
 * existing view. bind looks up all eleven ids in field order and constructs the binding only once
 * every one is found, so each field is non-null for the binding's lifetime.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampChallengeRankHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView campChallengeRankFlag;

    @NonNull
    public final ImageView challengeImage;

    /**
     * Typed as plain View, so a widget of any class with this id satisfies bind.
     */
    @NonNull
    public final View challengeInfoBg;

    @NonNull
    public final TextView challengeName;

    @NonNull
    public final TextView challengeTime;

    @NonNull
    public final TextView questionCount;

    @NonNull
    public final TextView rank;

    @NonNull
    public final ImageView rankDecor;

    /**
     * Flow is a ConstraintLayout helper view that lays out the widgets it references rather than
     * showing content of its own.
     */
    @NonNull
    public final Flow tabTitle;

    @NonNull
    public final TextView timeUsage;

    @NonNull
    public final TextView user;

    public CampChallengeRankHeadBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView campChallengeRankFlag, @NonNull ImageView challengeImage,
                                        @NonNull View challengeInfoBg, @NonNull TextView challengeName,
                                        @NonNull TextView challengeTime, @NonNull TextView questionCount,
                                        @NonNull TextView rank, @NonNull ImageView rankDecor,
                                        @NonNull Flow tabTitle, @NonNull TextView timeUsage,
                                        @NonNull TextView user) {
        this.rootView = rootView;
        this.campChallengeRankFlag = campChallengeRankFlag;
        this.challengeImage = challengeImage;
        this.challengeInfoBg = challengeInfoBg;
        this.challengeName = challengeName;
        this.challengeTime = challengeTime;
        this.questionCount = questionCount;
        this.rank = rank;
        this.rankDecor = rankDecor;
        this.tabTitle = tabTitle;
        this.timeUsage = timeUsage;
        this.user = user;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengeRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a root with no parent and no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeRankHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false keeps the returned view as this
        // layout's root while giving it layout params that suit the parent.
        View root = inflater.inflate(R.layout.camp_challenge_rank_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengeRankHeadBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id first and breaks on a null result, so the error path always knows
        // which lookup failed without extra bookkeeping.
        missingId: {
            id = R.id.camp_challenge_rank_flag;
            ImageView campChallengeRankFlag = (ImageView) rootView.findViewById(id);
            if (campChallengeRankFlag == null) {
                break missingId;
            }

            id = R.id.challenge_image;
            ImageView challengeImage = (ImageView) rootView.findViewById(id);
            if (challengeImage == null) {
                break missingId;
            }

            id = R.id.challenge_info_bg;
            // No cast is needed here because the field is a plain View.
            View challengeInfoBg = rootView.findViewById(id);
            if (challengeInfoBg == null) {
                break missingId;
            }

            id = R.id.challenge_name;
            TextView challengeName = (TextView) rootView.findViewById(id);
            if (challengeName == null) {
                break missingId;
            }

            id = R.id.challenge_time;
            TextView challengeTime = (TextView) rootView.findViewById(id);
            if (challengeTime == null) {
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

            id = R.id.rank_decor;
            ImageView rankDecor = (ImageView) rootView.findViewById(id);
            if (rankDecor == null) {
                break missingId;
            }

            id = R.id.tab_title;
            // The cast requires the tab_title id to belong to a Flow. Any other class throws
            // ClassCastException instead of the missing-view exception.
            Flow tabTitle = (Flow) rootView.findViewById(id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.time_usage;
            TextView timeUsage = (TextView) rootView.findViewById(id);
            if (timeUsage == null) {
                break missingId;
            }

            id = R.id.user;
            TextView user = (TextView) rootView.findViewById(id);
            if (user == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which is also the order the
            // lookups ran in.
            return new CampChallengeRankHeadBinding((ConstraintLayout) rootView, campChallengeRankFlag, challengeImage,
                    challengeInfoBg, challengeName, challengeTime, questionCount, rank, rankDecor, tabTitle, timeUsage,
                    user);
        }
        // For example, if only user is missing, the first ten checks pass, id holds the user id,
        // and the message ends in id/user.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
