/*
 * Fills InputRender's nine bound view fields from the inflated root by resource id.
 * ButterKnife.bind(this, view) in the InputRender constructor runs this constructor.
 */
package com.vallenix.android.im.chat.input;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class InputRender_ViewBinding implements Unbinder {
  @UiThread
  public InputRender_ViewBinding(InputRender target, View source) {
    // Each lookup is required: a missing id or a view of another class fails at bind time, and the
    // quoted field name appears in the error.
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'btnVoice'", ImageView.class);
    target.btnEmoticon = Utils.findRequiredViewAsType(source, R.id.emoticon, "field 'btnEmoticon'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'btnMore'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'btnSend'", TextView.class);
    target.editPanel = Utils.findRequiredViewAsType(source, R.id.edit_panel, "field 'editPanel'", FrameLayout.class);
    target.voicePanel = Utils.findRequiredViewAsType(source, R.id.voice_panel, "field 'voicePanel'", TextView.class);
    target.morePanel = Utils.findRequiredViewAsType(source, R.id.more_panel, "field 'morePanel'", RecyclerView.class);
    // emoticonPanel is declared as a plain View, so it is looked up without a class check.
    target.emoticonPanel = Utils.findRequiredView(source, R.id.emoticon_panel, "field 'emoticonPanel'");
    target.shutUpLabelView = Utils.findRequiredViewAsType(source, R.id.shut_up_label, "field 'shutUpLabelView'", TextView.class);
  }

  /**
   * Nothing is cleared on unbind, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
