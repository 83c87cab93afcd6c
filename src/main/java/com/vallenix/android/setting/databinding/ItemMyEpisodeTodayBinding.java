/*
 * Binds one row of the item_my_episode_today layout to fields for its texts, icons, divider lines,
 * material container and play button, so row code can set them directly. inflate creates the row
 * and forwards it to bind. bind looks up ten IDs in a fixed order, stopping at the first one that
 * is missing. It either returns a binding with every field set or throws a NullPointerException
 * naming that first missing ID.
 */
package com.vallenix.android.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.setting.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyEpisodeTodayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final TextView episodeStatus;

  @NonNull
  public final LinearLayout materialContainer;

  @NonNull
  public final View materialDivideLine;

  @NonNull
  public final ImageView materialIcon;

  @NonNull
  public final TextView materialStatus;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView time;

  @NonNull
  public final View timeDivideLine;

  /**
   * Stores each reference as given without any checks. bind is the path that ensures none of them
   * is null.
   */
  public ItemMyEpisodeTodayBinding(@NonNull ConstraintLayout root, @NonNull TextView episodeName,
      @NonNull TextView episodeStatus, @NonNull LinearLayout materialContainer,
      @NonNull View materialDivideLine, @NonNull ImageView materialIcon,
      @NonNull TextView materialStatus, @NonNull ImageView playBtn, @NonNull TextView teacherName,
      @NonNull TextView time, @NonNull View timeDivideLine) {
    this.root = root;
    this.episodeName = episodeName;
    this.episodeStatus = episodeStatus;
    this.materialContainer = materialContainer;
    this.materialDivideLine = materialDivideLine;
    this.materialIcon = materialIcon;
    this.materialStatus = materialStatus;
    this.playBtn = playBtn;
    this.teacherName = teacherName;
    this.time = time;
    this.timeDivideLine = timeDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyEpisodeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEpisodeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent is used only for layout params. The row is added to the
    // parent below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_episode_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEpisodeTodayBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the ID of the first view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order. If several views are missing, only the earliest one in this
      // sequence is reported.
      id = R.id.episode_name;
      TextView episodeName = rootView.findViewById(id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.episode_status;
      TextView episodeStatus = rootView.findViewById(id);
      if (episodeStatus == null) {
        break missingId;
      }

      id = R.id.material_container;
      LinearLayout materialContainer = rootView.findViewById(id);
      if (materialContainer == null) {
        break missingId;
      }

      id = R.id.material_divide_line;
      View materialDivideLine = rootView.findViewById(id);
      if (materialDivideLine == null) {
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

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // findViewById infers TextView from the assignment. A view of another class under this ID
      // throws ClassCastException rather than being treated as missing.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_divide_line;
      View timeDivideLine = rootView.findViewById(id);
      if (timeDivideLine == null) {
        break missingId;
      }

      // All ten views were found. The root is cast to ConstraintLayout, which fails with
      // ClassCastException for any other root type.
      return new ItemMyEpisodeTodayBinding((ConstraintLayout) rootView, episodeName, episodeStatus,
          materialContainer, materialDivideLine, materialIcon, materialStatus, playBtn, teacherName,
          time, timeDivideLine);
    }
    // The full resource name, not the raw integer, goes into the message to make the missing view
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
