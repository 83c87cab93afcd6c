/*
 * Gives typed access to the eleven child views of the episode comment layout and to its root, so
 * screen code can read fields instead of repeating lookups. Either inflate overload inflates
 * ke_episode_comment_activity and hands the root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each child by ID in a fixed order and builds the binding only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first ID it
 * could not find. The fields are final, so a binding keeps the views it was built with even if the
 * tree changes later.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class KeEpisodeCommentActivityBinding implements ViewBinding {
    /**
     * The root that bind received, cast to ConstraintLayout; a layout whose root is another class
     * fails with ClassCastException in bind, before any binding exists.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView episodeTime;

    @NonNull
    public final TextView episodeTitle;

    @NonNull
    public final TextView improveTips;

    @NonNull
    public final TextView inputLength;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final RatingBar scoreBar;

    @NonNull
    public final FbFlowLayout scoreTags;

    @NonNull
    public final TextView scoreTitle;

    @NonNull
    public final RoundCornerButton submit;

    @NonNull
    public final ImageView teacherAvatar;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores each view as given, with no checks; only bind guarantees the arguments came from one
     * tree and were all found.
     */
    public KeEpisodeCommentActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView episodeTime,
                                           @NonNull TextView episodeTitle, @NonNull TextView improveTips, @NonNull TextView inputLength,
                                           @NonNull EditText inputView, @NonNull RatingBar scoreBar,
                                           @NonNull FbFlowLayout scoreTags, @NonNull TextView scoreTitle,
                                           @NonNull RoundCornerButton submit, @NonNull ImageView teacherAvatar,
                                           @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.episodeTime = episodeTime;
        this.episodeTitle = episodeTitle;
        this.improveTips = improveTips;
        this.inputLength = inputLength;
        this.inputView = inputView;
        this.scoreBar = scoreBar;
        this.scoreTags = scoreTags;
        this.scoreTitle = scoreTitle;
        this.submit = submit;
        this.teacherAvatar = teacherAvatar;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static KeEpisodeCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeEpisodeCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only supplies layout params
        // here, and attaching is done by addView below, so a true flag with a null parent fails at
        // that call.
        View root = inflater.inflate(R.layout.ke_episode_comment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeEpisodeCommentActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after an early break it still holds the ID
        // whose view was missing.
        int id;
        // Every break leaves this labeled block, skips the return and lands on the throw below.
        // Lookups run in the order shown, so if both episode_time and title_bar are absent, the
        // message names episode_time.
        missingId: {
            id = R.id.episode_time;
            // findViewById checks rootView itself and then its descendants; a view found under
            // this ID but of another class fails with ClassCastException rather than counting as
            // missing.
            TextView episodeTime = rootView.findViewById(id);
            if (episodeTime == null) {
                break missingId;
            }

            id = R.id.episode_title;
            TextView episodeTitle = rootView.findViewById(id);
            if (episodeTitle == null) {
                break missingId;
            }

            id = R.id.improve_tips;
            TextView improveTips = rootView.findViewById(id);
            if (improveTips == null) {
                break missingId;
            }

            id = R.id.input_length;
            TextView inputLength = rootView.findViewById(id);
            if (inputLength == null) {
                break missingId;
            }

            id = R.id.input_view;
            EditText inputView = rootView.findViewById(id);
            if (inputView == null) {
                break missingId;
            }

            id = R.id.score_bar;
            RatingBar scoreBar = rootView.findViewById(id);
            if (scoreBar == null) {
                break missingId;
            }

            id = R.id.score_tags;
            FbFlowLayout scoreTags = rootView.findViewById(id);
            if (scoreTags == null) {
                break missingId;
            }

            id = R.id.score_title;
            TextView scoreTitle = rootView.findViewById(id);
            if (scoreTitle == null) {
                break missingId;
            }

            id = R.id.submit;
            RoundCornerButton submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            ImageView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast only here, after all eleven children were found, so a missing child
            // is reported before a wrong root class.
            return new KeEpisodeCommentActivityBinding((ConstraintLayout) rootView, episodeTime,
                    episodeTitle, improveTips, inputLength, inputView, scoreBar, scoreTags,
                    scoreTitle, submit, teacherAvatar, titleBar);
        }
        // getResourceName turns the numeric ID into its package:type/name form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
