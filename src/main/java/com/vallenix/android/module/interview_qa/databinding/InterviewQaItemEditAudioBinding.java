/*
 * Gives typed access to the edit-audio item: a text for the clip's name, a delete icon and the
 * FbAudioView that plays it. inflate builds the tree and defers to bind. bind looks up the three
 * children in order and returns a binding only when all exist; otherwise it throws with the
 * resource name of the first missing one.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.audio.FbAudioView;
import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewQaItemEditAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final FbAudioView playAudioView;

  public InterviewQaItemEditAudioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioName, @NonNull ImageView deleteBtn,
      @NonNull FbAudioView playAudioView) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.deleteBtn = deleteBtn;
    this.playAudioView = playAudioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewQaItemEditAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached, so its own layout_ attributes are not turned
    // into layout parameters at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewQaItemEditAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interview_qa_item_edit_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewQaItemEditAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audio_name;
      TextView audioName = rootView.findViewById(id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.play_audio_view;
      // If a view with this id exists but is not an FbAudioView, this assignment throws
      // ClassCastException instead of taking the null branch.
      FbAudioView playAudioView = rootView.findViewById(id);
      if (playAudioView == null) {
        break missingId;
      }

      return new InterviewQaItemEditAudioBinding((LinearLayout) rootView, audioName, deleteBtn,
          playAudioView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
