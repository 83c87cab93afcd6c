/*
 * Binds the live page's views after the base binding runs: the constructor looks up each required
 * view by id in the source view, casts it to its field type and stores it on the target. unbind
 * adds nothing beyond the base class.
 */
package com.vallenix.android.module.interview_jams.leader_less;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.MessageInputView;

import butterknife.internal.Utils;

public class LiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LiveActivity activity;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    super(target, source);
    this.activity = target;
    // A view missing from the layout or of the wrong type fails here, and the quoted field name
    // identifies which one.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
    target.mineMicBtn = Utils.findRequiredViewAsType(source, R.id.mine_mic_btn, "field 'mineMicBtn'", ImageView.class);
    target.coverGroup = Utils.findRequiredViewAsType(source, R.id.cover_group, "field 'coverGroup'", Group.class);
    target.startTimeView = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTimeView'", TextView.class);
    target.messageInputView = Utils.findRequiredViewAsType(source, R.id.message_input_view, "field 'messageInputView'", MessageInputView.class);
  }

  @Override
  public void unbind() {
    super.unbind();
  }
}
