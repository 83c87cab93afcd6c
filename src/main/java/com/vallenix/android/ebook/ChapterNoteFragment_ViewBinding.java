/*
 * Fills ChapterNoteFragment's pager and three tab fields by looking up each id in the source view
 * and checking its type; a missing view or wrong type makes ButterKnife throw, naming the field.
 * unbind clears nothing, so the fields keep their views.
 */
package com.vallenix.android.ebook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * {@link ChapterNoteFragment} 的 View 绑定.
 */
public class ChapterNoteFragment_ViewBinding implements Unbinder {
  @UiThread
  public ChapterNoteFragment_ViewBinding(ChapterNoteFragment target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.chapterTabView = Utils.findRequiredViewAsType(source, R.id.chapter_note_bar_chapter, "field 'chapterTabView'", TextView.class);
    target.noteTabView = Utils.findRequiredViewAsType(source, R.id.chapter_note_bar_note, "field 'noteTabView'", TextView.class);
    target.bookMarkTabView = Utils.findRequiredViewAsType(source, R.id.chapter_note_bar_bookmark, "field 'bookMarkTabView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
