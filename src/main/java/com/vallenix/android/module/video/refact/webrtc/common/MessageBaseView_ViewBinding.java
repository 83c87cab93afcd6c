/*
 * Butter Knife binding for MessageBaseView: the constructor looks up each of the eight @BindView
 * ids in the inflated source view and assigns the matching field, casting where a concrete type is
 * declared.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class MessageBaseView_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread; every lookup is required, so a layout missing one of these ids fails
   * here instead of leaving a null field.
   */
  @UiThread
  public MessageBaseView_ViewBinding(MessageBaseView target, View source) {
    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_chat_msg_recycler_view, "field 'msgRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.chat_msg_empty, "field 'emptyView'");
    target.newMsgTipView = Utils.findRequiredView(source, R.id.video_chat_msg_new_tip, "field 'newMsgTipView'");
    target.portTopMsgContainer = Utils.findRequiredView(source, R.id.video_port_chat_msg_top_bg, "field 'portTopMsgContainer'");
    target.portTopMsgView = Utils.findRequiredViewAsType(source, R.id.video_port_chat_msg_top, "field 'portTopMsgView'", TextView.class);
    target.atMeContainer = Utils.findRequiredView(source, R.id.at_me_container, "field 'atMeContainer'");
    target.atMeView = Utils.findRequiredViewAsType(source, R.id.at_me, "field 'atMeView'", TextView.class);
    target.msgInputBtn = Utils.findRequiredViewAsType(source, R.id.video_chat_msg_input_btn, "field 'msgInputBtn'", RoundCornerButton.class);
  }

  /**
   * Leaves every bound field assigned, because no cleanup is needed.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
