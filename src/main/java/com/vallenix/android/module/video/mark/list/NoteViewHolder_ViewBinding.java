/*
 * Fills the six view fields of a NoteViewHolder from its inflated page when ButterKnife.bind runs
 * in the holder's constructor. The two containers are looked up as ViewGroup, the title and
 * finished label as TextView, and the download icon and cover as ImageView. Each id must exist in
 * the layout, or binding fails with an exception naming the field. unbind clears nothing.
 */
package com.vallenix.android.module.video.mark.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;

import butterknife.internal.Utils;

public class NoteViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public NoteViewHolder_ViewBinding(NoteViewHolder target, View source) {
    target.noteContainer = Utils.findRequiredViewAsType(source, R.id.note_container, "field 'noteContainer'", ViewGroup.class);
    target.noteTitleView = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'noteTitleView'", TextView.class);
    target.noteDownloadView = Utils.findRequiredViewAsType(source, R.id.note_download, "field 'noteDownloadView'", ImageView.class);
    target.noteDownloadFinishedView = Utils.findRequiredViewAsType(source, R.id.note_download_finished, "field 'noteDownloadFinishedView'", TextView.class);
    target.noteCoverView = Utils.findRequiredViewAsType(source, R.id.note_cover, "field 'noteCoverView'", ImageView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
