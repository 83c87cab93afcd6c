/*
 * Binds the daily report history list screen, a ConstraintLayout with a title bar and a list
 * container view. inflate builds the layout and passes the root to bind, which looks up the title
 * bar first and then the container, throwing NullPointerException with the resource name of
 * whichever id is missing first.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbDailyReportHistoryListActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the container may be any view class; callers must cast it to use
   * anything more specific.
   */
  @NonNull
  public final View listContainer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters come as titleBar then listContainer, the reverse of the field order; the call in
   * bind follows this parameter order.
   */
  public JpbDailyReportHistoryListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull View listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDailyReportHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDailyReportHistoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds it to parent afterwards, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.jpb_daily_report_history_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDailyReportHistoryListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.daily_report_history_titlebar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.daily_report_list_container;
      View listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      return new JpbDailyReportHistoryListActivityBinding((ConstraintLayout) rootView, titleBar,
          listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
