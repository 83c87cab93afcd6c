/*
 * Binds the header layout's views to RightsHeaderViewHolder: ButterKnife.bind finds this class by
 * name and calls its constructor. Each view is looked up by id, checked against its type, and
 * assigned to the matching public field. The quoted string names the field in the exception raised
 * when a view is missing or has the wrong type.
 */
package com.vallenix.android.module.vip.rights.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;
import com.lihang.ShadowLayout;

import butterknife.internal.Utils;

public class RightsHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Every one of the eighteen lookups is required, so the inflated layout must contain each id
     * or the holder's construction fails.
     */
    @UiThread
    public RightsHeaderViewHolder_ViewBinding(RightsHeaderViewHolder target, View source) {
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.memberIcon = Utils.findRequiredViewAsType(source, R.id.member_icon, "field 'memberIcon'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.memberCount = Utils.findRequiredViewAsType(source, R.id.memberCount, "field 'memberCount'", TextView.class);
        target.renew = Utils.findRequiredViewAsType(source, R.id.renew, "field 'renew'", TextView.class);
        target.quotaView = Utils.findRequiredViewAsType(source, R.id.quota, "field 'quotaView'", TextView.class);
        target.quotaExpire = Utils.findRequiredViewAsType(source, R.id.quota_expire, "field 'quotaExpire'", TextView.class);
        target.quotaGroup = Utils.findRequiredViewAsType(source, R.id.quota_group, "field 'quotaGroup'", Group.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // benefitContainer and memberRightsPanel use the untyped lookup, so any View with the id
        // is accepted.
        target.benefitContainer = Utils.findRequiredView(source, R.id.benefit_container, "field 'benefitContainer'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.showMoreRights = Utils.findRequiredViewAsType(source, R.id.show_more_rights, "field 'showMoreRights'", TextView.class);
        target.getFreeContainer = Utils.findRequiredViewAsType(source, R.id.get_free_container, "field 'getFreeContainer'", ShadowLayout.class);
        target.getFree = Utils.findRequiredViewAsType(source, R.id.get_free, "field 'getFree'", TextView.class);
        target.memberRightsPanel = Utils.findRequiredView(source, R.id.memberRightsPanel, "field 'memberRightsPanel'");
        target.memberRightsFoldUnfoldLabel = Utils.findRequiredViewAsType(source, R.id.memberRightsFoldUnfoldLabel, "field 'memberRightsFoldUnfoldLabel'", TextView.class);
        target.memberRightsFoldUnfoldBtn = Utils.findRequiredViewAsType(source, R.id.memberRightsFoldUnfoldBtn, "field 'memberRightsFoldUnfoldBtn'", ImageView.class);
    }

    /**
     * Clears no fields, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
