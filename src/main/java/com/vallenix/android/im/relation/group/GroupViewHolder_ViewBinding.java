/*
 * Fills the row holder's six fields from the inflated item view by id; divideLine and groupTitle
 * are looked up as plain views, the others are checked against their declared widget types.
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

public class GroupViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public GroupViewHolder_ViewBinding(final GroupViewHolder groupViewHolder, final View view) {
        // Each lookup fails through the binding library if its id is absent, so the item layout
        // has to contain all six views.
        groupViewHolder.checkView = Utils.findRequiredViewAsType(view, R.id.check, "field 'checkView'", ImageView.class);
        groupViewHolder.expandArrow = Utils.findRequiredViewAsType(view, R.id.expand_arrow, "field 'expandArrow'", ImageView.class);
        groupViewHolder.groupName = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'groupName'", TextView.class);
        groupViewHolder.divideLine = Utils.findRequiredView(view, R.id.divide_line, "field 'divideLine'");
        groupViewHolder.groupTitle = Utils.findRequiredView(view, R.id.group_title, "field 'groupTitle'");
        groupViewHolder.friendListView = Utils.findRequiredViewAsType(view, R.id.friend_list, "field 'friendListView'", RecyclerView.class);
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void unbind() {

    }
}
