/*
 * Binds the jpb_detail_score_chart_item layout: a ConstraintLayout root with three plain Views,
 * two TextViews and a Space. inflate builds the tree and always finishes in bind. bind returns a
 * populated instance only when all six ids resolve under the root, and otherwise throws
 * NullPointerException naming the first missing one.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbDetailScoreChartItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * column, columnBg and columnSelected are typed as plain View, so any view class with these ids
   * binds. Only dateText, selectPop and space need their stated types.
   */
  @NonNull
  public final View column;

  @NonNull
  public final View columnBg;

  @NonNull
  public final View columnSelected;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView selectPop;

  /**
   * android.widget.Space takes up layout room but draws nothing, yet bind still requires it to
   * exist.
   */
  @NonNull
  public final Space space;

  public JpbDetailScoreChartItemBinding(@NonNull ConstraintLayout rootView, @NonNull View column,
      @NonNull View columnBg, @NonNull View columnSelected, @NonNull TextView dateText,
      @NonNull TextView selectPop, @NonNull Space space) {
    this.rootView = rootView;
    this.column = column;
    this.columnBg = columnBg;
    this.columnSelected = columnSelected;
    this.dateText = dateText;
    this.selectPop = selectPop;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbDetailScoreChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item with no parent to resolve the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDetailScoreChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_detail_score_chart_item, parent, false);
    // Adding the root here, rather than letting LayoutInflater attach it, lets the method return
    // the item root even when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDetailScoreChartItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    // The three View lookups come first, so a missing column is reported ahead of a missing
    // date_text or space.
    missingId: {
      View column = rootView.findViewById(R.id.column);
      if (column == null) {
        id = R.id.column;
        break missingId;
      }

      View columnBg = rootView.findViewById(R.id.column_bg);
      if (columnBg == null) {
        id = R.id.column_bg;
        break missingId;
      }

      View columnSelected = rootView.findViewById(R.id.column_selected);
      if (columnSelected == null) {
        id = R.id.column_selected;
        break missingId;
      }

      TextView dateText = rootView.findViewById(R.id.date_text);
      if (dateText == null) {
        id = R.id.date_text;
        break missingId;
      }

      TextView selectPop = rootView.findViewById(R.id.select_pop);
      if (selectPop == null) {
        id = R.id.select_pop;
        break missingId;
      }

      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        id = R.id.space;
        break missingId;
      }

      return new JpbDetailScoreChartItemBinding((ConstraintLayout) rootView, column, columnBg,
          columnSelected, dateText, selectPop, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
