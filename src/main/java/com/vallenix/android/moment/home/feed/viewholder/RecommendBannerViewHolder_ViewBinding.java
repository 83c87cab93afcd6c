/*
 * Generated ButterKnife binding for RecommendBannerViewHolder that fills contentView from the item
 * view by id. It throws if that view is missing or is not a TextView, and unbind leaves the field
 * set.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class RecommendBannerViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public RecommendBannerViewHolder_ViewBinding(RecommendBannerViewHolder target, View source) {
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
