/*
 * Assigns each of the holder's eight view fields by looking up its id in the given root view;
 * ExpressViewHolder's ButterKnife.bind call relies on this class for those assignments.
 */
package com.vallenix.android.module.pay.orderdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import butterknife.internal.Utils;

public class ExpressViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExpressViewHolder_ViewBinding(ExpressViewHolder target, View source) {
        // findRequiredViewAsType throws an exception naming the field in the quoted description
        // when the id is missing or the view is not a TextView. The layout must therefore keep all
        // eight ids as TextViews.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.addressUpdate = Utils.findRequiredViewAsType(source, R.id.update_address, "field 'addressUpdate'", TextView.class);
        target.updateHint = Utils.findRequiredViewAsType(source, R.id.update_hint, "field 'updateHint'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.logistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'logistics'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
