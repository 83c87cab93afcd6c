/*
 * Assigns and clears the single container field of an ArticleContentView, found by id in a source
 * view.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ArticleContentView_ViewBinding implements Unbinder {
  public ArticleContentView target;

  @UiThread
  public ArticleContentView_ViewBinding(ArticleContentView target, View source) {
    this.target = target;

    // Fails if the source has no view with this id or if that view is not a ViewGroup.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ArticleContentView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
  }
}
