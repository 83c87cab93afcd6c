/*
 * Gives typed access to the views of the smartpen_book_preview_item layout: an image inside a
 * CardView wrapper, a position label, and two background views. Both inflate overloads create the
 * tree and pass it to bind. bind resolves the five children by ID in a fixed order and builds the
 * instance only if all are found. Otherwise it throws an exception that names the first missing
 * ID.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.smartpen.book.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and non-null once built through bind, so callers can use the views without
 * null checks.
 */
public final class SmartpenBookPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bookCoverBg;

  @NonNull
  public final View bookShadowBottom;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final CardView previewImageWrapper;

  @NonNull
  public final TextView previewPosition;

  public SmartpenBookPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bookCoverBg, @NonNull View bookShadowBottom, @NonNull ImageView previewImage,
      @NonNull CardView previewImageWrapper, @NonNull TextView previewPosition) {
    this.rootView = rootView;
    this.bookCoverBg = bookCoverBg;
    this.bookShadowBottom = bookShadowBottom;
    this.previewImage = previewImage;
    this.previewImageWrapper = previewImageWrapper;
    this.previewPosition = previewPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenBookPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenBookPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; attaching is done by
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.smartpen_book_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked before the root cast, so a root that is not a ConstraintLayout fails with
   * ClassCastException only after all five children are found.
   */
  @NonNull
  public static SmartpenBookPreviewItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup so a break leaves the failing ID; if preview_image is
    // absent, id equals R.id.preview_image.
    missingId: {
      id = R.id.book_cover_bg;
      View bookCoverBg = rootView.findViewById(id);
      if (bookCoverBg == null) {
        break missingId;
      }

      id = R.id.book_shadow_bottom;
      View bookShadowBottom = rootView.findViewById(id);
      if (bookShadowBottom == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_image_wrapper;
      CardView previewImageWrapper = rootView.findViewById(id);
      if (previewImageWrapper == null) {
        break missingId;
      }

      id = R.id.preview_position;
      TextView previewPosition = rootView.findViewById(id);
      if (previewPosition == null) {
        break missingId;
      }

      return new SmartpenBookPreviewItemBinding((ConstraintLayout) rootView, bookCoverBg,
          bookShadowBottom, previewImage, previewImageWrapper, previewPosition);
    }
    // getResourceName converts the ID to its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
