/*
 * Fills the activity's nine bound view fields by finding each id in the given root view, requiring
 * each view to exist and match its type. It keeps the activity so that unbind can set those fields
 * back to null. Because the stored target is cleared on the first unbind, a second call throws.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.note.KeTangNoteView;

import butterknife.internal.Utils;

public class BaseWebRTCActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  public BaseWebRTCActivity target;

  @UiThread
  public BaseWebRTCActivity_ViewBinding(BaseWebRTCActivity target, View view) {
    this.target = target;
    target.rootContainer = Utils.findRequiredViewAsType(view, R.id.root_container, "field 'rootContainer'", ConstraintLayout.class);
    target.videoArea = Utils.findRequiredViewAsType(view, R.id.video_area, "field 'videoArea'", ConstraintLayout.class);
    target.questionContainer = Utils.findRequiredViewAsType(view, R.id.video_question_container, "field 'questionContainer'", LinearLayout.class);
    target.landRightArea = Utils.findRequiredViewAsType(view, R.id.land_right_area, "field 'landRightArea'", ViewGroup.class);
    target.landChatArea = Utils.findRequiredViewAsType(view, R.id.land_chat_area, "field 'landChatArea'", ViewGroup.class);
    target.portBottomArea = Utils.findRequiredViewAsType(view, R.id.port_bottom_area, "field 'portBottomArea'", ViewGroup.class);
    target.keTangNoteView = Utils.findRequiredViewAsType(view, R.id.ketang_pdf_view, "field 'keTangNoteView'", KeTangNoteView.class);
    // The background is kept as a plain View, since it is used only for its click listener.
    target.loadingDialogBackground = Utils.findRequiredView(view, R.id.loading_dialog_background, "field 'loadingDialogBackground'");
    target.loadingDialogGroup = Utils.findRequiredViewAsType(view, R.id.loading_dialog_group, "field 'loadingDialogGroup'", Group.class);
  }

  @Override
  public void unbind() {
    BaseWebRTCActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the guard above.
    this.target = null;

    // Only the bound fields are reset; other activity fields keep their values.
    target.rootContainer = null;
    target.videoArea = null;
    target.questionContainer = null;
    target.landRightArea = null;
    target.landChatArea = null;
    target.portBottomArea = null;
    target.keTangNoteView = null;
    target.loadingDialogBackground = null;
    target.loadingDialogGroup = null;
  }
}
