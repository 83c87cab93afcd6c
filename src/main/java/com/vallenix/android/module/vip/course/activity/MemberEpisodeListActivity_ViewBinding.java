/*
 * Binds the views of MemberEpisodeListActivity and releases them again. The constructor looks up
 * each view by resource id inside the given root view and stores it in the matching activity
 * field. unbind() sets those same fields back to null. Each lookup is a required ButterKnife
 * lookup, so a missing id or a wrong type fails at bind time, and the field name appears in the
 * error message.
 */
package com.vallenix.android.module.vip.course.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class MemberEpisodeListActivity_ViewBinding implements Unbinder {
  public MemberEpisodeListActivity target;

  @UiThread
  public MemberEpisodeListActivity_ViewBinding(MemberEpisodeListActivity target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewWithLoadMore.class);
    target.filterLabelContainer = Utils.findRequiredViewAsType(source, R.id.filter_label_container, "field 'filterLabelContainer'", ViewGroup.class);
    target.episodeNum = Utils.findRequiredViewAsType(source, R.id.episode_num, "field 'episodeNum'", TextView.class);
    // headerVip and vipBg are looked up without a target type, so they stay plain View fields.
    target.headerVip = Utils.findRequiredView(source, R.id.header_vip, "field 'headerVip'");
    target.vipBg = Utils.findRequiredView(source ,R.id.vip_bg, "field 'vipBg'");
    target.vipTip = Utils.findRequiredViewAsType(source, R.id.vip_tip, "field 'vipTip'", TextView.class);
    target.vipInfoBtn = Utils.findRequiredViewAsType(source, R.id.vip_info_btn, "field 'vipInfoBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEpisodeListActivity target = this.target;
    // A binding can be released only once; a second unbind() call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call stops at the check above
    // instead of nulling fields a second time.
    this.target = null;

    target.contentContainer = null;
    target.titleBar = null;
    target.listView = null;
    target.filterLabelContainer = null;
    target.episodeNum = null;
    target.headerVip = null;
    target.vipBg = null;
    target.vipTip = null;
    target.vipInfoBtn = null;
  }
}
