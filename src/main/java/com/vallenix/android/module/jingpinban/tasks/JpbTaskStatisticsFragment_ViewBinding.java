/*
 * Assigns the statistics fragment's view fields from a root view by id: the container, the
 * pull-to-refresh frame, the content list, the statistics pager, the title tabs and the back
 * image. It must run after the fragment's layout is inflated, since every lookup is required and
 * throws when its id is absent.
 */
package com.vallenix.android.module.jingpinban.tasks;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.taskstatistics.StatisticsPagerView;
import com.vallenix.android.ui.tablayout.TabLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class JpbTaskStatisticsFragment_ViewBinding implements Unbinder {

    @UiThread
    public JpbTaskStatisticsFragment_ViewBinding(JpbTaskStatisticsFragment jpbTaskStatisticsFragment, View view) {
        // The quoted text names the fragment field and goes into the error message if the lookup
        // fails.
        jpbTaskStatisticsFragment.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
        // The typed lookup also casts to the given class, so a layout whose id maps to a different
        // widget type fails here at bind time.
        jpbTaskStatisticsFragment.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        jpbTaskStatisticsFragment.contentList = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'contentList'", RecyclerView.class);
        jpbTaskStatisticsFragment.statisticsPagerView = Utils.findRequiredViewAsType(view, R.id.statistics_pager_view, "field 'statisticsPagerView'", StatisticsPagerView.class);
        jpbTaskStatisticsFragment.titleTab = Utils.findRequiredViewAsType(view, R.id.title_tab, "field 'titleTab'", TabLayout.class);
        jpbTaskStatisticsFragment.backImg = Utils.findRequiredView(view, R.id.back, "field 'backImg'");
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
