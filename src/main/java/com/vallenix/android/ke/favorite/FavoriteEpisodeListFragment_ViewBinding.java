/*
 * Copies the four views named in FavoriteEpisodeListFragment's annotations into its public fields,
 * looked up by id in the inflated layout. Utils.findRequiredViewAsType fails with an exception
 * naming the field when a view is missing or has the wrong type. unbind leaves every field as it
 * was.
 */
package com.vallenix.android.ke.favorite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class FavoriteEpisodeListFragment_ViewBinding implements Unbinder {
    @UiThread
    public FavoriteEpisodeListFragment_ViewBinding(FavoriteEpisodeListFragment fragment, View view) {
        fragment.recyclerView = Utils.findRequiredViewAsType(
                view, R.id.list_view, "field 'recyclerView'", RecyclerView.class
        );
        fragment.bottomViewGroup = Utils.findRequiredViewAsType(
                view, R.id.bottom_view_group, "field 'bottomViewGroup'", Group.class
        );
        fragment.selectAllBtn = Utils.findRequiredViewAsType(
                view, R.id.bottom_bar_left_btn, "field 'selectAllBtn'", TextView.class
        );
        fragment.unFavoriteBtn = Utils.findRequiredViewAsType(
                view, R.id.bottom_bar_right_btn, "field 'unFavoriteBtn'", TextView.class
        );
    }

    @Override
    public void unbind() {
    }
}
