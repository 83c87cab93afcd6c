/*
 * Binds the comment statistics header, exposing its ConstraintLayout root and seven children found
 * by ID, among them a RatingBar, a plain divider View and a RecyclerView. inflate builds
 * ke_episode_comment_stat_view and passes it to bind, which looks up the seven IDs in order and
 * throws on the first missing one. The root is stored twice, as a and as i, so both fields refer
 * to one object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

/**
 * Fields map to bind's arguments in order: a is the root, b comment_avg_score, c
 * comment_avg_score_bar, d comment_score_number, e divider, f episode_empty_comment_tip, g
 * header_lecture_teacher, h score_stat_list, and i is the root again.
 */
public final class KeEpisodeCommentStatViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;

    @NonNull
    public final TextView b;

    @NonNull
    public final RatingBar c;

    @NonNull
    public final TextView d;

    /**
     * Typed as a plain View, so the divider lookup accepts a view of any class and fails only when
     * the ID is absent.
     */
    @NonNull
    public final View e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final RecyclerView h;

    /**
     * Same object as a, since bind passes the root for both parameters.
     */
    @NonNull
    public final ConstraintLayout i;

    public KeEpisodeCommentStatViewBinding(@NonNull ConstraintLayout a, @NonNull TextView b,
                                           @NonNull RatingBar c, @NonNull TextView d,
                                           @NonNull View e, @NonNull TextView f,
                                           @NonNull TextView g, @NonNull RecyclerView h,
                                           @NonNull ConstraintLayout i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return a;
    }

    @NonNull
    public static KeEpisodeCommentStatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeEpisodeCommentStatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; a true attachToParent adds it by addView, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.ke_episode_comment_stat_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeEpisodeCommentStatViewBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id holding the ID of the failed
        // lookup; comment_avg_score is checked first and score_stat_list last.
        missingId: {
            id = R.id.comment_avg_score;
            TextView commentAvgScore = rootView.findViewById(id);
            if (commentAvgScore == null) {
                break missingId;
            }

            id = R.id.comment_avg_score_bar;
            RatingBar commentAvgScoreBar = rootView.findViewById(id);
            if (commentAvgScoreBar == null) {
                break missingId;
            }

            id = R.id.comment_score_number;
            TextView commentScoreNumber = rootView.findViewById(id);
            if (commentScoreNumber == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.episode_empty_comment_tip;
            TextView episodeEmptyCommentTip = rootView.findViewById(id);
            if (episodeEmptyCommentTip == null) {
                break missingId;
            }

            id = R.id.header_lecture_teacher;
            TextView headerLectureTeacher = rootView.findViewById(id);
            if (headerLectureTeacher == null) {
                break missingId;
            }

            id = R.id.score_stat_list;
            RecyclerView scoreStatList = rootView.findViewById(id);
            if (scoreStatList == null) {
                break missingId;
            }

            // The root is cast once and reused for both root parameters; a root that is not a
            // ConstraintLayout throws ClassCastException here, after all children were found.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            return new KeEpisodeCommentStatViewBinding(rootView2, commentAvgScore,
                    commentAvgScoreBar, commentScoreNumber, divider, episodeEmptyCommentTip,
                    headerLectureTeacher, scoreStatList, rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
