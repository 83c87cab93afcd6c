/*
 * Gives typed access to the camp_home_activity layout: the ConstraintLayout root plus seventeen
 * child views found by id, including a PathLayout and a FlipPageScrollView. Both inflate overloads
 * end in bind. bind looks the children up in a fixed order and stops at the first one it cannot
 * find, then throws with that view's resource name. contentLayout is not looked up at all. bind
 * sets it to the root, so contentLayout and rootView are the same object, and getRoot returns it.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.pathlayout.FlipPageScrollView;
import com.vallenix.android.ui.pathlayout.PathLayout;

import androidx.viewbinding.ViewBinding;

public final class CampHomeActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView activity;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView backgroundFadeout;

  @NonNull
  public final FrameLayout campSwitcher;

  @NonNull
  public final TextView campSwitcherButton;

  /**
   * Same object as rootView. bind never searches for it, so it can never cause the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView directory;

  @NonNull
  public final ImageView directoryGuide;

  @NonNull
  public final TextView downPullToast;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of every view
   * it references. It is not a container.
   */
  @NonNull
  public final Group hell;

  @NonNull
  public final TextView hellCounter;

  @NonNull
  public final ImageView hellIcon;

  @NonNull
  public final ImageView homeFaq;

  @NonNull
  public final PathLayout levelPath;

  @NonNull
  public final FlipPageScrollView scrollContainer;

  @NonNull
  public final TextView targetToast;

  @NonNull
  public final TextView upPullToast;

  /**
   * The parameters follow the field order. bind passes the root twice, once as rootView and once
   * as contentLayout.
   */
  public CampHomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView activity,
      @NonNull ImageView back, @NonNull ImageView background,
      @NonNull ImageView backgroundFadeout, @NonNull FrameLayout campSwitcher,
      @NonNull TextView campSwitcherButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView directory, @NonNull ImageView directoryGuide,
      @NonNull TextView downPullToast, @NonNull Group hell, @NonNull TextView hellCounter,
      @NonNull ImageView hellIcon, @NonNull ImageView homeFaq, @NonNull PathLayout levelPath,
      @NonNull FlipPageScrollView scrollContainer, @NonNull TextView targetToast,
      @NonNull TextView upPullToast) {
    this.rootView = rootView;
    this.activity = activity;
    this.back = back;
    this.background = background;
    this.backgroundFadeout = backgroundFadeout;
    this.campSwitcher = campSwitcher;
    this.campSwitcherButton = campSwitcherButton;
    this.contentLayout = contentLayout;
    this.directory = directory;
    this.directoryGuide = directoryGuide;
    this.downPullToast = downPullToast;
    this.hell = hell;
    this.hellCounter = hellCounter;
    this.hellIcon = hellIcon;
    this.homeFaq = homeFaq;
    this.levelPath = levelPath;
    this.scrollContainer = scrollContainer;
    this.targetToast = targetToast;
    this.upPullToast = upPullToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so bind always receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.camp_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampHomeActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activity;
      ImageView activity = (ImageView) rootView.findViewById(id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_fadeout;
      ImageView backgroundFadeout = (ImageView) rootView.findViewById(id);
      if (backgroundFadeout == null) {
        break missingId;
      }

      id = R.id.camp_switcher;
      FrameLayout campSwitcher = (FrameLayout) rootView.findViewById(id);
      if (campSwitcher == null) {
        break missingId;
      }

      id = R.id.camp_switcher_button;
      TextView campSwitcherButton = (TextView) rootView.findViewById(id);
      if (campSwitcherButton == null) {
        break missingId;
      }

      // The root is reused here instead of being found by id, so this step has no null check and
      // leaves id unchanged. It is also the first cast of the root: a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first six lookups have passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.directory;
      ImageView directory = (ImageView) rootView.findViewById(id);
      if (directory == null) {
        break missingId;
      }

      id = R.id.directory_guide;
      ImageView directoryGuide = (ImageView) rootView.findViewById(id);
      if (directoryGuide == null) {
        break missingId;
      }

      id = R.id.down_pull_toast;
      TextView downPullToast = (TextView) rootView.findViewById(id);
      if (downPullToast == null) {
        break missingId;
      }

      id = R.id.hell;
      Group hell = (Group) rootView.findViewById(id);
      if (hell == null) {
        break missingId;
      }

      id = R.id.hell_counter;
      TextView hellCounter = (TextView) rootView.findViewById(id);
      if (hellCounter == null) {
        break missingId;
      }

      id = R.id.hell_icon;
      ImageView hellIcon = (ImageView) rootView.findViewById(id);
      if (hellIcon == null) {
        break missingId;
      }

      id = R.id.home_faq;
      ImageView homeFaq = (ImageView) rootView.findViewById(id);
      if (homeFaq == null) {
        break missingId;
      }

      id = R.id.level_path;
      // PathLayout and FlipPageScrollView come from the project's UI package. A view of another
      // type at these ids makes the cast throw ClassCastException, not the missing-view
      // NullPointerException.
      PathLayout levelPath = (PathLayout) rootView.findViewById(id);
      if (levelPath == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      FlipPageScrollView scrollContainer = (FlipPageScrollView) rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.target_toast;
      TextView targetToast = (TextView) rootView.findViewById(id);
      if (targetToast == null) {
        break missingId;
      }

      id = R.id.up_pull_toast;
      TextView upPullToast = (TextView) rootView.findViewById(id);
      if (upPullToast == null) {
        break missingId;
      }

      return new CampHomeActivityBinding((ConstraintLayout) rootView, activity, back, background,
          backgroundFadeout, campSwitcher, campSwitcherButton, contentLayout, directory,
          directoryGuide, downPullToast, hell, hellCounter, hellIcon, homeFaq, levelPath,
          scrollContainer, targetToast, upPullToast);
    }
    // id still holds the lookup that failed, because every step assigns id before it searches.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
