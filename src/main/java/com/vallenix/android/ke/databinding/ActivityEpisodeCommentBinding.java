/*
 * Binds the episode-comment screen, which has a text input, a comment counter, a star container
 * holding the project's own RatingBar, teacher avatar and name, episode time and title, and a
 * TitleBar. inflate builds the tree and passes it to bind, which checks nine children in sequence.
 * If any child is missing, no instance is built and the exception names only the first missing id
 * in that sequence. The root is cast to LinearLayout only after every child has been found.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityEpisodeCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final TextView commentNumber;

    @NonNull
    public final RelativeLayout containerStar;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView episodeTime;

    @NonNull
    public final TextView episodeTitle;

    /**
     * This is com.vallenix.android.ui.RatingBar, not android.widget.RatingBar. The layout's
     * score_bar must be that class, or the cast in bind fails.
     */
    @NonNull
    public final RatingBar scoreBar;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The parameter order here must match the argument order in bind. Several parameters share the
     * TextView type, so a swap would still compile but bind the wrong views.
     */
    public ActivityEpisodeCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText commentInput, @NonNull TextView commentNumber, @NonNull RelativeLayout containerStar, @NonNull SelectableRoundedImageView teacherAvatar, @NonNull TextView teacherName, @NonNull TextView episodeTime, @NonNull TextView episodeTitle, @NonNull RatingBar scoreBar, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.commentNumber = commentNumber;
        this.containerStar = containerStar;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.episodeTime = episodeTime;
        this.episodeTitle = episodeTitle;
        this.scoreBar = scoreBar;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEpisodeCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityEpisodeCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup without attaching gives the root correct layout parameters.
        // attachToParent true then calls addView on viewGroup, so it must not be null in that
        // case.
        View root = layoutInflater.inflate(R.layout.activity_episode_comment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEpisodeCommentBinding bind(@NonNull View view) {
        // The lookups run in a fixed order, and i is updated before each one. When several views
        // are missing, only the earliest in this order is reported.
        int i = R.id.comment_input;
        EditText editText = (EditText) view.findViewById(i);
        if (editText != null) {
            i = R.id.comment_number;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.container_star;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                if (relativeLayout != null) {
                    // The avatar and name come from ids prefixed episode_teacher_ and are stored
                    // in the fields teacherAvatar and teacherName.
                    i = R.id.episode_teacher_avatar;
                    // The view found must be a SelectableRoundedImageView. Another type under this
                    // id makes the cast throw ClassCastException rather than the missing-view
                    // exception.
                    SelectableRoundedImageView selectableRoundedImageView = (SelectableRoundedImageView) view.findViewById(i);
                    if (selectableRoundedImageView != null) {
                        i = R.id.episode_teacher_name;
                        TextView teacherName = (TextView) view.findViewById(i);
                        if (teacherName != null) {
                            i = R.id.episode_time;
                            TextView episodeTime = (TextView) view.findViewById(i);
                            if (episodeTime != null) {
                                i = R.id.episode_title;
                                TextView episodeTitle = (TextView) view.findViewById(i);
                                if (episodeTitle != null) {
                                    i = R.id.score_bar;
                                    RatingBar ratingBar = (RatingBar) view.findViewById(i);
                                    if (ratingBar != null) {
                                        i = R.id.title_bar;
                                        TitleBar titleBar = (TitleBar) view.findViewById(i);
                                        if (titleBar != null) {
                                            // The root is cast here, after all nine lookups
                                            // succeed. A non-LinearLayout root is therefore
                                            // detected only when every child is present.
                                            return new ActivityEpisodeCommentBinding((LinearLayout) view, editText, textView, relativeLayout, selectableRoundedImageView, teacherName, episodeTime, episodeTitle, ratingBar, titleBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first seven views are found but score_bar is not, i equals
        // R.id.score_bar and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
