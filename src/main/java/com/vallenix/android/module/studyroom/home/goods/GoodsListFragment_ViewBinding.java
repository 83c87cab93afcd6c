/*
 * Binds GoodsListFragment's recyclerView and hint fields by looking up list_view and hint in the
 * given view. Butter Knife's findRequiredViewAsType throws if either view is missing or has
 * another type. unbind does nothing, so the fields keep their views.
 */
package com.vallenix.android.module.studyroom.home.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.studyroom.R;

import butterknife.internal.Utils;

public class GoodsListFragment_ViewBinding implements Unbinder {
  @UiThread
  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
