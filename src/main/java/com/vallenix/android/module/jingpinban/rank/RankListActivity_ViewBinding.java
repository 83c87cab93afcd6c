/*
 * Binds the views of the rank list screen's layout into fields of RankListActivity and later
 * clears them. The constructor looks up each required view by id under the given root view,
 * casting it where a class is given, and keeps the activity as the target. unbind nulls the same
 * nine fields and drops the target, so a binding can be cleared only once. The quoted field text
 * is the description ButterKnife uses when it reports a view that cannot be found.
 */
package com.vallenix.android.module.jingpinban.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class RankListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell live bindings from cleared
     * ones.
     */
    public RankListActivity target;

    @UiThread
    public RankListActivity_ViewBinding(RankListActivity rankListActivity, View view) {
        // Stored before any lookup so that unbind can later reach the same activity.
        this.target = rankListActivity;
        rankListActivity.header = Utils.findRequiredView(view, R.id.appbar_layout, "field 'header'");
        rankListActivity.title = Utils.findRequiredViewAsType(view, R.id.daily_report_header_title, "field 'title'", ImageView.class);
        rankListActivity.titleBar = Utils.findRequiredViewAsType(view, R.id.daily_report_toolbar, "field 'titleBar'", TitleBar.class);
        rankListActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.daily_report_tab, "field 'tabLayout'", TabLayout.class);
        rankListActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.daily_report_list_container, "field 'viewPager'", ViewPager.class);
        rankListActivity.subtitle = Utils.findRequiredViewAsType(view, R.id.daily_report_header_subtitle, "field 'subtitle'", TextView.class);
        rankListActivity.history = Utils.findRequiredView(view, R.id.daily_report_header_history, "field 'history'");
        rankListActivity.share = Utils.findRequiredView(view, R.id.daily_report_header_share, "field 'share'");
        rankListActivity.littleTitle = Utils.findRequiredViewAsType(view, R.id.daily_report_header_little_title, "field 'littleTitle'", TextView.class);
    }

    public void unbind() {
        RankListActivity rankListActivity = this.target;
        if (rankListActivity != null) {
            // The target is cleared first, so a second unbind finds null and reaches the exception
            // below.
            this.target = null;
            rankListActivity.header = null;
            rankListActivity.title = null;
            rankListActivity.titleBar = null;
            rankListActivity.tabLayout = null;
            rankListActivity.viewPager = null;
            rankListActivity.subtitle = null;
            rankListActivity.history = null;
            rankListActivity.share = null;
            rankListActivity.littleTitle = null;
            return;
        }
        // Reached only when unbind runs again after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
