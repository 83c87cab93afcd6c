/*
 * Gathers the views of the ke_search_lecture_activity layout under a ConstraintLayout root. These
 * include a search bar with its input, clear and cancel controls, a province selector, a
 * hot-search area with a flow layout, course selection images, a tab shade and a ViewPager.
 * inflate builds the tree and calls bind, which resolves the IDs in sequence and hands the nested
 * course tab view to TabLectureCourseBinding.bind. The first ID that cannot be found stops binding
 * with an exception naming it.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.im.databinding.TabLectureCourseBinding;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.container.HotSearchWordsFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class KeSearchLectureActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSearch;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View clearSearchInput;

  @NonNull
  public final ConstraintLayout hotSearchContainer;

  @NonNull
  public final HotSearchWordsFlowLayout hotSearchFlowLayout;

  @NonNull
  public final TextView hotSearchTitle;

  @NonNull
  public final TextView province;

  @NonNull
  public final LinearLayout provinceContainer;

  @NonNull
  public final View provinceExpandIcon;

  @NonNull
  public final View searchBarBg;

  @NonNull
  public final FrameLayout searchBarLeft;

  @NonNull
  public final View searchBarSearch;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView selectCourseView;

  @NonNull
  public final ImageView selectCourseViewMask;

  @NonNull
  public final View tabShade;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are matched by position. Several share the type View or ImageView, so swapping two
   * of them would compile and silently mix up the fields.
   */
  public KeSearchLectureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelSearch, @NonNull View clearSearchInput,
      @NonNull TabLectureCourseBinding courseTabLayout,
      @NonNull ConstraintLayout hotSearchContainer,
      @NonNull HotSearchWordsFlowLayout hotSearchFlowLayout, @NonNull TextView hotSearchTitle,
      @NonNull TextView province, @NonNull LinearLayout provinceContainer,
      @NonNull View provinceExpandIcon, @NonNull View searchBarBg,
      @NonNull FrameLayout searchBarLeft, @NonNull View searchBarSearch,
      @NonNull EditText searchInput, @NonNull ImageView selectCourseView,
      @NonNull ImageView selectCourseViewMask, @NonNull View tabShade, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.clearSearchInput = clearSearchInput;
    this.hotSearchContainer = hotSearchContainer;
    this.hotSearchFlowLayout = hotSearchFlowLayout;
    this.hotSearchTitle = hotSearchTitle;
    this.province = province;
    this.provinceContainer = provinceContainer;
    this.provinceExpandIcon = provinceExpandIcon;
    this.searchBarBg = searchBarBg;
    this.searchBarLeft = searchBarLeft;
    this.searchBarSearch = searchBarSearch;
    this.searchInput = searchInput;
    this.selectCourseView = selectCourseView;
    this.selectCourseViewMask = selectCourseViewMask;
    this.tabShade = tabShade;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeSearchLectureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeSearchLectureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind always gets the inflated root; a requested
    // attachment is done by addView afterwards.
    View root = inflater.inflate(R.layout.ke_search_lecture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeSearchLectureActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the failing ID there for the
      // message at the end.
      id = R.id.cancel_search;
      TextView cancelSearch = rootView.findViewById(id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.clear_search_input;
      View clearSearchInput = rootView.findViewById(id);
      if (clearSearchInput == null) {
        break missingId;
      }

      id = R.id.course_tab_layout;
      // The course tab area is fetched as a plain View so it can be passed to
      // TabLectureCourseBinding.bind, which works inside that subtree.
      View courseTabLayout = rootView.findViewById(id);
      if (courseTabLayout == null) {
        break missingId;
      }
      // The nested binding runs before the remaining lookups, so it is done even if a later ID
      // turns out to be missing.
      TabLectureCourseBinding binding_courseTabLayout = TabLectureCourseBinding.bind(courseTabLayout);

      id = R.id.hot_search_container;
      // This is a descendant ConstraintLayout found by ID, separate from the root
      // ConstraintLayout.
      ConstraintLayout hotSearchContainer = rootView.findViewById(id);
      if (hotSearchContainer == null) {
        break missingId;
      }

      id = R.id.hot_search_flow_layout;
      // findViewById is generic and casts at the assignment, so a view with this ID that is not a
      // HotSearchWordsFlowLayout throws ClassCastException here.
      HotSearchWordsFlowLayout hotSearchFlowLayout = rootView.findViewById(id);
      if (hotSearchFlowLayout == null) {
        break missingId;
      }

      id = R.id.hot_search_title;
      TextView hotSearchTitle = rootView.findViewById(id);
      if (hotSearchTitle == null) {
        break missingId;
      }

      id = R.id.province;
      TextView province = rootView.findViewById(id);
      if (province == null) {
        break missingId;
      }

      id = R.id.province_container;
      LinearLayout provinceContainer = rootView.findViewById(id);
      if (provinceContainer == null) {
        break missingId;
      }

      id = R.id.province_expand_icon;
      View provinceExpandIcon = rootView.findViewById(id);
      if (provinceExpandIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_bg;
      View searchBarBg = rootView.findViewById(id);
      if (searchBarBg == null) {
        break missingId;
      }

      id = R.id.search_bar_left;
      FrameLayout searchBarLeft = rootView.findViewById(id);
      if (searchBarLeft == null) {
        break missingId;
      }

      id = R.id.search_bar_search;
      View searchBarSearch = rootView.findViewById(id);
      if (searchBarSearch == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.select_course_view;
      ImageView selectCourseView = rootView.findViewById(id);
      if (selectCourseView == null) {
        break missingId;
      }

      id = R.id.select_course_view_mask;
      ImageView selectCourseViewMask = rootView.findViewById(id);
      if (selectCourseViewMask == null) {
        break missingId;
      }

      id = R.id.tab_shade;
      View tabShade = rootView.findViewById(id);
      if (tabShade == null) {
        break missingId;
      }

      // This ID is spelled viewPager in camelCase, unlike the snake_case IDs above, and the layout
      // must use exactly that name.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a ConstraintLayout.
      return new KeSearchLectureActivityBinding((ConstraintLayout) rootView, cancelSearch,
          clearSearchInput, binding_courseTabLayout, hotSearchContainer, hotSearchFlowLayout,
          hotSearchTitle, province, provinceContainer, provinceExpandIcon, searchBarBg, searchBarLeft,
          searchBarSearch, searchInput, selectCourseView, selectCourseViewMask, tabShade, viewPager);
    }
    // For example, if search_input is absent, id holds R.id.search_input at the break and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
