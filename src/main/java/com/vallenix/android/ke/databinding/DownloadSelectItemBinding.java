/*
 * Binds one row of the download selection list: a checkbox, an episode container, and size,
 * subtitle and title texts under a LinearLayout root. inflate creates the row, optionally adds it
 * to the parent, and passes it to bind. bind finds the five children in a fixed order and throws
 * on the first one missing. A returned binding therefore always has every field set.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class DownloadSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout episodeContainer;

  @NonNull
  public final TextView episodeSize;

  @NonNull
  public final TextView episodeSubtitle;

  @NonNull
  public final TextView episodeTitle;

  public DownloadSelectItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout episodeContainer, @NonNull TextView episodeSize,
      @NonNull TextView episodeSubtitle, @NonNull TextView episodeTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.episodeContainer = episodeContainer;
    this.episodeSize = episodeSize;
    this.episodeSubtitle = episodeSubtitle;
    this.episodeTitle = episodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create the row's layout params. A null parent is
    // accepted by the one-argument inflate, which passes null and false.
    View root = inflater.inflate(R.layout.download_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error message. If episode_size and episode_title are both missing,
      // the block exits at episode_size and the title is never searched.
      id = R.id.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.episode_container;
      // The result is assigned to ConstraintLayout. A view of another class under
      // episode_container throws ClassCastException rather than the missing-view error.
      ConstraintLayout episodeContainer = rootView.findViewById(id);
      if (episodeContainer == null) {
        break missingId;
      }

      id = R.id.episode_size;
      TextView episodeSize = rootView.findViewById(id);
      if (episodeSize == null) {
        break missingId;
      }

      id = R.id.episode_subtitle;
      TextView episodeSubtitle = rootView.findViewById(id);
      if (episodeSubtitle == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = rootView.findViewById(id);
      if (episodeTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A row whose root is not a LinearLayout
      // fails here and not in the lookups.
      return new DownloadSelectItemBinding((LinearLayout) rootView, checkBox, episodeContainer,
          episodeSize, episodeSubtitle, episodeTitle);
    }
    // id holds whichever lookup broke out of the block. That id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
