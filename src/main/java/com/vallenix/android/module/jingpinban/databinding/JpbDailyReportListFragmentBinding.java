/*
 * Binds the daily report list fragment layout, a ConstraintLayout with a self rank hint text and
 * two included layouts: a list title and a row for the user's own order. bind finds each included
 * root by id and runs that layout's own bind on it, so a missing view inside an include fails
 * there with its own error before this method checks later ids. inflate builds the layout detached
 * and passes its root to bind.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbDailyReportListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView selfRankHint;

  public JpbDailyReportListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull JpbRankReportListTitleBinding dailyReportRecyclerTitleContainer,
      @NonNull JpbDailyReportListItemBinding dailyReportSelfOrder,
      @NonNull TextView selfRankHint) {
    this.rootView = rootView;
    this.selfRankHint = selfRankHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDailyReportListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDailyReportListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_daily_report_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDailyReportListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.daily_report_recycler_title_container;
      View dailyReportRecyclerTitleContainer = rootView.findViewById(id);
      if (dailyReportRecyclerTitleContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include's root is found, so its required children are
      // checked before daily_report_self_order is looked up.
      JpbRankReportListTitleBinding bindingDailyReportRecyclerTitleContainer = JpbRankReportListTitleBinding.bind(dailyReportRecyclerTitleContainer);

      id = R.id.daily_report_self_order;
      View dailyReportSelfOrder = rootView.findViewById(id);
      if (dailyReportSelfOrder == null) {
        break missingId;
      }
      // JpbDailyReportListItemBinding.bind requires this view to be a ConstraintLayout with eight
      // specific child ids, or it throws ClassCastException or a NullPointerException naming the
      // absent child.
      JpbDailyReportListItemBinding bindingDailyReportSelfOrder = JpbDailyReportListItemBinding.bind(dailyReportSelfOrder);

      id = R.id.self_rank_hint;
      TextView selfRankHint = rootView.findViewById(id);
      if (selfRankHint == null) {
        break missingId;
      }

      return new JpbDailyReportListFragmentBinding((ConstraintLayout) rootView,
          bindingDailyReportRecyclerTitleContainer, bindingDailyReportSelfOrder, selfRankHint);
    }
    // Only ids checked in this method reach this message; failures inside the included layouts are
    // thrown by their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
