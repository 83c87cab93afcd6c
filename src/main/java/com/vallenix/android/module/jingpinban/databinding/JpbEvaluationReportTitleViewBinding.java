/*
 * Binds the jpb_evaluation_report_title_view layout, whose root is a LinearLayout, to final
 * fields. inflate builds the layout and passes its root to bind. bind requires item_subtitle and
 * item_title and throws naming the first one that is missing. container is not looked up by id; it
 * is the root view itself.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportTitleViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  /**
   * Refers to the same object as rootView, so views added here go directly into the root
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  public JpbEvaluationReportTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbEvaluationReportTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbEvaluationReportTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout root rather than the parent. When
    // attaching, the parent must be non-null.
    View root = inflater.inflate(R.layout.jpb_evaluation_report_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbEvaluationReportTitleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_subtitle;
      TextView itemSubtitle = rootView.findViewById(id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // container needs no lookup and cannot be missing. This cast throws a ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Passes the same LinearLayout twice, once as rootView and once as container.
      return new JpbEvaluationReportTitleViewBinding((LinearLayout) rootView, itemSubtitle,
          itemTitle, container);
    }
    // id holds the first missing id, for example R.id.item_title when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
