/*
 * Binds a daily-report history list item whose root is a CardView, exposing its inner container,
 * detail icon and the order, study time and title texts. inflate creates the tree and delegates to
 * bind, which checks five ids in alphabetical order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbDalyReportHistoryListItemBinding implements ViewBinding {
  /**
   * The CardView is the outer view that getRoot returns; container is a separate ConstraintLayout
   * found beneath it.
   */
  @NonNull
  public final androidx.cardview.widget.CardView root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView title;

  public JpbDalyReportHistoryListItemBinding(@NonNull androidx.cardview.widget.CardView root,
      @NonNull ConstraintLayout container, @NonNull ImageView detailIcon, @NonNull TextView order,
      @NonNull TextView studyTime, @NonNull TextView title) {
    this.root = root;
    this.container = container;
    this.detailIcon = detailIcon;
    this.order = order;
    this.studyTime = studyTime;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return root;
  }

  @NonNull
  public static JpbDalyReportHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDalyReportHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the block below so the returned
    // view is the card, not the parent.
    View root = inflater.inflate(R.layout.jpb_daly_report_history_list_item, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDalyReportHistoryListItemBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.daily_report_history_item_container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.daily_report_history_item_detail_icon;
      ImageView detailIcon = rootView.findViewById(id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.daily_report_history_item_order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.daily_report_history_item_study_time;
      TextView studyTime = rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.daily_report_history_item_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a CardView.
      return new JpbDalyReportHistoryListItemBinding((androidx.cardview.widget.CardView) rootView,
          container, detailIcon, order, studyTime, title);
    }
    // Example: a layout missing only study_time reaches here with id set to that id, after
    // container, detailIcon and order were found; title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
