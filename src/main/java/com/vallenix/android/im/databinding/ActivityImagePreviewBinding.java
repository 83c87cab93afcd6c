/*
 * Gives typed access to the views of the image preview layout. inflate loads the layout and passes
 * its root to bind. bind finds the bottom bar, send button, title bar, oriImageCheckbox,
 * oriImageSizeView and touch image view by id and keeps them with the root ConstraintLayout. The
 * lookups run in a fixed order and stop at the first id that is not found, and that id's resource
 * name goes into the thrown NullPointerException.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TitleBar imagePreviewTitle;

  @NonNull
  public final CheckBox oriImageCheckbox;

  @NonNull
  public final TextView oriImageSizeView;

  @NonNull
  public final TouchImageView touchImageView;

  public ActivityImagePreviewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView btnSend,
      @NonNull TitleBar imagePreviewTitle, @NonNull CheckBox oriImageCheckbox,
      @NonNull TextView oriImageSizeView, @NonNull TouchImageView touchImageView) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.btnSend = btnSend;
    this.imagePreviewTitle = imagePreviewTitle;
    this.oriImageCheckbox = oriImageCheckbox;
    this.oriImageSizeView = oriImageSizeView;
    this.touchImageView = touchImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToParent false, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If bottom_bar and btn_send are both absent,
      // only bottom_bar appears in the message, because the block is left at the first null.
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imagePreviewTitle;
      TitleBar imagePreviewTitle = rootView.findViewById(id);
      if (imagePreviewTitle == null) {
        break missingId;
      }

      id = R.id.ori_image_checkbox;
      CheckBox oriImageCheckbox = rootView.findViewById(id);
      if (oriImageCheckbox == null) {
        break missingId;
      }

      id = R.id.ori_image_size_view;
      TextView oriImageSizeView = rootView.findViewById(id);
      if (oriImageSizeView == null) {
        break missingId;
      }

      id = R.id.touch_image_view;
      TouchImageView touchImageView = rootView.findViewById(id);
      if (touchImageView == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, bottomBar, btnSend,
          imagePreviewTitle, oriImageCheckbox, oriImageSizeView, touchImageView);
    }
    // id still holds the value that failed, and getResourceName turns it back into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
