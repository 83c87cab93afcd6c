/*
 * Binds the fragment's root and content views by id through Butter Knife, which fails if either
 * view is missing or has another type. unbind does nothing, so the fields keep their views.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class BaseBlankFillingFragment_ViewBinding implements Unbinder {
  @UiThread
  public BaseBlankFillingFragment_ViewBinding(BaseBlankFillingFragment target, View source) {
    target.rootView = Utils.findRequiredViewAsType(source, R.id.writing_fragment_root, "field 'rootView'", FrameLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.writing_fragment_content, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {

  }
}
