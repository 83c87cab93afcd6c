/*
 * Gives typed access to the views of the image view layout, whose root RelativeLayout is exposed
 * twice, as root and as imageContainer. inflate loads the layout and defers to bind. bind looks up
 * the touch image view and the save label by id and throws a NullPointerException naming the first
 * one missing.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView saveImg;

  public ActivityImageViewBinding(@NonNull RelativeLayout root, @NonNull TouchImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull TextView saveImg) {
    this.root = root;
    this.image = image;
    this.imageContainer = imageContainer;
    this.saveImg = saveImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below, and that needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      TouchImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root view itself. So root and imageContainer
      // always point at the same object, and id keeps the previous value.
      RelativeLayout imageContainer = (RelativeLayout) rootView;

      id = R.id.save_img;
      TextView saveImg = rootView.findViewById(id);
      if (saveImg == null) {
        break missingId;
      }

      // The root is cast twice, once for each of the two fields. Either cast throws
      // ClassCastException if the top view is not a RelativeLayout.
      return new ActivityImageViewBinding((RelativeLayout) rootView, image, imageContainer,
          saveImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
