/*
 * Binds the smartpen_question_recognition_view layout, whose root is a FrameLayout, to its
 * RoundCornerShadowLayout background, a mark placeholder ImageView, an SVGAImageView for the mark
 * animation, and a ConstraintLayout recognition container. inflate creates the tree and optionally
 * attaches it. bind then looks up four ids in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class SmartpenQuestionRecognitionViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * bind finds this view under the id bg, not an id matching the field name.
   */
  @NonNull
  public final RoundCornerShadowLayout bgLayout;

  @NonNull
  public final ImageView markPlaceholder;

  @NonNull
  public final SVGAImageView markSvga;

  @NonNull
  public final ConstraintLayout recognitionContainer;

  public SmartpenQuestionRecognitionViewBinding(@NonNull FrameLayout rootLayout,
      @NonNull RoundCornerShadowLayout bgLayout, @NonNull ImageView markPlaceholder,
      @NonNull SVGAImageView markSvga, @NonNull ConstraintLayout recognitionContainer) {
    this.rootLayout = rootLayout;
    this.bgLayout = bgLayout;
    this.markPlaceholder = markPlaceholder;
    this.markSvga = markSvga;
    this.recognitionContainer = recognitionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmartpenQuestionRecognitionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenQuestionRecognitionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; the add happens below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.smartpen_question_recognition_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenQuestionRecognitionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order decides which id is reported: if bg and mark_svga are both absent, the
    // search stops at bg and the message names bg.
    missingId: {
      id = R.id.bg;
      RoundCornerShadowLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.mark_placeholder;
      ImageView markPlaceholder = rootView.findViewById(id);
      if (markPlaceholder == null) {
        break missingId;
      }

      id = R.id.mark_svga;
      SVGAImageView markSvga = rootView.findViewById(id);
      if (markSvga == null) {
        break missingId;
      }

      id = R.id.recognition_container;
      ConstraintLayout recognitionContainer = rootView.findViewById(id);
      if (recognitionContainer == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root must be a FrameLayout; any other root type throws
      // ClassCastException after all four views are found.
      return new SmartpenQuestionRecognitionViewBinding((FrameLayout) rootView, bgLayout,
          markPlaceholder, markSvga, recognitionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
