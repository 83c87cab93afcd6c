/*
 * Connects TaskItemView's fields and click handlers to the views of its inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id, stores it in the
 * target's field, and attaches a click listener that forwards to the target's handler for the
 * three tappable views. unbind clears the target's fields and those three listeners, and it may
 * run only once per binding.
 */
package com.vallenix.android.gwy.mkjxk.analysis.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so ButterKnife.bind returns an instance of this class and
 * unbind later releases the references.
 */
public class TaskItemView_ViewBinding implements Unbinder {
  public TaskItemView target;

  /**
   * Kept separately from the target's fields so unbind can still remove the listeners after it has
   * nulled the target's references.
   */
  public View taskVideoContainerView;
  public View taskExerciseContainerView;
  public View reservationView;

  /**
   * The lookups must happen on the UI thread. Utils.findRequiredView throws if an id is missing
   * from the source layout, and the quoted text names the field in that error.
   */
  @UiThread
  public TaskItemView_ViewBinding(final TaskItemView target, View source) {
    this.target = target;

    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.ivTaskVideoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_task_video_avatar, "field 'ivTaskVideoAvatar'", ImageView.class);
    target.tvStatusTaskVideo = Utils.findRequiredViewAsType(source, R.id.tv_status_task_video, "field 'tvStatusTaskVideo'", TextView.class);
    target.tvTaskVideoTip = Utils.findRequiredViewAsType(source, R.id.tv_task_video_tip, "field 'tvTaskVideoTip'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.ivTaskExerciseAvatar = Utils.findRequiredViewAsType(source, R.id.iv_task_exercise_avatar, "field 'ivTaskExerciseAvatar'", ImageView.class);
    target.tvStatusTaskExercise = Utils.findRequiredViewAsType(source, R.id.tv_status_task_exercise, "field 'tvStatusTaskExercise'", TextView.class);
    target.tvTaskExerciseTip = Utils.findRequiredViewAsType(source, R.id.tv_task_exercise_tip, "field 'tvTaskExerciseTip'", TextView.class);
    target.taskVideoContainer = Utils.findRequiredView(source, R.id.task_video_container, "field 'taskVideoContainer' and method 'onTaskVideoContainerClicked'");
    taskVideoContainerView = target.taskVideoContainer;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, so a double
    // tap does not open the player twice.
    target.taskVideoContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskVideoContainerClicked();
      }
    });
    target.taskExerciseContainer = Utils.findRequiredView(source, R.id.task_exercise_container, "field 'taskExerciseContainer' and method 'onTaskExerciseContainerClicked'");
    taskExerciseContainerView = target.taskExerciseContainer;
    target.taskExerciseContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskExerciseContainerClicked();
      }
    });
    target.reservationContainer = Utils.findRequiredView(source, R.id.reservation_container, "field 'reservationContainer'");
    target.reservationTitle = Utils.findRequiredViewAsType(source, R.id.reservation_title, "field 'reservationTitle'", TextView.class);
    target.reservationCourseDuring = Utils.findRequiredViewAsType(source, R.id.reservation_course_during, "field 'reservationCourseDuring'", TextView.class);
    target.reservationShadow = Utils.findRequiredViewAsType(source, R.id.reservation_shadow, "field 'reservationShadow'", RoundCornerShadowLayout.class);
    // The reservation view is fetched once and then cast separately, because the same View
    // reference is also needed for the listener and for unbind.
    View view = Utils.findRequiredView(source, R.id.reservation, "field 'reservation' and method 'onReservationClicked'");
    target.reservation = Utils.castView(view, R.id.reservation, "field 'reservation'", TextView.class);
    reservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReservationClicked();
      }
    });
    target.reservationAvatar = Utils.findRequiredViewAsType(source, R.id.reservation_avatar, "field 'reservationAvatar'", ImageView.class);
    target.reservationTip = Utils.findRequiredViewAsType(source, R.id.reservation_tip, "field 'reservationTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemView target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTime = null;
    target.ivTaskVideoAvatar = null;
    target.tvStatusTaskVideo = null;
    target.tvTaskVideoTip = null;
    target.tvExerciseNum = null;
    target.ivTaskExerciseAvatar = null;
    target.tvStatusTaskExercise = null;
    target.tvTaskExerciseTip = null;
    target.taskVideoContainer = null;
    target.taskExerciseContainer = null;
    target.reservationContainer = null;
    target.reservationTitle = null;
    target.reservationCourseDuring = null;
    target.reservationShadow = null;
    target.reservation = null;
    target.reservationAvatar = null;
    target.reservationTip = null;

    // The listeners are removed because each anonymous listener holds the target, which would
    // otherwise keep the row reachable through its own child views.
    taskVideoContainerView.setOnClickListener(null);
    taskVideoContainerView = null;
    taskExerciseContainerView.setOnClickListener(null);
    taskExerciseContainerView = null;
    reservationView.setOnClickListener(null);
    reservationView = null;
  }
}
