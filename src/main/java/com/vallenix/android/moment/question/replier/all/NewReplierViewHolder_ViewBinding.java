/*
 * Assigns all six view fields of NewReplierViewHolder from the row view. Each lookup throws
 * IllegalStateException when its id is missing or has the wrong type, so the row layout must hold
 * every one. unbind clears nothing, so the fields stay set.
 */
package com.vallenix.android.moment.question.replier.all;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import butterknife.internal.Utils;

public class NewReplierViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public NewReplierViewHolder_ViewBinding(NewReplierViewHolder target, View source) {
        // ButterKnife.bind in the holder's constructor reaches this constructor, so the fields are
        // set before bindUser can run.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.authInfoView = Utils.findRequiredViewAsType(source, R.id.auth_info, "field 'authInfoView'", TextView.class);
        target.replierInfoView = Utils.findRequiredViewAsType(source, R.id.replier_info, "field 'replierInfoView'", TextView.class);
        target.replierAsk = Utils.findRequiredViewAsType(source, R.id.replier_ask, "field 'replierAsk'", TextView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
