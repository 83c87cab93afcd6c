/*
 * Binds the fragment's title bar from its inflated view so that initList can set the title. The
 * required-view lookup throws if no view with that id exists or it is not a TitleBar, and unbind
 * leaves the field as is.
 */
package com.vallenix.android.ti.questionlist.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class QuestionListFragment_ViewBinding implements Unbinder {
  @UiThread
  public QuestionListFragment_ViewBinding(QuestionListFragment target, View source) {
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
  }
}
