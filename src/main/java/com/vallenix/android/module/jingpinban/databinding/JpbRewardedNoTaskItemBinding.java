/*
 * Binds the item shown when there are no rewarded tasks, a ConstraintLayout with a description
 * text and an image. inflate creates the layout and delegates to bind, which finds desc and then
 * image inside the root. If either is absent, bind throws an exception that names the missing
 * resource; otherwise both views are kept in final fields next to the root.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbRewardedNoTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  public JpbRewardedNoTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbRewardedNoTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbRewardedNoTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params without attaching; the explicit addView
    // below attaches the root and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jpb_rewarded_no_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbRewardedNoTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: a break skips the constructor call, and id still
    // holds the resource that was being searched for.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new JpbRewardedNoTaskItemBinding((ConstraintLayout) rootView, desc, image);
    }
    // desc is searched first, so if both views are absent only desc is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
