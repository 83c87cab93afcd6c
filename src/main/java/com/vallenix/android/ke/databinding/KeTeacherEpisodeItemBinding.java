/*
 * Binds the ke_teacher_episode_item layout: a ConstraintLayout root with name, time and comment
 * count texts, a RatingBar with its score text, and a divider. inflate loads the layout and hands
 * it to bind, which looks up six children by id. bind also uses the root itself for rootLayout, so
 * rootView and rootLayout are the same object. When creating an item for a list, passing the
 * container as parent with attachToParent false gives the item the container's layout params
 * without adding it.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class KeTeacherEpisodeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final RatingBar episodeScoreBar;

  @NonNull
  public final TextView episodeScoreText;

  @NonNull
  public final TextView episodeTime;

  /**
   * Not looked up by id: bind fills this field with the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View scoreDivider;

  public KeTeacherEpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCount, @NonNull TextView episodeName,
      @NonNull RatingBar episodeScoreBar, @NonNull TextView episodeScoreText,
      @NonNull TextView episodeTime, @NonNull ConstraintLayout rootLayout,
      @NonNull View scoreDivider) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.episodeName = episodeName;
    this.episodeScoreBar = episodeScoreBar;
    this.episodeScoreText = episodeScoreText;
    this.episodeTime = episodeTime;
    this.rootLayout = rootLayout;
    this.scoreDivider = scoreDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeTeacherEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item has no parent-derived layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeTeacherEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; nothing is attached at this step.
    View root = inflater.inflate(R.layout.ke_teacher_episode_item, parent, false);
    // A true value needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeTeacherEpisodeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in the exception below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with comment_count and score_divider both
      // missing, the message names comment_count.
      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.episode_name;
      TextView episodeName = rootView.findViewById(id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.episode_score_bar;
      RatingBar episodeScoreBar = rootView.findViewById(id);
      if (episodeScoreBar == null) {
        break missingId;
      }

      id = R.id.episode_score_text;
      TextView episodeScoreText = rootView.findViewById(id);
      if (episodeScoreText == null) {
        break missingId;
      }

      id = R.id.episode_time;
      TextView episodeTime = rootView.findViewById(id);
      if (episodeTime == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after comment_count through episode_time were all found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.score_divider;
      // Typed as plain View, so any view class with the score_divider id is accepted.
      View scoreDivider = rootView.findViewById(id);
      if (scoreDivider == null) {
        break missingId;
      }

      return new KeTeacherEpisodeItemBinding((ConstraintLayout) rootView, commentCount, episodeName,
          episodeScoreBar, episodeScoreText, episodeTime, rootLayout, scoreDivider);
    }
    // Reached only through a break, with id set to the failing lookup, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
