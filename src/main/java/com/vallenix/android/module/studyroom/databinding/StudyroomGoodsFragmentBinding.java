/*
 * Wraps the inflated studyroom_goods_fragment layout, holding its page pager, tab strip and title.
 * inflate passes the new root to bind. bind finds the pager, then the tabs, then the title. It
 * throws naming the first id it cannot find. The field names differ from the ids: viewPager is
 * found under purchase_pager and tabLayout under purchase_tab.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.module.studyroom.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class StudyroomGoodsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the purchase_pager id, not an id named after this field.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Material TabLayout found under the purchase_tab id; this binding keeps it separate from the
   * pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  public StudyroomGoodsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.studyroom_goods_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomGoodsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The pager is checked first, so if it and the tabs are both missing the message names
      // purchase_pager.
      id = R.id.purchase_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.purchase_tab;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise this cast throws.
      return new StudyroomGoodsFragmentBinding((ConstraintLayout) rootView, viewPager, tabLayout,
          title);
    }
    // The resource name of the failing lookup becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
