/*
 * Holds typed references to the five views inside the video_dlna_activity layout, among them a
 * RecyclerView, a refresh ImageView and an FbWebView, under a LinearLayout root. inflate produces
 * the tree and passes its root to bind; bind fetches each view by id in declaration order and
 * builds the binding only when all five exist, otherwise reporting the first missing id through a
 * NullPointerException.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.webview.FbWebView;

import androidx.viewbinding.ViewBinding;

public final class VideoDlnaActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so the element with id bg may be any widget and no cast is applied to it.
   */
  @NonNull
  public final View background;

  @NonNull
  public final RecyclerView devicesContainer;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final FbWebView webview;

  public VideoDlnaActivityBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull RecyclerView devicesContainer, @NonNull ImageView refresh, @NonNull TextView title,
      @NonNull FbWebView webview) {
    this.rootView = rootView;
    this.background = background;
    this.devicesContainer = devicesContainer;
    this.refresh = refresh;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDlnaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDlnaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the return value is the new LinearLayout, not the parent;
    // attaching happens in the next step only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.video_dlna_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDlnaActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported: if both bg and title were absent,
      // the message would name bg.
      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.devices_container;
      RecyclerView devicesContainer = rootView.findViewById(id);
      if (devicesContainer == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      FbWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new VideoDlnaActivityBinding((LinearLayout) rootView, background, devicesContainer,
          refresh, title, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
