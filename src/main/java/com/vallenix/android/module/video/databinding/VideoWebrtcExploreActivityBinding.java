/*
 * Wraps the views of the video_webrtc_explore_activity layout: a loading dialog built from several
 * views, a weak-network tip, a portrait message view and a scrolling top message. It also holds
 * the video area and LinearLayout containers for the top bar, input, landscape bars, mark list and
 * more menu. inflate builds the layout and hands the root to bind, which can also be used on a
 * view that is already inflated. bind resolves each child by id in a fixed order and returns the
 * root both as rootView and as rootLayout. It throws naming the first absent id rather than
 * returning a partial binding.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.PortExploreMessageView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcExploreActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingDialog;

  @NonNull
  public final SVGAImageView loadingDialogAnim;

  @NonNull
  public final View loadingDialogBackground;

  @NonNull
  public final TextView loadingDialogContent;

  @NonNull
  public final Group loadingDialogGroup;

  @NonNull
  public final TextView networkWeakTip;

  /**
   * Must be a PortExploreMessageView. A view of another class under port_message_view makes bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PortExploreMessageView portMessageView;

  @NonNull
  public final TextView portTopMessage;

  /**
   * The ScrollView found under port_top_message_container. portTopMessage is looked up separately,
   * and bind does not check that one sits inside the other.
   */
  @NonNull
  public final ScrollView portTopMessageContainer;

  /**
   * The root view itself, cast in bind without a lookup, so it is the same object as rootView and
   * is never null.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout videoArea;

  @NonNull
  public final LinearLayout videoInputContainer;

  @NonNull
  public final LinearLayout videoLandBottomBarContainer;

  @NonNull
  public final LinearLayout videoLandCenterBarContainer;

  @NonNull
  public final LinearLayout videoMarkListContainer;

  @NonNull
  public final LinearLayout videoMoreMenuContainer;

  @NonNull
  public final LinearLayout videoTopBarContainer;

  /**
   * Stores the views in field order without checks; bind is what ensures none is null before
   * calling it.
   */
  public VideoWebrtcExploreActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingDialog, @NonNull SVGAImageView loadingDialogAnim,
      @NonNull View loadingDialogBackground, @NonNull TextView loadingDialogContent,
      @NonNull Group loadingDialogGroup, @NonNull TextView networkWeakTip,
      @NonNull PortExploreMessageView portMessageView, @NonNull TextView portTopMessage,
      @NonNull ScrollView portTopMessageContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout videoArea, @NonNull LinearLayout videoInputContainer,
      @NonNull LinearLayout videoLandBottomBarContainer,
      @NonNull LinearLayout videoLandCenterBarContainer,
      @NonNull LinearLayout videoMarkListContainer,
      @NonNull LinearLayout videoMoreMenuContainer,
      @NonNull LinearLayout videoTopBarContainer) {
    this.rootView = rootView;
    this.loadingDialog = loadingDialog;
    this.loadingDialogAnim = loadingDialogAnim;
    this.loadingDialogBackground = loadingDialogBackground;
    this.loadingDialogContent = loadingDialogContent;
    this.loadingDialogGroup = loadingDialogGroup;
    this.networkWeakTip = networkWeakTip;
    this.portMessageView = portMessageView;
    this.portTopMessage = portTopMessage;
    this.portTopMessageContainer = portTopMessageContainer;
    this.rootLayout = rootLayout;
    this.videoArea = videoArea;
    this.videoInputContainer = videoInputContainer;
    this.videoLandBottomBarContainer = videoLandBottomBarContainer;
    this.videoLandCenterBarContainer = videoLandCenterBarContainer;
    this.videoMarkListContainer = videoMarkListContainer;
    this.videoMoreMenuContainer = videoMoreMenuContainer;
    this.videoTopBarContainer = videoTopBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWebrtcExploreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWebrtcExploreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only provides layout params. The addView below
    // performs any attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.video_webrtc_explore_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attach, so a missing id throws while root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static VideoWebrtcExploreActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order below, and the first missing one ends the block. For example, with
    // port_top_message and video_top_bar_container both absent, only port_top_message is reported.
    missingId: {
      id = R.id.loading_dialog;
      ConstraintLayout loadingDialog = rootView.findViewById(id);
      if (loadingDialog == null) {
        break missingId;
      }

      id = R.id.loading_dialog_anim;
      SVGAImageView loadingDialogAnim = rootView.findViewById(id);
      if (loadingDialogAnim == null) {
        break missingId;
      }

      id = R.id.loading_dialog_background;
      // A plain View lookup accepts any class under loading_dialog_background.
      View loadingDialogBackground = rootView.findViewById(id);
      if (loadingDialogBackground == null) {
        break missingId;
      }

      id = R.id.loading_dialog_content;
      TextView loadingDialogContent = rootView.findViewById(id);
      if (loadingDialogContent == null) {
        break missingId;
      }

      id = R.id.loading_dialog_group;
      Group loadingDialogGroup = rootView.findViewById(id);
      if (loadingDialogGroup == null) {
        break missingId;
      }

      id = R.id.network_weak_tip;
      TextView networkWeakTip = rootView.findViewById(id);
      if (networkWeakTip == null) {
        break missingId;
      }

      id = R.id.port_message_view;
      PortExploreMessageView portMessageView = rootView.findViewById(id);
      if (portMessageView == null) {
        break missingId;
      }

      id = R.id.port_top_message;
      TextView portTopMessage = rootView.findViewById(id);
      if (portTopMessage == null) {
        break missingId;
      }

      id = R.id.port_top_message_container;
      ScrollView portTopMessageContainer = rootView.findViewById(id);
      if (portTopMessageContainer == null) {
        break missingId;
      }

      // Not a lookup, and id is left unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException here, before video_area is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.video_area;
      ConstraintLayout videoArea = rootView.findViewById(id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.video_input_container;
      LinearLayout videoInputContainer = rootView.findViewById(id);
      if (videoInputContainer == null) {
        break missingId;
      }

      id = R.id.video_land_bottom_bar_container;
      LinearLayout videoLandBottomBarContainer = rootView.findViewById(id);
      if (videoLandBottomBarContainer == null) {
        break missingId;
      }

      id = R.id.video_land_center_bar_container;
      LinearLayout videoLandCenterBarContainer = rootView.findViewById(id);
      if (videoLandCenterBarContainer == null) {
        break missingId;
      }

      id = R.id.video_mark_list_container;
      LinearLayout videoMarkListContainer = rootView.findViewById(id);
      if (videoMarkListContainer == null) {
        break missingId;
      }

      id = R.id.video_more_menu_container;
      LinearLayout videoMoreMenuContainer = rootView.findViewById(id);
      if (videoMoreMenuContainer == null) {
        break missingId;
      }

      id = R.id.video_top_bar_container;
      LinearLayout videoTopBarContainer = rootView.findViewById(id);
      if (videoTopBarContainer == null) {
        break missingId;
      }

      // Runs only once all sixteen lookups have found views; rootView and rootLayout are passed as
      // the same object.
      return new VideoWebrtcExploreActivityBinding((ConstraintLayout) rootView, loadingDialog,
          loadingDialogAnim, loadingDialogBackground, loadingDialogContent, loadingDialogGroup,
          networkWeakTip, portMessageView, portTopMessage, portTopMessageContainer, rootLayout,
          videoArea, videoInputContainer, videoLandBottomBarContainer, videoLandCenterBarContainer,
          videoMarkListContainer, videoMoreMenuContainer, videoTopBarContainer);
    }
    // getResourceName converts the failing id to its package:type/entry name, and throws
    // Resources.NotFoundException if these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, for example a package prefix followed by
    // id/port_message_view when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
