/*
 * Acts as a ButterKnife binder for EditTimeDialog. The constructor looks up six required views in
 * source and writes them into the dialog's fields, and unbind sets those same fields to null.
 * unbind can run once; a second call throws IllegalStateException because target is cleared on the
 * first.
 */
package com.vallenix.android.im.vacation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class EditTimeDialog_ViewBinding implements Unbinder {
  public EditTimeDialog target;

  @UiThread
  public EditTimeDialog_ViewBinding(EditTimeDialog target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source; the quoted field description goes
    // into that exception's message.
    target.rootContainer = Utils.findRequiredView(source, R.id.root_container, "field 'rootContainer'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.dateWheelList = Utils.findRequiredViewAsType(source, R.id.date_wheel_list, "field 'dateWheelList'", LinearLayout.class);
    target.timeWheelList = Utils.findRequiredViewAsType(source, R.id.time_wheel_list, "field 'timeWheelList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any repeat call.
    this.target = null;

    target.rootContainer = null;
    target.titleView = null;
    target.cancel = null;
    target.action = null;
    target.dateWheelList = null;
    target.timeWheelList = null;
  }
}
