/*
 * Assigns PptComponent's container, page image and stroke overlay by finding each id under the
 * source view and checking its type.
 */
package com.vallenix.android.zixi.bszx.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.view.StrokeView;
import com.vallenix.android.zixi.bszx.R;

import butterknife.internal.Utils;

public class PptComponent_ViewBinding implements Unbinder {
  @UiThread
  public PptComponent_ViewBinding(PptComponent target, View source) {
    // The quoted field name goes into ButterKnife's error message when a view is missing or has
    // another type.
    target.pptContainer = Utils.findRequiredViewAsType(source, R.id.player_ppt_container, "field 'pptContainer'", ViewGroup.class);
    target.pptView = Utils.findRequiredViewAsType(source, R.id.player_ppt, "field 'pptView'", ImageView.class);
    target.strokeView = Utils.findRequiredViewAsType(source, R.id.player_stroke, "field 'strokeView'", StrokeView.class);
  }

  @Override
  public void unbind() {
  }
}
