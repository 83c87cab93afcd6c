/*
 * Connects RecommendRepliersViewHolder to its views. It finds the selectable group and makes both
 * the all_replier and all_replier_arrow views call toAllReplier on click. The two clickable views
 * are kept in fields so unbind can remove their listeners.
 */
package com.vallenix.android.moment.question.replier.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendRepliersViewHolder_ViewBinding implements Unbinder {
  public View allReplierView;

  public View allReplierArrowView;

  @UiThread
  public RecommendRepliersViewHolder_ViewBinding(final RecommendRepliersViewHolder target,
      View source) {
    // A required lookup throws, with a message naming the field or method, when the id is absent
    // from the layout.
    target.selectableGroup = Utils.findRequiredViewAsType(source, R.id.selectable_group, "field 'selectableGroup'", SelectableGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.all_replier, "method 'toAllReplier'");
    allReplierView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllReplier();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_replier_arrow, "method 'toAllReplier'");
    allReplierArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllReplier();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null allReplierView marks the bindings as already cleared, so a second unbind throws
    // instead of running again.
    if (allReplierView == null) throw new IllegalStateException("Bindings already cleared.");

    allReplierView.setOnClickListener(null);
    allReplierView = null;
    allReplierArrowView.setOnClickListener(null);
    allReplierArrowView = null;
  }
}
