/*
 * Binds the mark-list item layout's root ConstraintLayout and thirteen views found under it into
 * final fields, so callers can reach each view without doing their own lookups. Callers either use
 * an inflate overload, which inflates the layout and hands the root to bind, or call bind on a
 * view they already inflated. bind looks up each view by id in a fixed order and builds the
 * instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find. Once built, the instance holds the same view objects and keeps no
 * other state.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.mark.ui.ExpandableTextView;

import androidx.viewbinding.ViewBinding;

public final class VideoMarkListMarkItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView deleteCancel;

  @NonNull
  public final TextView deleteConfirm;

  @NonNull
  public final ConstraintLayout deleteContainer;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ExpandableTextView mark;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeLineDot;

  @NonNull
  public final ImageView type;

  /**
   * Stores the references as given and checks nothing itself; bind is the path that passes each
   * argument only after its lookup returned non-null.
   */
  public VideoMarkListMarkItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView deleteCancel, @NonNull TextView deleteConfirm,
      @NonNull ConstraintLayout deleteContainer, @NonNull ImageView deleteIcon,
      @NonNull View divider, @NonNull ImageView editIcon, @NonNull ImageView image,
      @NonNull ExpandableTextView mark, @NonNull ImageView playIcon, @NonNull TextView time,
      @NonNull ImageView timeLineDot, @NonNull ImageView type) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteCancel = deleteCancel;
    this.deleteConfirm = deleteConfirm;
    this.deleteContainer = deleteContainer;
    this.deleteIcon = deleteIcon;
    this.divider = divider;
    this.editIcon = editIcon;
    this.image = image;
    this.mark = mark;
    this.playIcon = playIcon;
    this.time = time;
    this.timeLineDot = timeLineDot;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMarkListMarkItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's own
    // layout_width and layout_height attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMarkListMarkItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.video_mark_list_mark_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMarkListMarkItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step records the id before its lookup, so after a break id still holds the failed one;
    // for example, if delete_icon is absent, the four earlier lookups pass and id is left as
    // R.id.delete_icon.
    missingId: {
      id = R.id.card_view;
      // findViewById checks rootView itself and then searches all of its descendants, so these
      // views need not be direct children; if an id occurs twice, whichever match the search
      // reaches first is bound.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete_cancel;
      TextView deleteCancel = rootView.findViewById(id);
      if (deleteCancel == null) {
        break missingId;
      }

      id = R.id.delete_confirm;
      TextView deleteConfirm = rootView.findViewById(id);
      if (deleteConfirm == null) {
        break missingId;
      }

      id = R.id.delete_container;
      ConstraintLayout deleteContainer = rootView.findViewById(id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mark;
      ExpandableTextView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_line_dot;
      ImageView timeLineDot = rootView.findViewById(id);
      if (timeLineDot == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast runs last, so a root
      // that is not a ConstraintLayout fails with a ClassCastException only after every view was
      // found.
      return new VideoMarkListMarkItemViewBinding((ConstraintLayout) rootView, cardView,
          deleteCancel, deleteConfirm, deleteContainer, deleteIcon, divider, editIcon, image, mark,
          playIcon, time, timeLineDot, type);
    }
    // getResourceName returns the package-qualified name, so the delete_icon case above yields a
    // message ending in ":id/delete_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
