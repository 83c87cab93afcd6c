/*
 * Binds a layout whose root is a single TextView for one comment tag, so there are no children and
 * getRoot returns that TextView. inflate creates it detached and adds it to parent only on
 * request; bind checks for null and casts.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbCommentTagItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public JpbCommentTagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbCommentTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCommentTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_comment_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCommentTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child ids to look up, the cast is the only type check; a root that is not a TextView
    // throws ClassCastException.
    return new JpbCommentTagItemBinding((TextView) rootView);
  }
}
