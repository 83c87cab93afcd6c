/*
 * Assigns ReplierViewHolder's six view fields from the row view, each looked up by id and expected
 * type, when ButterKnife.bind runs in the holder's constructor.
 */
package com.vallenix.android.moment.question.replier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import butterknife.internal.Utils;

public class ReplierViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ReplierViewHolder_ViewBinding(ReplierViewHolder target, View source) {
        // Each lookup throws if the inflated layout lacks the id or the view has another type, so
        // a layout change shows up at bind time.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.authInfoView = Utils.findRequiredViewAsType(source, R.id.auth_info, "field 'authInfoView'", TextView.class);
        target.replierInfoView = Utils.findRequiredViewAsType(source, R.id.replier_info, "field 'replierInfoView'", TextView.class);
        target.replierAsk = Utils.findRequiredViewAsType(source, R.id.replier_ask, "field 'replierAsk'", TextView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    }

    /**
     * No reference to the holder is kept, so there is nothing to clear here and the holder's
     * fields keep their views after unbind.
     */
    @Override
    public void unbind() {

    }
}
