/*
 * Wraps the views of the video_webrtc_activity layout: the note view, the landscape chat and
 * right-hand areas, a loading dialog made of several views, and a weak-network tip. It also holds
 * the portrait bottom area, the video area, and LinearLayout containers for bars, input, marks,
 * menus, questions and group ranking. inflate builds the layout and passes the root to bind, and
 * bind can also be used on a view that is already inflated. bind finds every child by id in a
 * fixed order and exposes the root twice, as rootView and as rootLayout. It throws naming the
 * first id it cannot find, so callers never receive a partly filled binding.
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
import com.vallenix.android.module.video.note.KeTangNoteView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcActivityBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the single root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as KeTangNoteView, so the view with id ketang_pdf_view must be of that class, or bind
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final KeTangNoteView ketangPdfView;

  @NonNull
  public final LinearLayout landChatArea;

  @NonNull
  public final LinearLayout landRightArea;

  @NonNull
  public final LinearLayout landRightTeacherArea;

  @NonNull
  public final ConstraintLayout loadingDialog;

  @NonNull
  public final SVGAImageView loadingDialogAnim;

  /**
   * Typed as a plain View, so the lookup matches whatever class carries loading_dialog_background.
   */
  @NonNull
  public final View loadingDialogBackground;

  @NonNull
  public final TextView loadingDialogContent;

  /**
   * A ConstraintLayout Group, whose visibility is applied to every view it references.
   */
  @NonNull
  public final Group loadingDialogGroup;

  @NonNull
  public final TextView networkWeakTip;

  @NonNull
  public final LinearLayout portBottomArea;

  /**
   * Holds the root itself, cast in bind rather than looked up, so it is never null and equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout videoArea;

  @NonNull
  public final LinearLayout videoGroupRankContainer;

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
  public final LinearLayout videoQuestionContainer;

  @NonNull
  public final LinearLayout videoTopBarContainer;

  /**
   * Takes the views in the same order as the fields. bind supplies them only after its null
   * checks, so a direct caller must guarantee non-null values itself.
   */
  public VideoWebrtcActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeTangNoteView ketangPdfView, @NonNull LinearLayout landChatArea,
      @NonNull LinearLayout landRightArea, @NonNull LinearLayout landRightTeacherArea,
      @NonNull ConstraintLayout loadingDialog, @NonNull SVGAImageView loadingDialogAnim,
      @NonNull View loadingDialogBackground, @NonNull TextView loadingDialogContent,
      @NonNull Group loadingDialogGroup, @NonNull TextView networkWeakTip,
      @NonNull LinearLayout portBottomArea, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout videoArea, @NonNull LinearLayout videoGroupRankContainer,
      @NonNull LinearLayout videoInputContainer,
      @NonNull LinearLayout videoLandBottomBarContainer,
      @NonNull LinearLayout videoLandCenterBarContainer,
      @NonNull LinearLayout videoMarkListContainer,
      @NonNull LinearLayout videoMoreMenuContainer,
      @NonNull LinearLayout videoQuestionContainer,
      @NonNull LinearLayout videoTopBarContainer) {
    this.rootView = rootView;
    this.ketangPdfView = ketangPdfView;
    this.landChatArea = landChatArea;
    this.landRightArea = landRightArea;
    this.landRightTeacherArea = landRightTeacherArea;
    this.loadingDialog = loadingDialog;
    this.loadingDialogAnim = loadingDialogAnim;
    this.loadingDialogBackground = loadingDialogBackground;
    this.loadingDialogContent = loadingDialogContent;
    this.loadingDialogGroup = loadingDialogGroup;
    this.networkWeakTip = networkWeakTip;
    this.portBottomArea = portBottomArea;
    this.rootLayout = rootLayout;
    this.videoArea = videoArea;
    this.videoGroupRankContainer = videoGroupRankContainer;
    this.videoInputContainer = videoInputContainer;
    this.videoLandBottomBarContainer = videoLandBottomBarContainer;
    this.videoLandCenterBarContainer = videoLandCenterBarContainer;
    this.videoMarkListContainer = videoMarkListContainer;
    this.videoMoreMenuContainer = videoMoreMenuContainer;
    this.videoQuestionContainer = videoQuestionContainer;
    this.videoTopBarContainer = videoTopBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWebrtcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWebrtcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params. Any requested attach
    // is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_webrtc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static VideoWebrtcActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Ids are checked in the order below. For example, if both loading_dialog_content and
    // video_area are absent, the exception names loading_dialog_content because it comes first.
    missingId: {
      id = R.id.ketang_pdf_view;
      KeTangNoteView ketangPdfView = rootView.findViewById(id);
      if (ketangPdfView == null) {
        break missingId;
      }

      id = R.id.land_chat_area;
      LinearLayout landChatArea = rootView.findViewById(id);
      if (landChatArea == null) {
        break missingId;
      }

      id = R.id.land_right_area;
      LinearLayout landRightArea = rootView.findViewById(id);
      if (landRightArea == null) {
        break missingId;
      }

      id = R.id.land_right_teacher_area;
      LinearLayout landRightTeacherArea = rootView.findViewById(id);
      if (landRightTeacherArea == null) {
        break missingId;
      }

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

      id = R.id.network_weak_tip;
      TextView networkWeakTip = rootView.findViewById(id);
      if (networkWeakTip == null) {
        break missingId;
      }

      id = R.id.port_bottom_area;
      LinearLayout portBottomArea = rootView.findViewById(id);
      if (portBottomArea == null) {
        break missingId;
      }

      // Taken straight from the root, with no lookup and no update to id, so it cannot trigger the
      // missing-view error. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.video_area;
      ConstraintLayout videoArea = rootView.findViewById(id);
      if (videoArea == null) {
        break missingId;
      }

      id = R.id.video_group_rank_container;
      LinearLayout videoGroupRankContainer = rootView.findViewById(id);
      if (videoGroupRankContainer == null) {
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

      id = R.id.video_question_container;
      LinearLayout videoQuestionContainer = rootView.findViewById(id);
      if (videoQuestionContainer == null) {
        break missingId;
      }

      id = R.id.video_top_bar_container;
      LinearLayout videoTopBarContainer = rootView.findViewById(id);
      if (videoTopBarContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. rootView is cast again and passed
      // alongside rootLayout, which is the same object.
      return new VideoWebrtcActivityBinding((ConstraintLayout) rootView, ketangPdfView, landChatArea,
          landRightArea, landRightTeacherArea, loadingDialog, loadingDialogAnim,
          loadingDialogBackground, loadingDialogContent, loadingDialogGroup, networkWeakTip,
          portBottomArea, rootLayout, videoArea, videoGroupRankContainer, videoInputContainer,
          videoLandBottomBarContainer, videoLandCenterBarContainer, videoMarkListContainer,
          videoMoreMenuContainer, videoQuestionContainer, videoTopBarContainer);
    }
    // getResourceName expands the failing id to package:type/entry form, and throws its own
    // Resources.NotFoundException if the id is not among these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, for example id/video_area after the package prefix when
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
