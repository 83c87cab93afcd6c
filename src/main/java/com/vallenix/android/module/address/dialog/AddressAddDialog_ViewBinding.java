package com.vallenix.android.module.address.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.address.R;

import unnamed.ViewFinder;

/**
 * Binds the dialog's fields by view id. Each lookup names its field, so a missing or wrongly typed
 * view in address_add_dialog fails with that field's name.
 */
public class AddressAddDialog_ViewBinding implements Unbinder {
    public AddressAddDialog target;

    @UiThread
    public AddressAddDialog_ViewBinding(AddressAddDialog target, View source) {
        this.target = target;

        target.titleBar = ViewFinder.findViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.nameView = ViewFinder.findViewAsType(source, R.id.address_item_name, "field 'nameView'", EditText.class);
        target.phoneView = ViewFinder.findViewAsType(source, R.id.address_item_phone, "field 'phoneView'", EditText.class);
        target.streetView = ViewFinder.findViewAsType(source, R.id.address_item_street, "field 'streetView'", EditText.class);
        // saveBtn needs only click handling, so it is looked up as a plain View without a type
        // check.
        target.saveBtn = ViewFinder.findView(source, R.id.address_submit, "field 'saveBtn'");
        target.provinceSelectView = ViewFinder.findViewAsType(source, R.id.addressProvince, "field 'provinceSelectView'", Spinner.class);
        target.citySelectView = ViewFinder.findViewAsType(source, R.id.addressCity, "field 'citySelectView'", Spinner.class);
        // The county spinner uses the id addressCountry, matching the field name
        // countrySelectView.
        target.countrySelectView = ViewFinder.findViewAsType(source, R.id.addressCountry, "field 'countrySelectView'", Spinner.class);
        target.asDefaultAddress = ViewFinder.findViewAsType(source, R.id.as_default_address, "field 'asDefaultAddress'", Switch.class);
    }
}
