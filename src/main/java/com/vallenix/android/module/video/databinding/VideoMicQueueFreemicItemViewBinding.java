/*
 * Binds the free-mic queue item layout: a ConstraintLayout root with a mic-state ImageView, two
 * TextViews and an SVGAImageView, all held in final fields. inflate creates the view tree and
 * delegates to bind, which finds the four views by id in a fixed order. If any lookup returns
 * null, the search stops and a NullPointerException names that id. Otherwise the root is cast and
 * the instance built.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoMicQueueFreemicItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView micQueueMicState;

  @NonNull
  public final TextView micQueueName;

  @NonNull
  public final TextView micQueueStatusForbidden;

  /**
   * The view with id mic_queue_svga must be an SVGAImageView or a subclass; otherwise the
   * assignment in bind throws a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final SVGAImageView micQueueSvga;

  public VideoMicQueueFreemicItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView micQueueMicState, @NonNull TextView micQueueName,
      @NonNull TextView micQueueStatusForbidden, @NonNull SVGAImageView micQueueSvga) {
    this.rootView = rootView;
    this.micQueueMicState = micQueueMicState;
    this.micQueueName = micQueueName;
    this.micQueueStatusForbidden = micQueueStatusForbidden;
    this.micQueueSvga = micQueueSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMicQueueFreemicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMicQueueFreemicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_mic_queue_freemic_item_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMicQueueFreemicItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, with mic_queue_status_forbidden absent, the first two lookups succeed, id is
    // left at R.id.mic_queue_status_forbidden, and mic_queue_svga is never looked up.
    missingId: {
      id = R.id.mic_queue_mic_state;
      ImageView micQueueMicState = rootView.findViewById(id);
      if (micQueueMicState == null) {
        break missingId;
      }

      id = R.id.mic_queue_name;
      TextView micQueueName = rootView.findViewById(id);
      if (micQueueName == null) {
        break missingId;
      }

      id = R.id.mic_queue_status_forbidden;
      TextView micQueueStatusForbidden = rootView.findViewById(id);
      if (micQueueStatusForbidden == null) {
        break missingId;
      }

      id = R.id.mic_queue_svga;
      SVGAImageView micQueueSvga = rootView.findViewById(id);
      if (micQueueSvga == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new VideoMicQueueFreemicItemViewBinding((ConstraintLayout) rootView, micQueueMicState,
          micQueueName, micQueueStatusForbidden, micQueueSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
