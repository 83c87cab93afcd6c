/*
 * Wraps the studyroom_site_fragment layout so callers reach its views through typed fields instead
 * of repeated lookups. Both inflate overloads build the view tree, optionally add it to a parent
 * and pass the root to bind. bind finds each required child by id and builds the date range picker
 * and site information sub-bindings from their wrapper views. It then returns one immutable object
 * holding every reference. If any view is missing, bind throws and no partial binding is ever
 * returned.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.site.NestedScrollableHost;

import androidx.viewbinding.ViewBinding;

public final class StudyroomSiteFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView announcement;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final LinearLayout announcementWrapper;

  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding built by bind from the date_picker_wrapper view, so views inside the picker
   * layout are reached through this object rather than through fields here.
   */
  @NonNull
  public final StudyroomDateRangePickerBinding dateRangePicker;

  @NonNull
  public final TextView imageIndicator;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final NestedScrollableHost imagePagerWrapper;

  /**
   * Nested binding built from the information_wrapper view; its own bind has already checked every
   * view of the information layout by the time this object exists.
   */
  @NonNull
  public final StudyroomSiteInformationBinding siteInformation;

  @NonNull
  public final TextView switchSite;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The date range picker and site information sub-bindings are checked and built in bind, and
   * they are stored in their own fields here.
   */
  public StudyroomSiteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announcement, @NonNull TextView announcementTitle,
      @NonNull LinearLayout announcementWrapper, @NonNull LinearLayout container,
      @NonNull StudyroomDateRangePickerBinding dateRangePicker,
      @NonNull TextView imageIndicator, @NonNull ViewPager2 imagePager,
      @NonNull NestedScrollableHost imagePagerWrapper,
      @NonNull StudyroomSiteInformationBinding siteInformation, @NonNull TextView switchSite,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.announcementTitle = announcementTitle;
    this.announcementWrapper = announcementWrapper;
    this.container = container;
    this.dateRangePicker = dateRangePicker;
    this.imageIndicator = imageIndicator;
    this.imagePager = imagePager;
    this.imagePagerWrapper = imagePagerWrapper;
    this.siteInformation = siteInformation;
    this.switchSite = switchSite;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout that bind received, which is what a fragment hands back as
    // its content view.
    return rootView;
  }

  @NonNull
  public static StudyroomSiteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomSiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind is always handed the LinearLayout root.
    View root = inflater.inflate(R.layout.studyroom_site_fragment, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomSiteFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return inside is reached
    // only when every lookup succeeded, so no field is ever null.
    missingId: {
      id = R.id.announcement;
      TextView announcement = rootView.findViewById(id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = rootView.findViewById(id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.announcement_wrapper;
      LinearLayout announcementWrapper = rootView.findViewById(id);
      if (announcementWrapper == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_picker_wrapper;
      View datePickerWrapper = rootView.findViewById(id);
      if (datePickerWrapper == null) {
        break missingId;
      }
      // If the picker layout lacks one of its own views, this call throws its own exception naming
      // that inner view, and it propagates out of this method unchanged.
      StudyroomDateRangePickerBinding dateRangePicker = StudyroomDateRangePickerBinding.bind(datePickerWrapper);

      id = R.id.image_indicator;
      TextView imageIndicator = rootView.findViewById(id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.image_pager;
      ViewPager2 imagePager = rootView.findViewById(id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_pager_wrapper;
      NestedScrollableHost imagePagerWrapper = rootView.findViewById(id);
      if (imagePagerWrapper == null) {
        break missingId;
      }

      id = R.id.information_wrapper;
      View informationWrapper = rootView.findViewById(id);
      if (informationWrapper == null) {
        break missingId;
      }
      StudyroomSiteInformationBinding siteInformation = StudyroomSiteInformationBinding.bind(informationWrapper);

      id = R.id.switch_site;
      TextView switchSite = rootView.findViewById(id);
      if (switchSite == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout;
      // views from inflate always pass.
      return new StudyroomSiteFragmentBinding((LinearLayout) rootView, announcement,
          announcementTitle, announcementWrapper, container, dateRangePicker, imageIndicator,
          imagePager, imagePagerWrapper, siteInformation, switchSite, titleBar);
    }
    // getResourceName gives the id in package:id/name form; a missing switch_site view yields a
    // message ending in :id/switch_site.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
