/*
 * Assigns the chapter fragment's message and name text views from the inflated source, looking
 * each up by id as a required TextView.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import butterknife.internal.Utils;

public class ChapterFragment_ViewBinding implements Unbinder {
  @UiThread
  public ChapterFragment_ViewBinding(ChapterFragment target, View source) {
    target.messageView = Utils.findRequiredViewAsType(source, R.id.chapter_message, "field 'messageView'", TextView.class);
    target.chapterNameView = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterNameView'", TextView.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {

  }
}
