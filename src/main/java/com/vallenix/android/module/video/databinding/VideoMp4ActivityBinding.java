/*
 * Binds the MP4 playback screen layout into final fields. These are the root ConstraintLayout, a
 * loading overlay of a container, an SVGA animation, a background view, a text view and a
 * constraint Group, plus teacher and video areas and seven LinearLayout containers. Callers
 * inflate through an inflate overload or pass an already-inflated root to bind. bind makes
 * fourteen id lookups in a fixed order and throws a NullPointerException with the resource name of
 * the first one that fails. contentRoot and rootView end up as the same object, so either field
 * reaches the whole screen.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoMp4ActivityBinding implements ViewBinding {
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

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references;
   * this binding only holds it and sets nothing on it.
   */
  @NonNull
  public final Group loadingDialogGroup;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout teacherArea;

  @NonNull
  public final ConstraintLayout videoArea;

  @NonNull
  public final LinearLayout videoBottomBarContainer;

  @NonNull
  public final LinearLayout videoInputContainer;

  @NonNull
  public final LinearLayout videoLandCenterBarContainer;

  @NonNull
  public final LinearLayout videoMarkListContainer;

  @NonNull
  public final LinearLayout videoMoreMenuContainer;

  @NonNull
  public final LinearLayout videoQualitySwitchContainer;

  @NonNull
  public final LinearLayout videoTopBarContainer;

  /**
   * The constructor does not check that contentRoot and rootView match; bind passes the same view
   * for both.
   */
  public VideoMp4ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingDialog, @NonNull SVGAImageView loadingDialogAnim,
      @NonNull View loadingDialogBackground, @NonNull TextView loadingDialogContent,
      @NonNull Group loadingDialogGroup, @NonNull ConstraintLayout contentRoot,
      @NonNull ConstraintLayout teacherArea, @NonNull ConstraintLayout videoArea,
      @NonNull LinearLayout videoBottomBarContainer, @NonNull LinearLayout videoInputContainer,
      @NonNull LinearLayout videoLandCenterBarContainer,
      @NonNull LinearLayout videoMarkListContainer, @NonNull LinearLayout videoMoreMenuContainer,
      @NonNull LinearLayout videoQualitySwitchContainer,
      @NonNull LinearLayout videoTopBarContainer) {
    this.rootView = rootView;
    this.loadingDialog = loadingDialog;
    this.loadingDialogAnim = loadingDialogAnim;
    this.loadingDialogBackground = loadingDialogBackground;
    this.loadingDialogContent = loadingDialogContent;
    this.loadingDialogGroup = loadingDialogGroup;
    this.contentRoot = contentRoot;
    this.teacherArea = teacherArea;
    this.videoArea = videoArea;
    this.videoBottomBarContainer = videoBottomBarContainer;
    this.videoInputContainer = videoInputContainer;
    this.videoLandCenterBarContainer = videoLandCenterBarContainer;
    this.videoMarkListContainer = videoMarkListContainer;
    this.videoMoreMenuContainer = videoMoreMenuContainer;
    this.videoQualitySwitchContainer = videoQualitySwitchContainer;
    this.videoTopBarContainer = videoTopBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMp4ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMp4ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_mp4_activity, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMp4ActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, loading-overlay views first; if loading_dialog_group is missing,
    // id stays R.id.loading_dialog_group and the contentRoot cast below is never reached.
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

      // This cast comes after the five loading-overlay lookups, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException only when those five views exist; if
      // one is missing, the missing-view exception comes first.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // teacher_area and video_area are found anywhere under the root, not only among its direct
      // children.
      id = R.id.teacher_area;
      ConstraintLayout teacherArea = rootView.findViewById(id);
      if (teacherArea == null) {
        break missingId;
      }

      id = R.id.video_area;
      ConstraintLayout videoArea = rootView.findViewById(id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.video_bottom_bar_container;
      LinearLayout videoBottomBarContainer = rootView.findViewById(id);
      if (videoBottomBarContainer == null) {
        break missingId;
      }

      id = R.id.video_input_container;
      LinearLayout videoInputContainer = rootView.findViewById(id);
      if (videoInputContainer == null) {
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

      id = R.id.video_quality_switch_container;
      LinearLayout videoQualitySwitchContainer = rootView.findViewById(id);
      if (videoQualitySwitchContainer == null) {
        break missingId;
      }

      id = R.id.video_top_bar_container;
      LinearLayout videoTopBarContainer = rootView.findViewById(id);
      if (videoTopBarContainer == null) {
        break missingId;
      }

      // Reached after all fourteen lookups; casting rootView again yields the same object already
      // stored as contentRoot.
      return new VideoMp4ActivityBinding((ConstraintLayout) rootView, loadingDialog,
          loadingDialogAnim, loadingDialogBackground, loadingDialogContent, loadingDialogGroup,
          contentRoot, teacherArea, videoArea, videoBottomBarContainer, videoInputContainer,
          videoLandCenterBarContainer, videoMarkListContainer, videoMoreMenuContainer,
          videoQualitySwitchContainer, videoTopBarContainer);
    }
    // getResourceName returns the package-qualified name, ending in ":id/video_area" when
    // video_area is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
