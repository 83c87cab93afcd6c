/*
 * Looks up the eight views of the download list screen by id and stores them in the activity's
 * fields, keeping the activity so unbind can clear those fields later.
 */
package com.vallenix.android.ti.pdf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import butterknife.internal.Utils;

public class DownloadPdfListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the binding as already
     * released.
     */
    public DownloadPdfListActivity target;

    @UiThread
    public DownloadPdfListActivity_ViewBinding(DownloadPdfListActivity downloadPdfListActivity, View view) {
        this.target = downloadPdfListActivity;
        // Each lookup throws if the id is missing or the view has the wrong type, naming the
        // quoted field in the message.
        downloadPdfListActivity.backBtn = Utils.findRequiredViewAsType(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        downloadPdfListActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        downloadPdfListActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        downloadPdfListActivity.editBtn = Utils.findRequiredViewAsType(view, R.id.edit_btn, "field 'editBtn'", TextView.class);
        downloadPdfListActivity.sizeTipView = Utils.findRequiredViewAsType(view, R.id.size_tip, "field 'sizeTipView'", TextView.class);
        downloadPdfListActivity.selectAllBtn = Utils.findRequiredViewAsType(view, R.id.select_all_btn, "field 'selectAllBtn'", TextView.class);
        downloadPdfListActivity.deleteBtn = Utils.findRequiredViewAsType(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
        // actionContainer is kept as a plain View, so no type is checked.
        downloadPdfListActivity.actionContainer = Utils.findRequiredView(view, R.id.action_container, "field 'actionContainer'");
    }

    @Override
    public void unbind() {
        DownloadPdfListActivity downloadPdfListActivity = this.target;
        // A second call finds target null and returns, so unbinding twice does nothing.
        if (downloadPdfListActivity == null) {
            return;
        }
        // target is cleared first, then every view field, so the activity holds no view references
        // afterwards.
        this.target = null;
        downloadPdfListActivity.backBtn = null;
        downloadPdfListActivity.viewPager = null;
        downloadPdfListActivity.tabLayout = null;
        downloadPdfListActivity.editBtn = null;
        downloadPdfListActivity.sizeTipView = null;
        downloadPdfListActivity.selectAllBtn = null;
        downloadPdfListActivity.deleteBtn = null;
        downloadPdfListActivity.actionContainer = null;
    }
}
