/*
 * Connects an ExploreMessageView to the child views of its inflated layout. The constructor looks
 * up ten views by resource id in the given source view and stores each in the matching target
 * field, and unbind later sets all ten fields back to null. Lookups go through ButterKnife's
 * required-view helpers, so the layout must contain every id used here.
 * PortExploreMessageView_ViewBinding extends this class and calls this constructor before binding
 * its own field.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class ExploreMessageView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  public ExploreMessageView target;

  @UiThread
  public ExploreMessageView_ViewBinding(ExploreMessageView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'recyclerView'", ShadowRecyclerView.class);
    target.msgTipsView = Utils.findRequiredViewAsType(source, R.id.msg_tips, "field 'msgTipsView'", ExploreMessageTipsView.class);
    // atMeContainer and msgInputDivider are stored as plain View, so no class cast is applied to
    // them.
    target.atMeContainer = Utils.findRequiredView(source, R.id.at_me_container, "field 'atMeContainer'");
    target.atMeView = Utils.findRequiredViewAsType(source, R.id.at_me, "field 'atMeView'", TextView.class);
    target.msgInputBar = Utils.findRequiredViewAsType(source, R.id.msg_input_bar, "field 'msgInputBar'", ViewGroup.class);
    target.msgInputBtn = Utils.findRequiredViewAsType(source, R.id.msg_input_btn, "field 'msgInputBtn'", ViewGroup.class);
    target.msgInputDivider = Utils.findRequiredView(source, R.id.msg_input_divider, "field 'msgInputDivider'");
    target.msgInputTips = Utils.findRequiredViewAsType(source, R.id.msg_input_tips, "field 'msgInputTips'", TextView.class);
    target.msgSwitchStatusIcon = Utils.findRequiredViewAsType(source, R.id.msg_switch_status, "field 'msgSwitchStatusIcon'", ImageView.class);
    target.filterStatusView = Utils.findRequiredViewAsType(source, R.id.msg_filter_status, "field 'filterStatusView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExploreMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding cannot clear the same view twice.
    this.target = null;

    target.recyclerView = null;
    target.msgTipsView = null;
    target.atMeContainer = null;
    target.atMeView = null;
    target.msgInputBar = null;
    target.msgInputBtn = null;
    target.msgInputDivider = null;
    target.msgInputTips = null;
    target.msgSwitchStatusIcon = null;
    target.filterStatusView = null;
  }
}
