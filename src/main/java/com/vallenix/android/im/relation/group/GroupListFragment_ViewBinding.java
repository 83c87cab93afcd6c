/*
 * Assigns the fragment's three bound fields from the inflated view by id, with the binding
 * library's required-view checks reporting a missing or wrongly typed view.
 */
package com.vallenix.android.im.relation.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import butterknife.internal.Utils;

public class GroupListFragment_ViewBinding implements Unbinder {
    @UiThread
    public GroupListFragment_ViewBinding(final GroupListFragment groupListFragment, final View view) {
        groupListFragment.allGroupCount = Utils.findRequiredViewAsType(view, R.id.all_group_count, "field 'allGroupCount'", TextView.class);
        groupListFragment.addGroup = Utils.findRequiredViewAsType(view, R.id.add_group, "field 'addGroup'", ImageView.class);
        groupListFragment.groupListView = Utils.findRequiredViewAsType(view, R.id.group_list, "field 'groupListView'", RecyclerView.class);
    }

    /**
     * Nothing is released or cleared here, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {

    }
}
