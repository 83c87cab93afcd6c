/*
 * Gives typed access to the views of the notice detail layout. inflate loads the layout and passes
 * its root to bind. bind finds the two TextViews, noticeContent and noticeInfo, and the title bar
 * by id and keeps them alongside the root LinearLayout. The first id that findViewById cannot
 * resolve stops the lookups and is named in a thrown NullPointerException.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeInfo;

  @NonNull
  public final TitleBar titleBar;

  public ActivityNoticeDetailBinding(@NonNull LinearLayout root,
      @NonNull TextView noticeContent, @NonNull TextView noticeInfo, @NonNull TitleBar titleBar) {
    this.root = root;
    this.noticeContent = noticeContent;
    this.noticeInfo = noticeInfo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds the layout params from the parent. Attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break always leaves id set to the view that was
      // not found.
      id = R.id.notice_content;
      TextView noticeContent = rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_info;
      TextView noticeInfo = rootView.findViewById(id);
      if (noticeInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityNoticeDetailBinding((LinearLayout) rootView, noticeContent, noticeInfo,
          titleBar);
    }
    // The resource name built from the failing id goes into the message, for example the name
    // behind notice_info when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
