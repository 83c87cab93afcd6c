/*
 * Binds the video player layout into a caller-supplied parent and gives typed access to its 21
 * required child views. The caller uses inflate to add the layout's views to the parent, or passes
 * an existing view to bind. bind searches the given root for each id in a fixed order and returns
 * a binding only when every one is found. If any view is absent, no binding is returned and an
 * exception names the first missing id. The constructor only stores the references it is given, so
 * the guarantee that no field is null comes from bind.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.MarqueeTextView;
import com.vallenix.android.module.video.view.keynote.VideoKeynoteView;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a reference to each required view so callers do not repeat findViewById lookups. All
 * fields are final and are set once, in the constructor.
 */
public final class VideoPlayerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final YUVVideoView bigVideo;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final ImageView coverLogo;

  @NonNull
  public final TextView coverTeacherName;

  @NonNull
  public final TextView coverTime;

  @NonNull
  public final TextView coverTitle;

  @NonNull
  public final VideoKeynoteView keynote;

  @NonNull
  public final MarqueeTextView landTopMessage;

  @NonNull
  public final LinearLayout landTopMessageArea;

  @NonNull
  public final LinearLayout micCurrSpeakerContainer;

  @NonNull
  public final LinearLayout micFullscreenCountdownContainer;

  @NonNull
  public final ImageView micFullscreenMineCameraStatus;

  @NonNull
  public final ImageView micFullscreenMineMicStatus;

  @NonNull
  public final ImageView micPptVideoSwitch;

  @NonNull
  public final TextView playerCountdownMinute;

  @NonNull
  public final TextView playerCountdownMinuteDecimal;

  @NonNull
  public final TextView playerCountdownSecond;

  @NonNull
  public final TextView playerCountdownSecondDecimal;

  @NonNull
  public final ImageView playerMicCurrSpeakerCameraStatus;

  @NonNull
  public final SVGAImageView playerMicCurrSpeakerMicStatus;

  @NonNull
  public final TextView playerMicCurrSpeakerName;

  /**
   * Stores the references without any checks. The static bind method is what ensures each argument
   * is non-null and of the right type before it calls this constructor.
   */
  public VideoPlayerViewBinding(@NonNull View rootView, @NonNull YUVVideoView bigVideo,
      @NonNull ConstraintLayout coverContainer, @NonNull ImageView coverLogo,
      @NonNull TextView coverTeacherName, @NonNull TextView coverTime, @NonNull TextView coverTitle,
      @NonNull VideoKeynoteView keynote, @NonNull MarqueeTextView landTopMessage,
      @NonNull LinearLayout landTopMessageArea, @NonNull LinearLayout micCurrSpeakerContainer,
      @NonNull LinearLayout micFullscreenCountdownContainer,
      @NonNull ImageView micFullscreenMineCameraStatus,
      @NonNull ImageView micFullscreenMineMicStatus, @NonNull ImageView micPptVideoSwitch,
      @NonNull TextView playerCountdownMinute, @NonNull TextView playerCountdownMinuteDecimal,
      @NonNull TextView playerCountdownSecond, @NonNull TextView playerCountdownSecondDecimal,
      @NonNull ImageView playerMicCurrSpeakerCameraStatus,
      @NonNull SVGAImageView playerMicCurrSpeakerMicStatus,
      @NonNull TextView playerMicCurrSpeakerName) {
    this.rootView = rootView;
    this.bigVideo = bigVideo;
    this.coverContainer = coverContainer;
    this.coverLogo = coverLogo;
    this.coverTeacherName = coverTeacherName;
    this.coverTime = coverTime;
    this.coverTitle = coverTitle;
    this.keynote = keynote;
    this.landTopMessage = landTopMessage;
    this.landTopMessageArea = landTopMessageArea;
    this.micCurrSpeakerContainer = micCurrSpeakerContainer;
    this.micFullscreenCountdownContainer = micFullscreenCountdownContainer;
    this.micFullscreenMineCameraStatus = micFullscreenMineCameraStatus;
    this.micFullscreenMineMicStatus = micFullscreenMineMicStatus;
    this.micPptVideoSwitch = micPptVideoSwitch;
    this.playerCountdownMinute = playerCountdownMinute;
    this.playerCountdownMinuteDecimal = playerCountdownMinuteDecimal;
    this.playerCountdownSecond = playerCountdownSecond;
    this.playerCountdownSecondDecimal = playerCountdownSecondDecimal;
    this.playerMicCurrSpeakerCameraStatus = playerMicCurrSpeakerCameraStatus;
    this.playerMicCurrSpeakerMicStatus = playerMicCurrSpeakerMicStatus;
    this.playerMicCurrSpeakerName = playerMicCurrSpeakerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind searched. When the binding came from inflate, this is the caller's
    // parent and not a layout child.
    return rootView;
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added straight into parent, and parent is then used as the root for
    // binding, so a null parent leaves nothing to attach to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater's two-argument inflate attaches the new views to a non-null root. The
    // returned view is ignored because the binding is built from parent.
    inflater.inflate(R.layout.video_player_view, parent);
    // Lookups run over the whole of parent, so they are not limited to the views this call just
    // added.
    return bind(parent);
  }

  @NonNull
  public static VideoPlayerViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // The labelled block works as a single exit for every failed lookup. id is assigned before
    // each search, so when a break happens it still holds the id that failed. For example, if
    // cover_logo is absent, id equals R.id.cover_logo when control reaches the error below.
    missingId: {
      id = R.id.big_video;
      // findViewById is generic, so the cast to YUVVideoView happens at this assignment. A view of
      // another type under this id throws ClassCastException rather than the missing-view error.
      YUVVideoView bigVideo = rootView.findViewById(id);
      if (bigVideo == null) {
        break missingId;
      }

      id = R.id.cover_container;
      ConstraintLayout coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_logo;
      ImageView coverLogo = rootView.findViewById(id);
      if (coverLogo == null) {
        break missingId;
      }

      id = R.id.cover_teacher_name;
      TextView coverTeacherName = rootView.findViewById(id);
      if (coverTeacherName == null) {
        break missingId;
      }

      id = R.id.cover_time;
      TextView coverTime = rootView.findViewById(id);
      if (coverTime == null) {
        break missingId;
      }

      id = R.id.cover_title;
      TextView coverTitle = rootView.findViewById(id);
      if (coverTitle == null) {
        break missingId;
      }

      id = R.id.keynote;
      VideoKeynoteView keynote = rootView.findViewById(id);
      if (keynote == null) {
        break missingId;
      }

      id = R.id.land_top_message;
      MarqueeTextView landTopMessage = rootView.findViewById(id);
      if (landTopMessage == null) {
        break missingId;
      }

      id = R.id.land_top_message_area;
      LinearLayout landTopMessageArea = rootView.findViewById(id);
      if (landTopMessageArea == null) {
        break missingId;
      }

      id = R.id.mic_curr_speaker_container;
      LinearLayout micCurrSpeakerContainer = rootView.findViewById(id);
      if (micCurrSpeakerContainer == null) {
        break missingId;
      }

      id = R.id.mic_fullscreen_countdown_container;
      LinearLayout micFullscreenCountdownContainer = rootView.findViewById(id);
      if (micFullscreenCountdownContainer == null) {
        break missingId;
      }

      id = R.id.mic_fullscreen_mine_camera_status;
      ImageView micFullscreenMineCameraStatus = rootView.findViewById(id);
      if (micFullscreenMineCameraStatus == null) {
        break missingId;
      }

      id = R.id.mic_fullscreen_mine_mic_status;
      ImageView micFullscreenMineMicStatus = rootView.findViewById(id);
      if (micFullscreenMineMicStatus == null) {
        break missingId;
      }

      id = R.id.mic_ppt_video_switch;
      ImageView micPptVideoSwitch = rootView.findViewById(id);
      if (micPptVideoSwitch == null) {
        break missingId;
      }

      id = R.id.player_countdown_minute;
      TextView playerCountdownMinute = rootView.findViewById(id);
      if (playerCountdownMinute == null) {
        break missingId;
      }

      id = R.id.player_countdown_minute_decimal;
      TextView playerCountdownMinuteDecimal = rootView.findViewById(id);
      if (playerCountdownMinuteDecimal == null) {
        break missingId;
      }

      id = R.id.player_countdown_second;
      TextView playerCountdownSecond = rootView.findViewById(id);
      if (playerCountdownSecond == null) {
        break missingId;
      }

      id = R.id.player_countdown_second_decimal;
      TextView playerCountdownSecondDecimal = rootView.findViewById(id);
      if (playerCountdownSecondDecimal == null) {
        break missingId;
      }

      id = R.id.player_mic_curr_speaker_camera_status;
      ImageView playerMicCurrSpeakerCameraStatus = rootView.findViewById(id);
      if (playerMicCurrSpeakerCameraStatus == null) {
        break missingId;
      }

      id = R.id.player_mic_curr_speaker_mic_status;
      SVGAImageView playerMicCurrSpeakerMicStatus = rootView.findViewById(id);
      if (playerMicCurrSpeakerMicStatus == null) {
        break missingId;
      }

      id = R.id.player_mic_curr_speaker_name;
      TextView playerMicCurrSpeakerName = rootView.findViewById(id);
      if (playerMicCurrSpeakerName == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null views, so the binding is never built
      // with some views missing.
      return new VideoPlayerViewBinding(rootView, bigVideo, coverContainer, coverLogo,
          coverTeacherName, coverTime, coverTitle, keynote, landTopMessage, landTopMessageArea, micCurrSpeakerContainer, micFullscreenCountdownContainer, micFullscreenMineCameraStatus, micFullscreenMineMicStatus, micPptVideoSwitch, playerCountdownMinute, playerCountdownMinuteDecimal, playerCountdownSecond, playerCountdownSecondDecimal, playerMicCurrSpeakerCameraStatus, playerMicCurrSpeakerMicStatus, playerMicCurrSpeakerName);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception instead of returning null, so callers get either a
    // complete binding or an error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
