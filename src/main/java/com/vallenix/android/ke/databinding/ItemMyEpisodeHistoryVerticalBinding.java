/*
 * Maps the item_my_episode_history_vertical layout onto typed final fields. inflate creates the
 * layout and passes its root to bind. bind looks up fourteen children by id, in a fixed order, and
 * throws at the first one that is not found. Only when all fourteen exist does it cast the root to
 * LinearLayout and call the constructor. The constructor stores the views as given, so the
 * binding's fields stay fixed for its lifetime.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class ItemMyEpisodeHistoryVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout episodeContentContainer;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout labelBar;

  @NonNull
  public final TextView lectureName;

  @NonNull
  public final LinearLayout lectureNameBar;

  @NonNull
  public final LinearLayout materialContainer;

  @NonNull
  public final ImageView materialIcon;

  @NonNull
  public final TextView materialStatus;

  @NonNull
  public final View paddingView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView watchProgress;

  /**
   * No checks happen here; bind is what ensures each argument is a non-null view found under the
   * root.
   */
  public ItemMyEpisodeHistoryVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull LinearLayout episodeContentContainer,
      @NonNull TextView episodeName, @NonNull TextView label, @NonNull LinearLayout labelBar,
      @NonNull TextView lectureName, @NonNull LinearLayout lectureNameBar,
      @NonNull LinearLayout materialContainer, @NonNull ImageView materialIcon,
      @NonNull TextView materialStatus, @NonNull View paddingView, @NonNull TextView tag,
      @NonNull TextView teacherName, @NonNull TextView watchProgress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.episodeContentContainer = episodeContentContainer;
    this.episodeName = episodeName;
    this.label = label;
    this.labelBar = labelBar;
    this.lectureName = lectureName;
    this.lectureNameBar = lectureNameBar;
    this.materialContainer = materialContainer;
    this.materialIcon = materialIcon;
    this.materialStatus = materialStatus;
    this.paddingView = paddingView;
    this.tag = tag;
    this.teacherName = teacherName;
    this.watchProgress = watchProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEpisodeHistoryVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEpisodeHistoryVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; the addView
    // below attaches the root when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_episode_history_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEpisodeHistoryVerticalBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the first missing view.
    int id;
    // Any missing view breaks out of this block to the error below.
    missingId: {
      // Lookups stop at the first miss: with both avatar and watch_progress absent, the error
      // names avatar and the later ids are never checked.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.episode_content_container;
      // The result is cast to LinearLayout, so a view under this id of another type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout episodeContentContainer = rootView.findViewById(id);
      if (episodeContentContainer == null) {
        break missingId;
      }

      id = R.id.episode_name;
      TextView episodeName = rootView.findViewById(id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_bar;
      LinearLayout labelBar = rootView.findViewById(id);
      if (labelBar == null) {
        break missingId;
      }

      id = R.id.lecture_name;
      TextView lectureName = rootView.findViewById(id);
      if (lectureName == null) {
        break missingId;
      }

      id = R.id.lecture_name_bar;
      LinearLayout lectureNameBar = rootView.findViewById(id);
      if (lectureNameBar == null) {
        break missingId;
      }

      id = R.id.material_container;
      LinearLayout materialContainer = rootView.findViewById(id);
      if (materialContainer == null) {
        break missingId;
      }

      id = R.id.material_icon;
      ImageView materialIcon = rootView.findViewById(id);
      if (materialIcon == null) {
        break missingId;
      }

      id = R.id.material_status;
      TextView materialStatus = rootView.findViewById(id);
      if (materialStatus == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.watch_progress;
      TextView watchProgress = rootView.findViewById(id);
      if (watchProgress == null) {
        break missingId;
      }

      // All fourteen lookups succeeded to get here; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemMyEpisodeHistoryVerticalBinding((LinearLayout) rootView, avatar,
          episodeContentContainer, episodeName, label, labelBar, lectureName, lectureNameBar,
          materialContainer, materialIcon, materialStatus, paddingView, tag, teacherName,
          watchProgress);
    }
    // Reached only through a break; the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
