/*
 * Gives typed access to the views of the URL image layout. inflate loads the layout and hands its
 * root to bind. bind finds the image cover, the save label and the touch image view by id and
 * keeps them with the root RelativeLayout. A missing id ends the lookups with a
 * NullPointerException that names it.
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

public final class ActivityUrlImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View imageCover;

  @NonNull
  public final TextView textSave;

  @NonNull
  public final TouchImageView viewTouchImage;

  public ActivityUrlImageBinding(@NonNull RelativeLayout root, @NonNull View imageCover,
      @NonNull TextView textSave, @NonNull TouchImageView viewTouchImage) {
    this.root = root;
    this.imageCover = imageCover;
    this.textSave = textSave;
    this.viewTouchImage = viewTouchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUrlImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens below, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_url_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_cover;
      // imageCover is typed as a plain View, so any view kind carrying this id passes the check.
      // Only its absence breaks out.
      View imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.text_save;
      TextView textSave = rootView.findViewById(id);
      if (textSave == null) {
        break missingId;
      }

      id = R.id.view_touch_image;
      TouchImageView viewTouchImage = rootView.findViewById(id);
      if (viewTouchImage == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityUrlImageBinding((RelativeLayout) rootView, imageCover, textSave,
          viewTouchImage);
    }
    // The id left at the break is turned into its resource name, so the message points at the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
