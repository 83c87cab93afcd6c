/*
 * Wraps the studyroom_site_item layout, a ConstraintLayout with a divider, a rounded image, a
 * video icon and two text lines. inflate builds the tree, optionally adds it to a parent, and
 * delegates to bind. bind checks each id in turn and either returns a binding whose fields are all
 * non-null or throws naming the first missing id.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.studyroom.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class StudyroomSiteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  /**
   * Rounded image view from the imported com.joooonho library.
   */
  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the order divideLine, image, subTitle, title, videoIcon, not the field order,
   * so title and subTitle, both TextViews, must be passed in this order.
   */
  public StudyroomSiteItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divideLine,
      @NonNull SelectableRoundedImageView image, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.image = image;
    this.videoIcon = videoIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root itself because attachment is never delegated to the inflater; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.studyroom_site_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomSiteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.image;
      // findViewById is generic, so the cast to SelectableRoundedImageView happens on assignment;
      // a view of another class under this id causes ClassCastException, not the missing-id
      // exception.
      SelectableRoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new StudyroomSiteItemBinding((ConstraintLayout) rootView, divideLine, image,
          subTitle, title, videoIcon);
    }
    // The failed id is turned into its package:id/name form, for example ending in :id/video_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
