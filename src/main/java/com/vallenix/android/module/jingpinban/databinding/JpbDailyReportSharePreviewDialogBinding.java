/*
 * Wraps the share-preview dialog layout in typed view fields: inflate builds the view tree and
 * hands its root to bind, which finds the background image, date text, recycler and title by id
 * and stores them with the root. Fields are final and non-null once a binding exists, so callers
 * can use them without checks. bind fails on the first id it cannot find, with a
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbDailyReportSharePreviewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  public JpbDailyReportSharePreviewDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView background, @NonNull TextView date, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.root = root;
    this.background = background;
    this.date = date;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbDailyReportSharePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDailyReportSharePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while inflate
    // still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.jpb_daily_report_share_preview_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDailyReportSharePreviewDialogBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.daily_report_share_preview_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.daily_report_share_preview_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.daily_report_share_preview_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.daily_report_share_preview_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though every
      // lookup succeeded.
      return new JpbDailyReportSharePreviewDialogBinding((ConstraintLayout) rootView, background,
          date, recycler, title);
    }
    // Ids are checked alphabetically by name, so if date and title are both absent the message
    // names date, and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
