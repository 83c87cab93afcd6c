/*
 * Holds typed references to the views of the lecture overview layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind. Both paths end in bind, which looks up every required child by ID
 * and throws if any is absent, so a returned instance has every field non-null. The fields are
 * final and set once in the constructor, so the binding is a fixed snapshot of that one view tree.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.databinding.TabLectureCourseBinding;
import com.vallenix.android.ke.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityLectureAllBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object as coordinator,
   * because bind casts the root view for both.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewPager courseLectureContainer;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it points to the same object
   * as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView memberLectureBtn;

  @NonNull
  public final ImageView myLectureEntry;

  @NonNull
  public final LinearLayout openCourseContainer;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ConstraintLayout stickyHeader;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final FrameLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives views that bind has already resolved and does no lookups or checks of its own, so a
   * caller constructing it directly must supply non-null views from the same tree.
   */
  public ActivityLectureAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer,
      @NonNull ViewPager courseLectureContainer, @NonNull TabLectureCourseBinding courseTabs,
      @NonNull TextView location, @NonNull ImageView memberLectureBtn,
      @NonNull ImageView myLectureEntry, @NonNull LinearLayout openCourseContainer,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView searchBtn,
      @NonNull ConstraintLayout stickyHeader, @NonNull LinearLayout tabContainer,
      @NonNull FrameLayout tabs, @NonNull TextView title, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.courseLectureContainer = courseLectureContainer;
    this.coordinator = coordinator;
    this.location = location;
    this.memberLectureBtn = memberLectureBtn;
    this.myLectureEntry = myLectureEntry;
    this.openCourseContainer = openCourseContainer;
    this.searchBtn = searchBtn;
    this.stickyHeader = stickyHeader;
    this.tabContainer = tabContainer;
    this.tabs = tabs;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLectureAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type while keeping the view detached. Attaching is done explicitly below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_lecture_all, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLectureAllBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; when a lookup fails the labeled block is exited
    // with this still set, so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, and only a run that
    // reaches the final return inside means all views were found. Lookups run in a fixed order: if
    // appbar_layout is found but content_container is not, id still equals R.id.content_container
    // when control leaves, and the message names that resource.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.course_lecture_container;
      ViewPager courseLectureContainer = rootView.findViewById(id);
      if (courseLectureContainer == null) {
        break missingId;
      }

      // This ID marks an included sub-layout, so it is fetched as a plain View and then bound with
      // its own binding class.
      id = R.id.course_tabs;
      View courseTabs = rootView.findViewById(id);
      if (courseTabs == null) {
        break missingId;
      }
      TabLectureCourseBinding bindingCourseTabs = TabLectureCourseBinding.bind(courseTabs);

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.member_lecture_btn;
      ImageView memberLectureBtn = rootView.findViewById(id);
      if (memberLectureBtn == null) {
        break missingId;
      }

      id = R.id.my_lecture_entry;
      ImageView myLectureEntry = rootView.findViewById(id);
      if (myLectureEntry == null) {
        break missingId;
      }

      id = R.id.open_course_container;
      LinearLayout openCourseContainer = rootView.findViewById(id);
      if (openCourseContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.search_btn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      ConstraintLayout stickyHeader = rootView.findViewById(id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      FrameLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityLectureAllBinding((CoordinatorLayout) rootView, appBarLayout,
          contentContainer, courseLectureContainer, bindingCourseTabs, location, memberLectureBtn,
          myLectureEntry, openCourseContainer, coordinator, searchBtn, stickyHeader, tabContainer,
          tabs, title, titleBar);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
