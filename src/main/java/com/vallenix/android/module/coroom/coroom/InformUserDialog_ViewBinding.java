/*
 * Binds an InformUserDialog's avatar, name, reason list and two buttons from a source view by
 * resource id, and releases them on unbind. A lookup throws when a required id is missing. The two
 * buttons are kept as plain View with no cast. unbind drops the dialog reference before clearing
 * its fields, so a second call throws IllegalStateException.
 */
package com.vallenix.android.module.coroom.coroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.coroom.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class InformUserDialog_ViewBinding implements Unbinder {
    public InformUserDialog target;

    @UiThread
    public InformUserDialog_ViewBinding(InformUserDialog target, View source) {
        this.target = target;

        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", SelectableRoundedImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.informReasonRecycler = Utils.findRequiredViewAsType(source, R.id.prime_room_inform_reason_recycler, "field 'informReasonRecycler'", RecyclerView.class);
        target.cancelBtn = Utils.findRequiredView(source, R.id.inform_user_cancel, "field 'cancelBtn'");
        target.confirmBtn = Utils.findRequiredView(source, R.id.inform_user_confirm, "field 'confirmBtn'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InformUserDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarView = null;
        target.nameView = null;
        target.informReasonRecycler = null;
        target.cancelBtn = null;
        target.confirmBtn = null;
    }
}
