/*
 * Binding created by ButterKnife.bind(this) in AddressItemView. It looks up the four child views
 * and writes them into the view's public fields. unbind later clears those fields and the stored
 * target. A second unbind throws.
 */
package com.vallenix.android.module.address.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.address.R;
import butterknife.internal.Utils;

public class AddressItemView_ViewBinding implements Unbinder {
    public AddressItemView target;

    @UiThread
    public AddressItemView_ViewBinding(AddressItemView target, View view) {
        // The target is kept only so unbind can clear its fields afterwards.
        this.target = target;
        target.nameView = Utils.findRequiredViewAsType(view, R.id.address_name, "field 'nameView'", TextView.class);
        target.phoneView = Utils.findRequiredViewAsType(view, R.id.address_phone, "field 'phoneView'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(view, R.id.address_detail, "field 'addressView'", TextView.class);
        target.actionImageView = Utils.findRequiredViewAsType(view, R.id.address_action_icon, "field 'actionImageView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AddressItemView target = this.target;
        if (target != null) {
            this.target = null;
            target.nameView = null;
            target.phoneView = null;
            target.addressView = null;
            target.actionImageView = null;
            return;
        }
        // Reached when unbind has already run, because the target reference is null at that point.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
