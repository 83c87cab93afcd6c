package com.vallenix.android.moment.question.replier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewFinder;

public class ReplierViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ReplierViewHolder_ViewBinding(ReplierViewHolder target, View source) {
        // Every lookup is required: a missing id or wrong view type fails, reporting the quoted
        // field name.
        target.avatarView = ViewFinder.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.nameView = ViewFinder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.authInfoView = ViewFinder.findRequiredViewAsType(source, R.id.auth_info, "field 'authInfoView'", TextView.class);
        target.replierInfoView = ViewFinder.findRequiredViewAsType(source, R.id.replier_info, "field 'replierInfoView'", TextView.class);
        target.replierAsk = ViewFinder.findRequiredViewAsType(source, R.id.replier_ask, "field 'replierAsk'", TextView.class);
        target.vipIcon = ViewFinder.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    }
}
