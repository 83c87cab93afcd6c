/*
 * Connects the InformUserDialog view fields to the views of its inflated layout and clears them
 * again. ButterKnife.bind in the dialog's onCreate creates it with the dialog and its content
 * view.
 */
package com.vallenix.android.module.zixi.gridroom.inform;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class InformUserDialog_ViewBinding implements Unbinder {
    public InformUserDialog target;

    @UiThread
    public InformUserDialog_ViewBinding(InformUserDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // from source or the view has the wrong class, so the layout must supply all six ids with
        // these types.
        target.avatarShadow = Utils.findRequiredView(source, R.id.avatar_shadow, "field 'avatarShadow'");
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", SelectableRoundedImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.informReasonRecycler = Utils.findRequiredViewAsType(source, R.id.prime_room_inform_reason_recycler,
                "field 'informReasonRecycler'", RecyclerView.class);
        target.cancelBtn = Utils.findRequiredView(source, R.id.inform_user_cancel, "field 'cancelBtn'");
        target.confirmBtn = Utils.findRequiredView(source, R.id.inform_user_confirm, "field 'confirmBtn'");
    }

    @Override
    public void unbind() {
        InformUserDialog target = this.target;
        // unbind works once; a second call throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the dialog's view fields are null, so its click handlers and onCreate code
        // must not run after unbind.
        target.avatarShadow = null;
        target.avatarView = null;
        target.nameView = null;
        target.informReasonRecycler = null;
        target.cancelBtn = null;
        target.confirmBtn = null;

    }
}
