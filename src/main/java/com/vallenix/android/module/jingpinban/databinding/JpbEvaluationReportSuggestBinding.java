/*
 * Binds the two required children of the jpb_evaluation_report_suggest layout, a RecyclerView and
 * a WrapContentViewPager, to final fields. inflate creates the layout and passes its root to bind,
 * which looks up page_dot_list and then suggest_pager and throws on the first one that is missing.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;

import androidx.viewbinding.ViewBinding;

public final class JpbEvaluationReportSuggestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pageDotList;

  @NonNull
  public final WrapContentViewPager suggestPager;

  public JpbEvaluationReportSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pageDotList, @NonNull WrapContentViewPager suggestPager) {
    this.rootView = rootView;
    this.pageDotList = pageDotList;
    this.suggestPager = suggestPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbEvaluationReportSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbEvaluationReportSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, not the parent. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.jpb_evaluation_report_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbEvaluationReportSuggestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.page_dot_list;
      RecyclerView pageDotList = rootView.findViewById(id);
      if (pageDotList == null) {
        break missingId;
      }

      id = R.id.suggest_pager;
      // findViewById is generic, so a view at suggest_pager that is not a WrapContentViewPager
      // causes a ClassCastException here instead of null.
      WrapContentViewPager suggestPager = rootView.findViewById(id);
      if (suggestPager == null) {
        break missingId;
      }

      // Both children were found. The root must be a ConstraintLayout for this cast.
      return new JpbEvaluationReportSuggestBinding((ConstraintLayout) rootView, pageDotList,
          suggestPager);
    }
    // id still holds the first missing id, for example R.id.page_dot_list when that list is
    // absent, even though suggest_pager was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
