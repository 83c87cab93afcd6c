/*
 * Binds the lecture home screen's views and click handlers onto a VIPLectureHomeActivity, then
 * releases them again. The constructor looks up each view by resource id in the given root view,
 * stores it in the activity's fields, and attaches click listeners that call toProgress,
 * toForecast or toExtraLecture. Every view that gets a listener is also kept in a field here, so
 * unbind can detach it later. The constructor must run once on the UI thread before the activity
 * uses its views, and unbind may be called only once after that.
 */
package com.vallenix.android.module.vip_lecture.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.vip_lecture.R;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VIPLectureHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and a second unbind checks for
   * that null.
   */
  public VIPLectureHomeActivity target;

  /**
   * This field and the eight after it hold each clickable view, whether or not the activity also
   * keeps it, so unbind can remove its listener.
   */
  public View viewProgress;

  public View viewProgressTotal;

  public View viewForecastPoint;

  public View viewExtraLectureWatched;

  public View viewExtraLectureTotal;

  public View viewProgressText;

  public View viewForecastDelta;

  public View viewForecastPointText;

  public View viewExtraLectureText;

  /**
   * Any id missing from source makes the Butter Knife lookup throw at once, so the layout must
   * contain every id used below.
   */
  @UiThread
  public VIPLectureHomeActivity_ViewBinding(VIPLectureHomeActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when the view is missing or has the wrong
    // class.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.titleBgView = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBgView'", ImageView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintView'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, then cast separately, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.progress, "field 'progressView' and method 'toProgress'");
    target.progressView = Utils.castView(view, R.id.progress, "field 'progressView'", TextView.class);
    viewProgress = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap starts
    // toProgress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toProgress();
      }
    });
    // The progress number, its total and the progress_text label all call toProgress, so the whole
    // progress block acts as one button.
    view = Utils.findRequiredView(source, R.id.progress_total, "field 'progressTotalView' and method 'toProgress'");
    target.progressTotalView = Utils.castView(view, R.id.progress_total, "field 'progressTotalView'", TextView.class);
    viewProgressTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toProgress();
      }
    });
    // The forecast point, forecast_delta and forecast_point_text all route to toForecast.
    view = Utils.findRequiredView(source, R.id.forecast_point, "field 'forecastPointView' and method 'toForecast'");
    target.forecastPointView = Utils.castView(view, R.id.forecast_point, "field 'forecastPointView'", TextView.class);
    viewForecastPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toForecast();
      }
    });
    // The delta icon and delta text get no listener here; clicks on them are handled only if the
    // forecast_delta container catches them.
    target.forecastDetailIconView = Utils.findRequiredViewAsType(source, R.id.forecast_delta_icon, "field 'forecastDetailIconView'", ImageView.class);
    target.forecastDeltaTextView = Utils.findRequiredViewAsType(source, R.id.forecast_delta_text, "field 'forecastDeltaTextView'", TextView.class);
    // The watched count, the total count and extra_lecture_text all route to toExtraLecture.
    view = Utils.findRequiredView(source, R.id.extra_lecture_watched, "field 'extraLectureWatchedView' and method 'toExtraLecture'");
    target.extraLectureWatchedView = Utils.castView(view, R.id.extra_lecture_watched, "field 'extraLectureWatchedView'", TextView.class);
    viewExtraLectureWatched = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toExtraLecture();
      }
    });
    view = Utils.findRequiredView(source, R.id.extra_lecture_total, "field 'extraLectureTotalView' and method 'toExtraLecture'");
    target.extraLectureTotalView = Utils.castView(view, R.id.extra_lecture_total, "field 'extraLectureTotalView'", TextView.class);
    viewExtraLectureTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toExtraLecture();
      }
    });
    // The layout must declare this view as VIPLectureTabLayout, or the typed lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", VIPLectureTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.leftShadowView = Utils.findRequiredViewAsType(source, R.id.shadow_left, "field 'leftShadowView'", ImageView.class);
    target.rightShadowView = Utils.findRequiredViewAsType(source, R.id.shadow_right, "field 'rightShadowView'", ImageView.class);
    target.shadowBackView = Utils.findRequiredViewAsType(source, R.id.shadow_back, "field 'shadowBackView'", ImageView.class);
    // The activity keeps no field for these label views; only the click handler is bound, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.progress_text, "method 'toProgress'");
    viewProgressText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toProgress();
      }
    });
    view = Utils.findRequiredView(source, R.id.forecast_delta, "method 'toForecast'");
    viewForecastDelta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toForecast();
      }
    });
    view = Utils.findRequiredView(source, R.id.forecast_point_text, "method 'toForecast'");
    viewForecastPointText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toForecast();
      }
    });
    view = Utils.findRequiredView(source, R.id.extra_lecture_text, "method 'toExtraLecture'");
    viewExtraLectureText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.toExtraLecture();
      }
    });
  }

  /**
   * Subclasses that override this must call super so that the fields and listeners cleared here
   * are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    VIPLectureHomeActivity target = this.target;
    // A second unbind fails loudly rather than calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so if a later line throws, a retry still fails on the guard
    // above.
    this.target = null;

    // The view fields are cleared so the activity no longer holds views from a layout it has left.
    target.rootContainer = null;
    target.appBarLayout = null;
    target.titleBar = null;
    target.titleBgView = null;
    target.avatarView = null;
    target.nameView = null;
    target.hintView = null;
    target.progressView = null;
    target.progressTotalView = null;
    target.forecastPointView = null;
    target.forecastDetailIconView = null;
    target.forecastDeltaTextView = null;
    target.extraLectureWatchedView = null;
    target.extraLectureTotalView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.leftShadowView = null;
    target.rightShadowView = null;
    target.shadowBackView = null;

    // Each listener is removed before its reference is dropped, because the listener's anonymous
    // class holds the activity.
    viewProgress.setOnClickListener(null);
    viewProgress = null;
    viewProgressTotal.setOnClickListener(null);
    viewProgressTotal = null;
    viewForecastPoint.setOnClickListener(null);
    viewForecastPoint = null;
    viewExtraLectureWatched.setOnClickListener(null);
    viewExtraLectureWatched = null;
    viewExtraLectureTotal.setOnClickListener(null);
    viewExtraLectureTotal = null;
    viewProgressText.setOnClickListener(null);
    viewProgressText = null;
    viewForecastDelta.setOnClickListener(null);
    viewForecastDelta = null;
    viewForecastPointText.setOnClickListener(null);
    viewForecastPointText = null;
    viewExtraLectureText.setOnClickListener(null);
    viewExtraLectureText = null;
  }
}
