/*
 * Binds the activity's two layout views to its fields and clears them again on unbind.
 */
package com.vallenix.android.ke.history;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class HistoryEpisodeListActivity_ViewBinding implements Unbinder {
    public HistoryEpisodeListActivity target;

    @UiThread
    public HistoryEpisodeListActivity_ViewBinding(HistoryEpisodeListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view id is absent or of the wrong type, naming the field in
        // the message.
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.episode_list, "field 'listView'", ListViewWithLoadMore.class);
    }

    @Override
    public void unbind() {
        HistoryEpisodeListActivity target = this.target;
        // A second unbind fails, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContainer = null;
        target.listView = null;
    }
}
