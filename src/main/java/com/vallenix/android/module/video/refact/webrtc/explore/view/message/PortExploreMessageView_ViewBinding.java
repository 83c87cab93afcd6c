/*
 * Extends the base binding to also bind the empty-state image of PortExploreMessageView. Its own
 * target field refers to the same object as the inherited one.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class PortExploreMessageView_ViewBinding extends ExploreMessageView_ViewBinding {
  public PortExploreMessageView target;

  @UiThread
  public PortExploreMessageView_ViewBinding(PortExploreMessageView target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PortExploreMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    // The subclass field is cleared before super.unbind clears the inherited ones, and a second
    // unbind throws at this class's null check first.
    super.unbind();
  }
}
