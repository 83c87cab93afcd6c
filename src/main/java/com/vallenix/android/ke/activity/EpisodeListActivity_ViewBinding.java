/*
 * ButterKnife view binding for EpisodeListActivity: the constructor keeps the activity and assigns
 * five views by id: its title bar, two containers, the load-more list and the pull-to-refresh
 * layout, each of which must exist with the stated type. unbind nulls the same five fields and
 * drops the activity reference. A repeated unbind throws IllegalStateException because target is
 * already null.
 */
package com.vallenix.android.ke.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class EpisodeListActivity_ViewBinding implements Unbinder {
    public EpisodeListActivity target;

    @UiThread
    public EpisodeListActivity_ViewBinding(EpisodeListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.title_bar,"field 'titleBar'", TitleBar.class);
        // The downloadContainer field is bound to the view with id episode_container.
        target.downloadContainer = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.episode_container,"field 'downloadContainer'", ViewGroup.class);
        target.emptyContainer = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.episode_empty_container,"field 'emptyContainer'", ViewGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.episode_list_view,"field 'listView'", ListViewWithLoadMore.class);
        target.pullRefreshContainer = Utils.findRequiredViewAsType(source, com.vallenix.android.ke.R.id.pull_refresh_container,"field 'pullRefreshContainer'", PtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpisodeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.downloadContainer = null;
        target.emptyContainer = null;
        target.listView = null;
        target.pullRefreshContainer = null;
    }
}
