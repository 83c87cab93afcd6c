/*
 * Fills the five view fields of an AddressListAdapter row holder from the row's inflated layout,
 * looking each one up by id and casting it to ImageView or TextView.
 */
package com.vallenix.android.module.address.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.address.R;

import butterknife.internal.Utils;

public class AddressListAdapter$AddressItemViewHolder_ViewBinding implements Unbinder {
    /**
     * source is the row's item view. Every lookup is required, so the row layout must contain all
     * five ids.
     */
    @UiThread
    public AddressListAdapter$AddressItemViewHolder_ViewBinding(AddressListAdapter.AddressItemViewHolder target,
            View source) {
        target.selectView = Utils.findRequiredViewAsType(source, R.id.address_select_icon, "field 'selectView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'nameView'", TextView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'phoneView'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressView'", TextView.class);
        target.actionImageView = Utils.findRequiredViewAsType(source, R.id.address_action_icon, "field 'actionImageView'", ImageView.class);
    }

    /**
     * Leaves the holder's view fields set; nothing is released here.
     */
    @Override
    public void unbind() {

    }
}
