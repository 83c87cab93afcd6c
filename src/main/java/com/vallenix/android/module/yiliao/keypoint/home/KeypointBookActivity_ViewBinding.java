/*
 * Copies the six views KeypointBookActivity uses from an inflated layout into its fields, and
 * clears them on unbind. Each lookup is by id and throws if the id is absent. markedEmptyView is
 * fetched as a plain View with no type check, while the others must match their declared classes.
 */
package com.vallenix.android.module.yiliao.keypoint.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.yiliao.R;

import butterknife.internal.Utils;

public class KeypointBookActivity_ViewBinding implements Unbinder {
  public KeypointBookActivity target;

  @UiThread
  public KeypointBookActivity_ViewBinding(KeypointBookActivity target, View source) {
    this.target = target;

    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favoriteText = Utils.findRequiredViewAsType(source, R.id.favorite_text, "field 'favoriteText'", TextView.class);
    target.markedEmptyView = Utils.findRequiredView(source, R.id.marked_empty_view, "field 'markedEmptyView'");
    target.chapterList = Utils.findRequiredViewAsType(source, R.id.keypoint_list, "field 'chapterList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once. After release, the activity's view fields are all null and must not be used.
    KeypointBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.title = null;
    target.favoriteIcon = null;
    target.favoriteText = null;
    target.markedEmptyView = null;
    target.chapterList = null;
  }
}
