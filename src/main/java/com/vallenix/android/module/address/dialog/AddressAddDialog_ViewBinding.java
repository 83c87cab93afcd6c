/*
 * Connects AddressAddDialog's annotated view fields to the views in its layout and clears them
 * again on unbind.
 */
package com.vallenix.android.module.address.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.address.R;

import butterknife.internal.Utils;

/**
 * The constructor looks up each of the nine fields by id under source and casts it to the field's
 * type. A required view missing from the layout makes the lookup throw instead of leaving a null
 * field.
 */
public class AddressAddDialog_ViewBinding implements Unbinder {
    public AddressAddDialog target;

    @UiThread
    public AddressAddDialog_ViewBinding(AddressAddDialog target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.address_item_name, "field 'nameView'", EditText.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.address_item_phone, "field 'phoneView'", EditText.class);
        target.streetView = Utils.findRequiredViewAsType(source, R.id.address_item_street, "field 'streetView'", EditText.class);
        // saveBtn is a plain View, so this lookup needs no cast.
        target.saveBtn = Utils.findRequiredView(source, R.id.address_submit, "field 'saveBtn'");
        target.provinceSelectView = Utils.findRequiredViewAsType(source, R.id.addressProvince, "field 'provinceSelectView'", Spinner.class);
        target.citySelectView = Utils.findRequiredViewAsType(source, R.id.addressCity, "field 'citySelectView'", Spinner.class);
        target.countrySelectView = Utils.findRequiredViewAsType(source, R.id.addressCountry, "field 'countrySelectView'", Spinner.class);
        target.asDefaultAddress = Utils.findRequiredViewAsType(source, R.id.as_default_address, "field 'asDefaultAddress'", Switch.class);
    }

    @Override
    public void unbind() {
        AddressAddDialog target = this.target;
        // target is cleared before the fields, so a second unbind call hits this check and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.nameView = null;
        target.phoneView = null;
        target.streetView = null;
        target.saveBtn = null;
        target.provinceSelectView = null;
        target.citySelectView = null;
        target.countrySelectView = null;
        target.asDefaultAddress = null;
    }
}
