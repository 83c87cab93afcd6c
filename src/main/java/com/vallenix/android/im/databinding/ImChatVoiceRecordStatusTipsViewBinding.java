/*
 * Holds references into the im_chat_voice_record_status_tips_view layout. Its ConstraintLayout
 * root contains a status_cancel image, an SVGAImageView from the svgaplayer library under
 * status_recording, and a tip text view. inflate builds the view tree from the layout, then bind
 * finds the three children by ID. bind returns the holder, or throws a NullPointerException naming
 * the first absent view.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class ImChatVoiceRecordStatusTipsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusCancel;

  /**
   * bind assigns this through the generic findViewById. A view with this ID that is not an
   * SVGAImageView therefore throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final SVGAImageView statusRecording;

  @NonNull
  public final TextView statusRecordingTip;

  public ImChatVoiceRecordStatusTipsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusCancel, @NonNull SVGAImageView statusRecording,
      @NonNull TextView statusRecordingTip) {
    this.rootView = rootView;
    this.statusCancel = statusCancel;
    this.statusRecording = statusRecording;
    this.statusRecordingTip = statusRecordingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatVoiceRecordStatusTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatVoiceRecordStatusTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to the parent below, and only when
    // attachToParent is true, so a null parent must go with false.
    View root = inflater.inflate(R.layout.im_chat_voice_record_status_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatVoiceRecordStatusTipsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw with id still set, so the error reports status_cancel,
    // status_recording or status_recording_tip, whichever is first to fail.
    missingId: {
      id = R.id.status_cancel;
      ImageView statusCancel = rootView.findViewById(id);
      if (statusCancel == null) {
        break missingId;
      }

      id = R.id.status_recording;
      SVGAImageView statusRecording = rootView.findViewById(id);
      if (statusRecording == null) {
        break missingId;
      }

      id = R.id.status_recording_tip;
      TextView statusRecordingTip = rootView.findViewById(id);
      if (statusRecordingTip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // some other type.
      return new ImChatVoiceRecordStatusTipsViewBinding((ConstraintLayout) rootView, statusCancel,
          statusRecording, statusRecordingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
