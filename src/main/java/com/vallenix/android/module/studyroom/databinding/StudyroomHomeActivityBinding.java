/*
 * Wraps the inflated studyroom_home_activity layout, holding a page pager, four text tabs and the
 * LinearLayout that contains them. inflate passes the new root to bind. bind resolves the pager,
 * then goods, my, seat, service and the tab row, in that order. It throws naming the first id it
 * cannot find. The tab row is a plain LinearLayout even though its field and id say tabLayout, so
 * it offers no tab-selection API of its own.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.module.studyroom.R;

import androidx.viewbinding.ViewBinding;

public final class StudyroomHomeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ViewPager2 found under fragment_pager.
   */
  @NonNull
  public final ViewPager2 fragmentPager;

  @NonNull
  public final TextView goods;

  @NonNull
  public final TextView my;

  @NonNull
  public final TextView seat;

  @NonNull
  public final TextView service;

  /**
   * A LinearLayout, not a Material TabLayout; the four text views are looked up separately by id.
   */
  @NonNull
  public final LinearLayout tabLayout;

  public StudyroomHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 fragmentPager, @NonNull TextView goods, @NonNull TextView my,
      @NonNull TextView seat, @NonNull TextView service, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentPager = fragmentPager;
    this.goods = goods;
    this.my = my;
    this.seat = seat;
    this.service = service;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the activity layout root, not the parent.
    View root = inflater.inflate(R.layout.studyroom_home_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomHomeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The pager is resolved first, so a missing pager is reported before any missing tab text.
      id = R.id.fragment_pager;
      ViewPager2 fragmentPager = rootView.findViewById(id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = R.id.goods;
      TextView goods = rootView.findViewById(id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.my;
      TextView my = rootView.findViewById(id);
      if (my == null) {
        break missingId;
      }

      id = R.id.seat;
      TextView seat = rootView.findViewById(id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Typed as LinearLayout; a view of another type at tab_layout would fail with
      // ClassCastException rather than reach the null check.
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or this cast throws.
      return new StudyroomHomeActivityBinding((ConstraintLayout) rootView, fragmentPager, goods, my,
          seat, service, tabLayout);
    }
    // Turns the failing id back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
