/*
 * Gives typed access to the lecture service layout's views: two ProfileItem rows, a QR code image,
 * and registration text views and containers under a LinearLayout root. inflate builds the layout
 * and forwards to bind. bind resolves each required child by ID in a fixed order and throws
 * NullPointerException naming the first one it cannot find. Once constructed, all fields refer
 * into one view tree and never change.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLectureServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also passes the same cast root as rootContainer, so both fields
   * point to one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProfileItem scanQrcodeItem;

  @NonNull
  public final ProfileItem viewLectureDetailItem;

  /**
   * Not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView registerAddress;

  @NonNull
  public final LinearLayout registerArrangementContainer;

  @NonNull
  public final TextView registerInfo;

  @NonNull
  public final LinearLayout registerQrcodeContainer;

  @NonNull
  public final TextView registerTime;

  @NonNull
  public final ImageView scanTipTitle;

  public ActivityLectureServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileItem scanQrcodeItem, @NonNull ProfileItem viewLectureDetailItem,
      @NonNull LinearLayout rootContainer, @NonNull ImageView qrCode,
      @NonNull TextView registerAddress, @NonNull LinearLayout registerArrangementContainer,
      @NonNull TextView registerInfo, @NonNull LinearLayout registerQrcodeContainer,
      @NonNull TextView registerTime, @NonNull ImageView scanTipTitle) {
    this.rootView = rootView;
    this.scanQrcodeItem = scanQrcodeItem;
    this.viewLectureDetailItem = viewLectureDetailItem;
    this.rootContainer = rootContainer;
    this.qrCode = qrCode;
    this.registerAddress = registerAddress;
    this.registerArrangementContainer = registerArrangementContainer;
    this.registerInfo = registerInfo;
    this.registerQrcodeContainer = registerQrcodeContainer;
    this.registerTime = registerTime;
    this.scanTipTitle = scanTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLectureServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload, equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the returned root is the layout's
    // own top view, and layout params still come from parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_lecture_service, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLectureServiceBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the code after the block can report which view was
    // missing.
    int id;
    // Every null lookup jumps past the return to the throw below. For example, if item_scan_qrcode
    // resolves but item_view_lecture_detail does not, id is R.id.item_view_lecture_detail at the
    // throw and later IDs are never searched.
    missingId: {
      id = R.id.item_scan_qrcode;
      ProfileItem scanQrcodeItem = rootView.findViewById(id);
      if (scanQrcodeItem == null) {
        break missingId;
      }

      id = R.id.item_view_lecture_detail;
      ProfileItem viewLectureDetailItem = rootView.findViewById(id);
      if (viewLectureDetailItem == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup, so a root of another type fails here with
      // ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.register_address;
      TextView registerAddress = rootView.findViewById(id);
      if (registerAddress == null) {
        break missingId;
      }

      id = R.id.register_arrangement_container;
      LinearLayout registerArrangementContainer = rootView.findViewById(id);
      if (registerArrangementContainer == null) {
        break missingId;
      }

      id = R.id.register_info;
      TextView registerInfo = rootView.findViewById(id);
      if (registerInfo == null) {
        break missingId;
      }

      id = R.id.register_qrcode_container;
      LinearLayout registerQrcodeContainer = rootView.findViewById(id);
      if (registerQrcodeContainer == null) {
        break missingId;
      }

      id = R.id.register_time;
      TextView registerTime = rootView.findViewById(id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.scan_tip_title;
      ImageView scanTipTitle = rootView.findViewById(id);
      if (scanTipTitle == null) {
        break missingId;
      }

      return new ActivityLectureServiceBinding((LinearLayout) rootView, scanQrcodeItem,
          viewLectureDetailItem, rootContainer, qrCode, registerAddress,
          registerArrangementContainer, registerInfo, registerQrcodeContainer, registerTime,
          scanTipTitle);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
