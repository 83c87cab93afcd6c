/*
 * Binds an existing calendar view tree. There is no inflate method, so the caller must already
 * hold the root and pass it to bind. bind looks up five children in order: a frame, a line view,
 * then the year, month and week pagers. The first one missing raises an exception naming its id.
 * The root is kept as a plain View and never cast, so any root type is accepted.
 */
package com.vallenix.android.ke.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.R;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.haibin.calendarview.YearViewPager;

import androidx.viewbinding.ViewBinding;

public final class CvLayoutCalendarViewBinding implements ViewBinding {
  /**
   * Typed as View, so the root is stored as given, with no cast that could fail.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View lineView;

  @NonNull
  public final YearViewPager yearPager;

  @NonNull
  public final MonthViewPager monthPager;

  @NonNull
  public final WeekViewPager weekPager;

  public CvLayoutCalendarViewBinding(@NonNull View rootView,
      @NonNull FrameLayout frameContainer, @NonNull View lineView,
      @NonNull YearViewPager yearPager, @NonNull MonthViewPager monthPager,
      @NonNull WeekViewPager weekPager) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.lineView = lineView;
    this.yearPager = yearPager;
    this.monthPager = monthPager;
    this.weekPager = weekPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvLayoutCalendarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The year pager is found under the selectLayout id. Assigning the result to YearViewPager
      // means a view of another class under that id throws ClassCastException instead of the
      // missing-view error.
      id = R.id.selectLayout;
      YearViewPager yearPager = rootView.findViewById(id);
      if (yearPager == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager monthPager = rootView.findViewById(id);
      if (monthPager == null) {
        break missingId;
      }

      id = R.id.vp_week;
      WeekViewPager weekPager = rootView.findViewById(id);
      if (weekPager == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root is passed through
      // unchanged.
      return new CvLayoutCalendarViewBinding(rootView, frameContainer, lineView, yearPager,
          monthPager, weekPager);
    }
    // id still holds the lookup that failed. For example, if vp_month is missing, vp_week is never
    // searched, and the message names vp_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
