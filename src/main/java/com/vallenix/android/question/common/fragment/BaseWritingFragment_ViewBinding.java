/*
 * Assigns the writing fragment's three layout views from the inflated source, looking each one up
 * by id with the required-view helpers.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class BaseWritingFragment_ViewBinding implements Unbinder {
  @UiThread
  public BaseWritingFragment_ViewBinding(BaseWritingFragment target, View source) {
    // The required-view helpers throw when the id is missing from the layout, and the typed
    // variant also checks the view class.
    target.inputBar = Utils.findRequiredView(source, R.id.question_input_bar, "field 'inputBar'");
    target.inputStatusView = Utils.findRequiredViewAsType(source, R.id.input_status, "field 'inputStatusView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.writing_fragment_content, "field 'rootView'", LinearLayout.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {

  }
}
