/*
 * Fills each annotated view field of the site fragment from the inflated layout by resource id.
 * Fields declared with a specific class are also type-checked, and a missing or mistyped view
 * fails with the quoted field name. It must run against the fragment's inflated layout before any
 * field is used, because initViews and showSiteDetail read these fields directly.
 */
package com.vallenix.android.module.studyroom.home.site;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;
import butterknife.internal.Utils;

public class StudyRoomSiteFragment_ViewBinding implements Unbinder {
  @UiThread
  public StudyRoomSiteFragment_ViewBinding(StudyRoomSiteFragment target, View source) {
    // container is the view that receives the loading state while details are fetched.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'imagePager'", ViewPager2.class);
    target.imageIndicator = Utils.findRequiredViewAsType(source, R.id.image_indicator, "field 'imageIndicator'", TextView.class);
    // switchSite and announcementWrapper are plain Views, so they are checked only for presence,
    // not class.
    target.switchSite = Utils.findRequiredView(source, R.id.switch_site, "field 'switchSite'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTv'", TextView.class);
    target.busStops = Utils.findRequiredViewAsType(source, R.id.bus_stops, "field 'busStops'", TextView.class);
    target.surrounding = Utils.findRequiredViewAsType(source, R.id.surrounding, "field 'surrounding'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.serviceList = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'serviceList'", RecyclerView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMore'", TextView.class);
    // groupMoreView is the ConstraintLayout Group whose visibility toggleMoreView flips to show or
    // hide extra details.
    target.groupMoreView = Utils.findRequiredViewAsType(source, R.id.group_more, "field 'groupMoreView'", Group.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    // bookSeat also gets the analytics view property in initViews, so it must be bound first.
    target.bookSeat = Utils.findRequiredViewAsType(source, R.id.book_seat, "field 'bookSeat'", TextView.class);
    target.announcementWrapper = Utils.findRequiredView(source, R.id.announcement_wrapper, "field 'announcementWrapper'");
    target.announcement = Utils.findRequiredViewAsType(source, R.id.announcement, "field 'announcement'", TextView.class);
  }

  /**
   * Nothing is cleared, so the fragment keeps every view reference after unbind.
   */
  @Override
  public void unbind() {
  }
}
