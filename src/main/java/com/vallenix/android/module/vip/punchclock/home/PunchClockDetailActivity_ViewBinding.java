/*
 * Connects PunchClockDetailActivity's annotated fields and click handlers to the views in a given
 * source view. The constructor looks up each required id, casts it into the target's field, and
 * attaches debouncing listeners that forward taps to the matching handler. It keeps every clicked
 * view in its own field so unbind can later detach those listeners. unbind clears both sets of
 * references and may run only once.
 */
package com.vallenix.android.module.vip.punchclock.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.punchclock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind. All lookups happen in the constructor,
 * so the activity's fields are set right after it returns.
 */
public class PunchClockDetailActivity_ViewBinding implements Unbinder {
  public PunchClockDetailActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  public View backView;

  public View rankView;

  public View calendarView;

  public View goPunchClockView;

  public View memberTipView;

  public View continuePunchTxtView;

  public View goAllTaskView;

  @UiThread
  public PunchClockDetailActivity_ViewBinding(final PunchClockDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener only.
    View view;
    // A missing id or wrong view type throws, and the quoted description names the field or method
    // in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "field 'rank' and method 'onRank'");
    target.rank = Utils.castView(view, R.id.rank, "field 'rank'", ImageView.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRank(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onCalendar'");
    target.calendar = Utils.castView(view, R.id.calendar, "field 'calendar'", ImageView.class);
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendar(v);
      }
    });
    target.continuePunch = Utils.findRequiredViewAsType(source, R.id.continue_punch, "field 'continuePunch'", TextView.class);
    target.continuePunchTipGroup = Utils.findRequiredViewAsType(source, R.id.continue_punch_tip_group, "field 'continuePunchTipGroup'", Group.class);
    target.totalPunch = Utils.findRequiredViewAsType(source, R.id.total_punch, "field 'totalPunch'", TextView.class);
    target.lotteryTip = Utils.findRequiredViewAsType(source, R.id.lottery_tip, "field 'lotteryTip'", TextView.class);
    target.todayTaskContent = Utils.findRequiredView(source, R.id.today_task_content, "field 'todayTaskContent'");
    target.todayNoTask = Utils.findRequiredView(source, R.id.today_no_task, "field 'todayNoTask'");
    target.todayPunchCountContainer = Utils.findRequiredView(source, R.id.today_punch_count_container, "field 'todayPunchCountContainer'");
    target.todayTaskTitle = Utils.findRequiredViewAsType(source, R.id.today_task_title, "field 'todayTaskTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_punch_clock, "field 'goPunchClock' and method 'onGoPunchClock'");
    target.goPunchClock = Utils.castView(view, R.id.go_punch_clock, "field 'goPunchClock'", TextView.class);
    goPunchClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoPunchClock(v);
      }
    });
    target.todayTaskFinishNum = Utils.findRequiredViewAsType(source, R.id.today_task_finish_num, "field 'todayTaskFinishNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_tip, "field 'memberTip' and method 'onMemberTip'");
    // memberTip is declared as a plain View, so no cast is needed.
    target.memberTip = view;
    memberTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMemberTip(v);
      }
    });
    target.recentCalendar = Utils.findRequiredViewAsType(source, R.id.recent_calendar, "field 'recentCalendar'", SimpleCalendarView.class);
    // continue_punch_txt and go_all_task have handlers but no activity field, so they are only
    // stored here.
    view = Utils.findRequiredView(source, R.id.continue_punch_txt, "method 'onContinuePunchTxt'");
    continuePunchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinuePunchTxt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_all_task, "method 'onGoAllTask'");
    goAllTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoAllTask(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PunchClockDetailActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures a repeat call reaches the check above rather than touching
    // cleared fields.
    this.target = null;

    target.title = null;
    target.back = null;
    target.rank = null;
    target.calendar = null;
    target.continuePunch = null;
    target.continuePunchTipGroup = null;
    target.totalPunch = null;
    target.lotteryTip = null;
    target.todayTaskContent = null;
    target.todayNoTask = null;
    target.todayPunchCountContainer = null;
    target.todayTaskTitle = null;
    target.goPunchClock = null;
    target.todayTaskFinishNum = null;
    target.memberTip = null;
    target.recentCalendar = null;

    // Detaching the listeners removes the views' last references to the target through the
    // anonymous listener classes.
    backView.setOnClickListener(null);
    backView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    goPunchClockView.setOnClickListener(null);
    goPunchClockView = null;
    memberTipView.setOnClickListener(null);
    memberTipView = null;
    continuePunchTxtView.setOnClickListener(null);
    continuePunchTxtView = null;
    goAllTaskView.setOnClickListener(null);
    goAllTaskView = null;
  }
}
