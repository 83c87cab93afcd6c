/*
 * Binds the smartpen_chapter_level2 layout, exposing its arrow image and title text beside the
 * ConstraintLayout root. inflate builds the tree without attaching it, optionally adds it to the
 * parent, and then hands it to bind. bind resolves the two ids in order and returns a binding when
 * both exist; otherwise it throws, naming the first one missing.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.smartpen.book.R;
import androidx.viewbinding.ViewBinding;

public final class SmartpenChapterLevel2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView level2Arrow;

  @NonNull
  public final TextView level2Title;

  public SmartpenChapterLevel2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView level2Arrow, @NonNull TextView level2Title) {
    this.rootLayout = rootLayout;
    this.level2Arrow = level2Arrow;
    this.level2Title = level2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmartpenChapterLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenChapterLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.smartpen_chapter_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenChapterLevel2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If level2_arrow is missing, level2_title is never looked up and the message names
    // level2_arrow.
    missingId: {
      id = R.id.level2_arrow;
      ImageView level2Arrow = rootView.findViewById(id);
      if (level2Arrow == null) {
        break missingId;
      }

      id = R.id.level2_title;
      TextView level2Title = rootView.findViewById(id);
      if (level2Title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SmartpenChapterLevel2Binding((ConstraintLayout) rootView, level2Arrow, level2Title
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
