/*
 * Holds typed references to the five TextViews of the rank room list title row, which sit under a
 * ConstraintLayout root. Callers can inflate the jpb_rank_room_list_title layout with either
 * inflate overload, which always ends in bind, or pass an existing root to bind directly. bind
 * looks up each child by its daily_report_list_title id and returns a binding only when all five
 * are found. Otherwise it throws, naming the first id it could not find.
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

public final class JpbRankRoomListTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView avatar;

  @NonNull
  public final TextView finishRatio;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  public JpbRankRoomListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avatar, @NonNull TextView finishRatio, @NonNull TextView order,
      @NonNull TextView time, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.finishRatio = finishRatio;
    this.order = order;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpbRankRoomListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpbRankRoomListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the inflated root. The parent still supplies layout params, and attaching is done
    // by hand below so bind receives the root itself.
    View root = inflater.inflate(R.layout.jpb_rank_room_list_title, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException, so
    // callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpbRankRoomListTitleBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, and the message below can name it.
    int id;
    missingId: {
      id = R.id.daily_report_list_title_avatar;
      TextView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.daily_report_list_title_finish_ratio;
      TextView finishRatio = rootView.findViewById(id);
      if (finishRatio == null) {
        break missingId;
      }

      id = R.id.daily_report_list_title_order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.daily_report_list_title_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.daily_report_list_title_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after all five lookups have succeeded.
      return new JpbRankRoomListTitleBinding((ConstraintLayout) rootView, avatar, finishRatio,
          order, time, userName);
    }
    // getResourceName yields the full package:type/entry name. If the first three lookups succeed
    // and the fourth fails, the message ends with id/daily_report_list_title_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
