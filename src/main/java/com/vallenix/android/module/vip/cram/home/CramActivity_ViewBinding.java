/*
 * Binds a CramActivity's views from a source view hierarchy and wires its clicks, then undoes both
 * in unbind. The constructor finds the recycler view, empty-state text and title by id and stores
 * them in the activity's fields. It attaches debounced click listeners to the title and back
 * button that call clickQuiz and clickBackView. unbind may run only once; it clears the activity's
 * fields and listeners and drops its own references.
 */
package com.vallenix.android.module.vip.cram.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CramActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  public CramActivity target;

  /**
   * Held here so unbind can still reach the title view after it has nulled the activity's title
   * field.
   */
  public View titleView;
  public View backBtnView;

  @UiThread
  public CramActivity_ViewBinding(final CramActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the quoted field when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'clickQuiz'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    // The debouncing listener collapses rapid repeated taps into a single clickQuiz call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finderView) {
        target.clickQuiz();
      }
    });

    view = Utils.findRequiredView(source, R.id.backBtn, "method 'clickBackView'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finderView) {
        target.clickBackView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CramActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.title = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
