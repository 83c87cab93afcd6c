/*
 * Wraps a layout whose root is itself a SubsamplingScaleImageView, so there are no child lookups
 * and the root is the only field; inflate creates the tree and hands it to bind.
 */
package com.vallenix.android.smartpen.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.smartpen.book.R;

import androidx.viewbinding.ViewBinding;

public final class SmartpenBookPageItemBinding implements ViewBinding {
  @NonNull
  public final SubsamplingScaleImageView rootView;

  public SmartpenBookPageItemBinding(@NonNull SubsamplingScaleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SubsamplingScaleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenBookPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenBookPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the image view itself; a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.smartpen_book_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenBookPageItemBinding bind(@NonNull View rootView) {
    // A null root fails here with NullPointerException and the message rootView; a non-null root
    // of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SmartpenBookPageItemBinding((SubsamplingScaleImageView) rootView);
  }
}
