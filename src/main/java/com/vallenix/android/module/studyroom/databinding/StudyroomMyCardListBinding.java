/*
 * Wraps layout studyroom_my_card_list, whose root view is itself a RecyclerView, so getRoot
 * returns that type and no child lookups exist. inflate builds the tree and bind checks the root
 * for null, casts it and stores it.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomMyCardListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public StudyroomMyCardListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomMyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the RecyclerView root gets no layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomMyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the RecyclerView itself for bind; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.studyroom_my_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomMyCardListBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is changed to anything other than a
    // RecyclerView.
    return new StudyroomMyCardListBinding((RecyclerView) rootView);
  }
}
