/*
 * Binds the mnms_dianping_count_item_view layout, a RelativeLayout root with a count TextView and
 * a select ImageView, and exposes the root twice, as rootView and rootLayout.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class MnmsDianpingCountItemViewBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  /**
   * Same object as rootView; bind sets it by casting the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView select;

  public MnmsDianpingCountItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView count, @NonNull RelativeLayout rootLayout, @NonNull ImageView select) {
    this.rootView = rootView;
    this.count = count;
    this.rootLayout = rootLayout;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnmsDianpingCountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnmsDianpingCountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so root stays the RelativeLayout; parent only shapes its
    // layout params unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.mnms_dianping_count_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnmsDianpingCountItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // Taken from the root by cast alone, so id still holds R.id.count here; the next step
      // overwrites it before any later break, so the error never names the wrong view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.select;
      ImageView select = (ImageView) rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // Both the root argument and rootLayout are the same cast view.
      return new MnmsDianpingCountItemViewBinding((RelativeLayout) rootView, count, rootLayout,
          select);
    }
    // Since the root needs no lookup, id here is either R.id.count or R.id.select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
