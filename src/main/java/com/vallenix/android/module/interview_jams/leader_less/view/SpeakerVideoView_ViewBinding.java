/*
 * Fills SpeakerVideoView's view fields from its inflated layout and clears them again on unbind;
 * the binding keeps its target until then.
 */
package com.vallenix.android.module.interview_jams.leader_less.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.module.video.view.player.yuv.YUVPlayer;

import butterknife.internal.Utils;

public class SpeakerVideoView_ViewBinding implements Unbinder {
  public SpeakerVideoView target;

  @UiThread
  public SpeakerVideoView_ViewBinding(SpeakerVideoView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.yuvPlayer = Utils.findRequiredViewAsType(source, R.id.yuv_player, "field 'yuvPlayer'", YUVPlayer.class);
    target.notOpenView = Utils.findRequiredViewAsType(source, R.id.not_open, "field 'notOpenView'", ImageView.class);
    target.volumeView = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volumeView'", AudioVolumeView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.speakTimeContainer = Utils.findRequiredViewAsType(source, R.id.speak_time_container, "field 'speakTimeContainer'", ViewGroup.class);
    target.speakTime = Utils.findRequiredViewAsType(source, R.id.speak_time, "field 'speakTime'", TextView.class);
    // loadingView is looked up without that check, so it is null when the layout lacks the id.
    target.loadingView = source.findViewById(R.id.loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakerVideoView target = this.target;
    // Calling unbind twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so its methods that touch them must not run.
    target.yuvPlayer = null;
    target.notOpenView = null;
    target.volumeView = null;
    target.nameView = null;
    target.speakTimeContainer = null;
    target.speakTime = null;
    target.loadingView = null;
  }
}
