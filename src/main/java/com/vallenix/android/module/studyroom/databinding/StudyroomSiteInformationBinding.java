/*
 * Wraps the studyroom_site_information layout and exposes its text, icon, list, divider and
 * ConstraintLayout helper views as typed fields. The layout can be inflated here, or an existing
 * root can be handed to bind, which is the path the site fragment binding takes with its
 * information_wrapper view. bind looks up each required id in turn, stops at the first one
 * missing, and reports that id in a NullPointerException. The root is stored twice, as rootView
 * and as content, so both fields always point to the same ConstraintLayout.
 */
package com.vallenix.android.module.studyroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.studyroom.R;
import androidx.viewbinding.ViewBinding;

public final class StudyroomSiteInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView busIcon;

  @NonNull
  public final TextView busStops;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView surrounding;

  @NonNull
  public final ImageView surroundingIcon;

  @NonNull
  public final TextView way;

  /**
   * ConstraintLayout Group, which applies its visibility to the views it references; it is checked
   * like any other view, so the layout must declare it under this id.
   */
  @NonNull
  public final Group groupMore;

  @NonNull
  public final Barrier horizontalDivideBarrier1;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View horizontalDivideLine1;

  @NonNull
  public final View phoneDivideLine;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final Barrier viewMoreBarrier;

  /**
   * Parameter order differs from field order: groupMore follows busStops, content follows
   * horizontalDivideLine1, and way comes last. Arguments are matched by position, so several
   * same-typed TextViews could be swapped silently if this order is not followed.
   */
  public StudyroomSiteInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView busIcon, @NonNull TextView busStops, @NonNull Group groupMore,
      @NonNull Barrier horizontalDivideBarrier1, @NonNull View horizontalDivideLine1,
      @NonNull ConstraintLayout content, @NonNull TextView location, @NonNull TextView name,
      @NonNull TextView phone, @NonNull View phoneDivideLine,
      @NonNull RecyclerView serviceList, @NonNull TextView serviceTime,
      @NonNull TextView surrounding, @NonNull ImageView surroundingIcon,
      @NonNull TextView viewMore, @NonNull Barrier viewMoreBarrier, @NonNull TextView way) {
    this.rootView = rootView;
    this.busIcon = busIcon;
    this.busStops = busStops;
    this.groupMore = groupMore;
    this.horizontalDivideBarrier1 = horizontalDivideBarrier1;
    this.horizontalDivideLine1 = horizontalDivideLine1;
    this.content = content;
    this.location = location;
    this.name = name;
    this.phone = phone;
    this.phoneDivideLine = phoneDivideLine;
    this.serviceList = serviceList;
    this.serviceTime = serviceTime;
    this.surrounding = surrounding;
    this.surroundingIcon = surroundingIcon;
    this.viewMore = viewMore;
    this.viewMoreBarrier = viewMoreBarrier;
    this.way = way;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyroomSiteInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyroomSiteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so bind gets the layout root; attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.studyroom_site_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyroomSiteInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written here, and only the first missing id is reported; with both
    // location and way absent, the message names location.
    missingId: {
      id = R.id.bus_icon;
      ImageView busIcon = rootView.findViewById(id);
      if (busIcon == null) {
        break missingId;
      }

      id = R.id.bus_stops;
      TextView busStops = rootView.findViewById(id);
      if (busStops == null) {
        break missingId;
      }

      id = R.id.group_more;
      Group groupMore = rootView.findViewById(id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.horizontal_divide_barrier1;
      Barrier horizontalDivideBarrier1 = rootView.findViewById(id);
      if (horizontalDivideBarrier1 == null) {
        break missingId;
      }

      id = R.id.horizontal_divide_line1;
      View horizontalDivideLine1 = rootView.findViewById(id);
      if (horizontalDivideLine1 == null) {
        break missingId;
      }

      // The root cannot be missing, so no lookup is needed. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_divide_line;
      View phoneDivideLine = rootView.findViewById(id);
      if (phoneDivideLine == null) {
        break missingId;
      }

      id = R.id.service_list;
      // The lookup only checks that the list exists; its adapter and layout manager are not set
      // here.
      RecyclerView serviceList = rootView.findViewById(id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.service_time;
      TextView serviceTime = rootView.findViewById(id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.surrounding;
      TextView surrounding = rootView.findViewById(id);
      if (surrounding == null) {
        break missingId;
      }

      id = R.id.surrounding_icon;
      ImageView surroundingIcon = rootView.findViewById(id);
      if (surroundingIcon == null) {
        break missingId;
      }

      id = R.id.view_more;
      TextView viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_more_barrier;
      // Barrier is a ConstraintLayout helper; like groupMore it must be declared under its id or
      // bind fails.
      Barrier viewMoreBarrier = rootView.findViewById(id);
      if (viewMoreBarrier == null) {
        break missingId;
      }

      id = R.id.way;
      TextView way = rootView.findViewById(id);
      if (way == null) {
        break missingId;
      }

      // Repeats the cast already done for content, so both fields hold the same reference.
      return new StudyroomSiteInformationBinding((ConstraintLayout) rootView, busIcon, busStops,
          groupMore, horizontalDivideBarrier1, horizontalDivideLine1, content, location, name,
          phone, phoneDivideLine, serviceList, serviceTime, surrounding,
          surroundingIcon, viewMore, viewMoreBarrier, way);
    }
    // Turns the failed id into its package:id/name form for the message, for example ending in
    // :id/view_more_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
