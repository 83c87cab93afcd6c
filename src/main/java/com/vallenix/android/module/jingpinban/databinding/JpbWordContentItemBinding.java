/*
 * Binds the jpb_word_content_item layout: a ConstraintLayout root with a section_content UbbView,
 * a section_head_tip ImageView and a section_head_title TextView. Callers get a binding either by
 * inflating through the inflate overloads, which always finish in bind, or by calling bind
 * directly on an existing root. bind verifies all three children before constructing the object.
 */
package com.vallenix.android.module.jingpinban.databinding;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbWordContentItemBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.vallenix.android.ubb.UbbView sectionContent;

  @androidx.annotation.NonNull
  public final android.widget.ImageView sectionHeadTip;

  @androidx.annotation.NonNull
  public final android.widget.TextView sectionHeadTitle;

  public JpbWordContentItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.vallenix.android.ubb.UbbView sectionContent, @androidx.annotation.NonNull android.widget.ImageView sectionHeadTip, @androidx.annotation.NonNull android.widget.TextView sectionHeadTitle) {
    this.rootView = rootView;
    this.sectionContent = sectionContent;
    this.sectionHeadTip = sectionHeadTip;
    this.sectionHeadTitle = sectionHeadTitle;
  }

  @java.lang.Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static JpbWordContentItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static JpbWordContentItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root. Attaching
    // then happens through addView, which needs a non-null parent when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.jpb_word_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static JpbWordContentItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order content, tip, title. That order decides which id is reported when
      // more than one child is absent.
      id = R.id.section_content;
      com.vallenix.android.ubb.UbbView sectionContent = rootView.findViewById(id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_head_tip;
      android.widget.ImageView sectionHeadTip = rootView.findViewById(id);
      if (sectionHeadTip == null) {
        break missingId;
      }

      id = R.id.section_head_title;
      android.widget.TextView sectionHeadTitle = rootView.findViewById(id);
      if (sectionHeadTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The cast then requires the root
      // itself to be a ConstraintLayout.
      return new JpbWordContentItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          sectionContent, sectionHeadTip, sectionHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
