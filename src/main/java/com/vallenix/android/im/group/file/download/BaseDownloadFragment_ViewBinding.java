/*
 * Looks up the eight views of BaseDownloadFragment by id and assigns them to its fields.
 */
package com.vallenix.android.im.group.file.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.R;

import butterknife.internal.Utils;

public class BaseDownloadFragment_ViewBinding implements Unbinder {

  @UiThread
  public BaseDownloadFragment_ViewBinding(BaseDownloadFragment target, View source) {
    // Each lookup fails with an error naming the quoted field when the id is absent or the view's
    // type differs, so the layout must contain all eight ids.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
    target.downloadContainer = Utils.findRequiredViewAsType(source, R.id.download_container, "field 'downloadContainer'", ViewGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewWithLoadMore.class);
    target.editBar = Utils.findRequiredViewAsType(source, R.id.edit_delete_bar, "field 'editBar'", ViewGroup.class);
    target.spaceContainer = Utils.findRequiredViewAsType(source, R.id.space_container, "field 'spaceContainer'", ViewGroup.class);
    target.spaceView = Utils.findRequiredViewAsType(source, R.id.space_view, "field 'spaceView'", TextView.class);
    target.editSelectView = Utils.findRequiredViewAsType(source, R.id.edit_delete_select, "field 'editSelectView'", TextView.class);
    target.editDeleteView = Utils.findRequiredViewAsType(source, R.id.edit_delete_btn, "field 'editDeleteView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
