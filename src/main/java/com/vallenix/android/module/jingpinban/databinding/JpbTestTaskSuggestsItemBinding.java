/*
 * Binds R.layout.jpb_test_task_suggests_item, whose ConstraintLayout root holds a custom view
 * pager and a page indicator. inflate builds the tree and passes it to bind. bind requires both
 * ids and then stores the two views, with the root, in final fields. Pairing the pager with the
 * indicator is left to the code that holds the binding.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;

import androidx.viewbinding.ViewBinding;

public final class JpbTestTaskSuggestsItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ViewPagerIndicator indicator;

  @NonNull public final WrapContentViewPager viewPager;

  public JpbTestTaskSuggestsItemBinding(@NonNull ConstraintLayout root,
      @NonNull ViewPagerIndicator indicator, @NonNull WrapContentViewPager viewPager) {
    this.root = root;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbTestTaskSuggestsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbTestTaskSuggestsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_test_task_suggests_item, parent, false);
    // Attaching is done here rather than by the inflater so that bind receives the layout root. A
    // null parent with true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbTestTaskSuggestsItemBinding bind(@NonNull View rootView) {
    int id;
    // indicator is searched before view_pager. If both are absent, the break happens at indicator
    // and the message names only that one.
    missingId: {
      id = R.id.indicator;
      ViewPagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapContentViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new JpbTestTaskSuggestsItemBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
    // getResourceName maps the leftover numeric id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
