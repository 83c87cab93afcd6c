/*
 * ButterKnife binding that finds the episode set ListView in the inflated root and assigns it to
 * the activity's listView field. findRequiredViewAsType throws if the view is missing or has
 * another type.
 */
package com.vallenix.android.ke.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class LectureExtraEpisodeSetListActivity_ViewBinding implements Unbinder {

    public LectureExtraEpisodeSetListActivity target;

    @UiThread
    public LectureExtraEpisodeSetListActivity_ViewBinding(LectureExtraEpisodeSetListActivity target, View root) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(root, R.id.episode_set_list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
