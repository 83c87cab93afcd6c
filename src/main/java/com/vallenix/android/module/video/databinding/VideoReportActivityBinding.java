/*
 * Inflates or binds the report screen layout, whose root must be a RelativeLayout, and exposes its
 * four required children, including the TitleBar. The inflate overloads build the tree and hand it
 * to bind. bind searches for submit, tags, tip and title_bar in that order and reports the first
 * missing one by its resource name. When all four are found, it casts the root and returns the
 * binding.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoReportActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView submit;

  /**
   * Looked up as a LinearLayout. Only its presence and type are checked; any children it holds are
   * not bound here.
   */
  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final TextView tip;

  /**
   * A TitleBar from the app's shared UI package. The view under title_bar must be of that type for
   * the typed assignment in bind to succeed.
   */
  @NonNull
  public final TitleBar titleBar;

  public VideoReportActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView submit,
      @NonNull LinearLayout tags, @NonNull TextView tip, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.submit = submit;
    this.tags = tags;
    this.tip = tip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root. An activity would typically pass the result of getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. parent, when given, supplies layout params, and
    // attaching happens only through the flag.
    View root = inflater.inflate(R.layout.video_report_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoReportActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Each lookup sets id before searching, so on a break the error names the view that is absent.
    missingId: {
      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast after all four lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new VideoReportActivityBinding((RelativeLayout) rootView, submit, tags, tip,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
