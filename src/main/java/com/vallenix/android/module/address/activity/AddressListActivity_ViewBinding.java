/*
 * Fills the activity's annotated view fields from the inflated layout and clears them again on
 * unbind. The constructor must run before those fields are used, and unbind may run only once.
 */
package com.vallenix.android.module.address.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.address.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallenix.android.app.ui.titlebar.TitleBar;

public class AddressListActivity_ViewBinding implements Unbinder {
    public AddressListActivity target;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from the layout or the view has another type.
        // The quoted field name appears in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.address_empty, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.titleBar = null;
        target.listView = null;
        target.emptyView = null;
    }
}
