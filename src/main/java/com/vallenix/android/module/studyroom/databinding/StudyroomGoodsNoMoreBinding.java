/*
 * Wraps the inflated studyroom_goods_no_more layout, which exposes no children: only the
 * LinearLayout root is kept. inflate passes that root to bind. bind rejects null and casts the
 * view.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.studyroom.R;

import androidx.viewbinding.ViewBinding;

public final class StudyroomGoodsNoMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StudyroomGoodsNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomGoodsNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomGoodsNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only if asked.
    View root = inflater.inflate(R.layout.studyroom_goods_no_more, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomGoodsNoMoreBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so a null root is the only failure reported, with
    // "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new StudyroomGoodsNoMoreBinding((LinearLayout) rootView);
  }
}
