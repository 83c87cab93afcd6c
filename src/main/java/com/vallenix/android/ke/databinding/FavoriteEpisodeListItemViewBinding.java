/*
 * Wraps the views of the favorite_episode_list_item_view layout so callers reach each child
 * through a typed final field instead of looking it up by id. Either inflate overload builds the
 * view tree from that layout and hands its root to bind. bind finds twelve children by id and
 * stops at the first one not found; otherwise it passes them all, with the root, to the
 * constructor. The root must be an OverflowConstraintLayout, and getRoot returns it with that
 * type.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.OverflowConstraintLayout;
import com.vallenix.android.ke.ui.PlayStatusButton;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class FavoriteEpisodeListItemViewBinding implements ViewBinding {
  @NonNull
  public final OverflowConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView materialDownloadStatus;

  @NonNull
  public final PlayStatusButton playStatusButton;

  @NonNull
  public final RatingBar scoreBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Stores each view as given without checking it; bind is the path that confirms every argument
   * was actually found under the root before calling this.
   */
  public FavoriteEpisodeListItemViewBinding(@NonNull OverflowConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView commentCount, @NonNull View divider,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView materialDownloadStatus,
      @NonNull PlayStatusButton playStatusButton, @NonNull RatingBar scoreBar,
      @NonNull TextView scoreText, @NonNull ImageView teacherAvatar, @NonNull TextView teacherName,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.commentCount = commentCount;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.materialDownloadStatus = materialDownloadStatus;
    this.playStatusButton = playStatusButton;
    this.scoreBar = scoreBar;
    this.scoreText = scoreText;
    this.teacherAvatar = teacherAvatar;
    this.teacherName = teacherName;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public OverflowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteEpisodeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteEpisodeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type while leaving attachment to the step below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.favorite_episode_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteEpisodeListItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Any missing view breaks out of this block to the error below.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both divider and title are
      // absent, the error reports divider. findViewById searches the root and all its descendants.
      id = R.id.check_box;
      // The result is cast to the declared type, so a view that exists under this id but is not a
      // CheckBox fails with ClassCastException rather than the missing-view error.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.material_download_status;
      TextView materialDownloadStatus = rootView.findViewById(id);
      if (materialDownloadStatus == null) {
        break missingId;
      }

      id = R.id.play_status_button;
      PlayStatusButton playStatusButton = rootView.findViewById(id);
      if (playStatusButton == null) {
        break missingId;
      }

      id = R.id.score_bar;
      RatingBar scoreBar = rootView.findViewById(id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be an OverflowConstraintLayout; any other root type fails at this
      // cast even when every child was found.
      return new FavoriteEpisodeListItemViewBinding((OverflowConstraintLayout) rootView, checkBox,
          commentCount, divider, itemContainer, materialDownloadStatus, playStatusButton, scoreBar,
          scoreText, teacherAvatar, teacherName, time, title);
    }
    // Reached only through a break; the message carries the full resource name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
