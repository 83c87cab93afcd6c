/*
 * Wraps the calendar screen layout in typed final fields so callers can reach its views without
 * doing their own lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind can also wrap a root that was inflated elsewhere. It finds each required child by id and
 * runs the bind methods of the two nested container bindings on their views. If any view is
 * missing, bind throws instead of returning a binding.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.calendar.view.VerticalViewPager;
import com.vallenix.android.module.jingpinban.calendar.view.WeekBarView;

import androidx.viewbinding.ViewBinding;

public final class JpbCalendarActivityBinding implements ViewBinding {
  /**
   * bind gets this by casting the view it receives, so the layout root must be a ConstraintLayout
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final VerticalViewPager calendarViewPager;

  @NonNull
  public final WeekBarView monthWeekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space viewPagerBottom;

  /**
   * bind passes only views it has already found, so building the binding through bind keeps every
   * field non-null.
   */
  public JpbCalendarActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull VerticalViewPager calendarViewPager, @NonNull WeekBarView monthWeekBar,
      @NonNull TextView title, @NonNull Space viewPagerBottom,
      @NonNull JpbCalendarWeekInfoContainerBinding weekInfoContainer,
      @NonNull JpbCalendarWeekTaskListContainerBinding weekTaskListContainer) {
    this.rootView = rootView;
    this.back = back;
    this.calendarViewPager = calendarViewPager;
    this.monthWeekBar = monthWeekBar;
    this.title = title;
    this.viewPagerBottom = viewPagerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params for the root from
    // parent without attaching it. Attaching, when asked, happens in the next step, before bind.
    View root = inflater.inflate(R.layout.jpb_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbCalendarActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if back is found but calendar_view_pager is not, the break leaves id equal to
    // R.id.calendar_view_pager and the later lookups never run.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.calendar_view_pager;
      VerticalViewPager calendarViewPager = rootView.findViewById(id);
      if (calendarViewPager == null) {
        break missingId;
      }

      id = R.id.month_week_bar;
      WeekBarView monthWeekBar = rootView.findViewById(id);
      if (monthWeekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager_bottom;
      Space viewPagerBottom = rootView.findViewById(id);
      if (viewPagerBottom == null) {
        break missingId;
      }

      id = R.id.week_info_container;
      View weekInfoContainer = rootView.findViewById(id);
      if (weekInfoContainer == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a view missing inside the week info container
      // throws from there with its own id. That happens before this method looks for
      // week_task_list_container.
      JpbCalendarWeekInfoContainerBinding binding_weekInfoContainer = JpbCalendarWeekInfoContainerBinding.bind(weekInfoContainer);

      id = R.id.week_task_list_container;
      View weekTaskListContainer = rootView.findViewById(id);
      if (weekTaskListContainer == null) {
        break missingId;
      }
      JpbCalendarWeekTaskListContainerBinding binding_weekTaskListContainer = JpbCalendarWeekTaskListContainerBinding.bind(weekTaskListContainer);

      return new JpbCalendarActivityBinding((ConstraintLayout) rootView, back, calendarViewPager,
          monthWeekBar, title, viewPagerBottom, binding_weekInfoContainer,
          binding_weekTaskListContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
