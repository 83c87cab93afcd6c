/*
 * Gives typed access to the card layout for adding a correction image: an add-image row and the
 * image view. inflate builds the view tree and hands it to bind, or a caller passes an existing
 * tree to bind directly. bind checks each required child in a fixed order and throws as soon as
 * one is absent, so a returned binding always holds non-null views.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewQaItemAddCorrectionImageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout addImage;

  @NonNull
  public final ImageView correctionImage;

  public InterviewQaItemAddCorrectionImageBinding(@NonNull CardView rootView,
      @NonNull LinearLayout addImage, @NonNull ImageView correctionImage) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.correctionImage = correctionImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaItemAddCorrectionImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaItemAddCorrectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only as the source of layout parameters; attaching happens just
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.interview_qa_item_add_correction_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaItemAddCorrectionImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_image;
      LinearLayout addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.correction_image;
      ImageView correctionImage = rootView.findViewById(id);
      if (correctionImage == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a CardView; any other root type fails here
      // with ClassCastException.
      return new InterviewQaItemAddCorrectionImageBinding((CardView) rootView, addImage,
          correctionImage);
    }
    // id still holds the failed lookup, so if only correction_image is absent, the message names
    // correction_image rather than add_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
