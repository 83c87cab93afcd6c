/*
 * Binds one share-preview item layout, a LinearLayout root holding a background image and a
 * content text, through the same inflate-then-bind path as the dialog binding. bind stops at the
 * first missing id and reports it by resource name.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbDailyReportSharePreviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView content;

  public JpbDailyReportSharePreviewItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView background, @NonNull TextView content) {
    this.root = root;
    this.background = background;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static JpbDailyReportSharePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbDailyReportSharePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpb_daily_report_share_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbDailyReportSharePreviewItemBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Same background id as the dialog binding; findViewById searches only this rootView and its
      // descendants, so an item never picks up the dialog's image.
      id = R.id.daily_report_share_preview_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.daily_report_share_preview_item_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new JpbDailyReportSharePreviewItemBinding((LinearLayout) rootView, background,
          content);
    }
    // id here is whichever lookup failed, background or content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
