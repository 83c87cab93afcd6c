/*
 * Fills TitleComponent's six view fields by looking up each ID in the source view. The title
 * background and the two text views are looked up with a type and cast to RoundCornerButton or
 * TextView, while the close, step-area and step views stay plain Views. A required view that is
 * missing makes the lookup fail, with that field's name in the message.
 */
package com.vallenix.android.zixi.bszx.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.zixi.bszx.R;
import butterknife.internal.Utils;

public class TitleComponent_ViewBinding implements Unbinder {

  @UiThread
  public TitleComponent_ViewBinding(TitleComponent target, View source) {
    target.titleBgView = Utils.findRequiredViewAsType(source, R.id.room_title_bg, "field 'titleBgView'", RoundCornerButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.room_title, "field 'titleView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.room_time, "field 'timeView'", TextView.class);
    target.closeView = Utils.findRequiredView(source, R.id.room_close, "field 'closeView'");
    target.stepArea = Utils.findRequiredView(source, R.id.room_step_area, "field 'stepArea'");
    target.stepBtn = Utils.findRequiredView(source, R.id.room_step_bg, "field 'stepBtn'");
  }

  @Override
  public void unbind() {
  }
}
