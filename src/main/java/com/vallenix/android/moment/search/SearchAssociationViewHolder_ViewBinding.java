/*
 * Finds the three views of SearchAssociationViewHolder by id in the row and assigns them to its
 * fields; each lookup throws if the view is absent or of another type. Unbinding leaves the fields
 * as they are.
 */
package com.vallenix.android.moment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class SearchAssociationViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SearchAssociationViewHolder_ViewBinding(SearchAssociationViewHolder target, View source) {
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
