/*
 * Drives a screen for adding or editing a postal address with a three-level province, city and
 * county picker. onCreate makes sure region data is available locally, loading it behind a
 * progress dialog if needed. It then calls setupListeners to wire the title bar, default switch,
 * save button and spinners, and setupViews to fill the form. The shared place lists, adapters and
 * the address object are read and rewritten by the refresh methods, so province must be resolved
 * before city and city before county. Saving validates the form, copies it into the address and
 * calls the add or update API; a successful save returns the address as the activity result, and a
 * delete returns code 1000.
 */
package com.vallenix.android.module.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.logic.CityListParser;
import com.vallenix.android.module.address.table.Place;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressApi;
import unnamed.CityDataManager;
import unnamed.InputUtils;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewStateHelper;

@Route({"/user/address/edit"})
public class AddressEditActivity extends BaseActivity {
    // Result code for a completed delete, distinct from RESULT_OK (-1), so the caller can tell a
    // removal from a save.
    private static final int AddressDeleted = 1000;
    // Values for mode: AddAddress posts a new address, ModifyAddress updates an existing one and
    // enables delete.
    private static final int AddAddress = 1;
    private static final int ModifyAddress = 2;
    @BindView(R.id.address_item_name)
    public EditText nameView;
    @BindView(R.id.address_item_phone)
    public EditText phoneView;
    @BindView(R.id.address_item_street)
    public EditText streetView;
    @BindView(R.id.address_submit)
    public View saveBtn;
    // Address being edited; onCreate replaces null with an empty one, and after an add it is
    // swapped for the server's returned copy.
    @RequestParam
    public Address address;
    // Defaults to AddAddress when the caller passes no mode.
    @RequestParam
    public int mode = 1;
    @BindView(R.id.addressProvince)
    public Spinner provinceSelectView;
    @BindView(R.id.addressCity)
    public Spinner citySelectView;
    @BindView(R.id.addressCountry)
    public Spinner countrySelectView;
    @BindView(R.id.as_default_address)
    public Switch asDefaultAddress;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    public ArrayAdapter<String> provinceAdapter;
    public ArrayAdapter<String> cityAdapter;
    public ArrayAdapter<String> countryAdapter;
    // Current spinner choices; validateAndFillAddress accepts each only if its Place type matches
    // its level (1, 2 or 3).
    public Place selectedProvince;
    public Place selectedCity;
    public Place selectedCounty;
    // Each list is parallel to its adapter, so spinner position i is list index i.
    public List<Place> provinces = new ArrayList<>();
    public List<Place> cities = new ArrayList<>();
    public List<Place> counties = new ArrayList<>();
    // While true, the province and city listeners do not change the address; the county listener
    // clears it on its first callback.
    public boolean ignoreSelection = true;

    // Checks name, phone and street in that order, focusing the first failing field and returning
    // false before the address is touched.
    public final boolean validateAndFillAddress() {
        if (!InputUtils.isNotEmpty(nameView)) {
            nameView.requestFocus();
            return false;
        }
        if (!InputUtils.isPhoneValid(phoneView)) {
            phoneView.requestFocus();
            return false;
        }
        if (!InputUtils.isNotEmpty(streetView)) {
            streetView.requestFocus();
            return false;
        }

        if (address == null) {
            address = new Address();
        }
        if (selectedProvince != null && selectedProvince.getType() == 1) {
            address.setProvince(selectedProvince.getName());
        }else {
            address.setProvince(null);
        }
        // When a province has no cities, refreshCityOptions offers the province itself, so
        // selectedCity is a type-1 place and city is stored as null here; county behaves the same
        // way.
        if (selectedCity != null && selectedCity.getType() == 2) {
            address.setCity(selectedCity.getName());
        }
        else {
            address.setCity(null);
        }
        if (selectedCounty != null && selectedCounty.getType() == 3) {
            address.setCounty(selectedCounty.getName());
        }
        else {
            address.setCounty(null);
        }

        address.setUserId(UserManager.getInstance().getUserIdOrZero());
        address.setName(InputUtils.getText(nameView));
        address.setPhone(InputUtils.getText(phoneView));
        address.setAddress(InputUtils.getText(streetView));
        address.setDefaultAddress(asDefaultAddress.isChecked());
        return true;
    }

    // Shows DeleteDialog until the call ends; any delivered response is treated as success without
    // reading its data, and an error keeps the screen open with a toast.
    public final void deleteAddress() {
        getPresenter().showDialog(DeleteDialog.class);
        AddressApi.getApi().deleteAddress(address.getId())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        getPresenter().dismissDialog(DeleteDialog.class);
                        Toast.makeText(getSelf(), R.string.delete_fail, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        getPresenter().dismissDialog(DeleteDialog.class);
                        AddressEditActivity.this.setResult(AddressDeleted);
                        AddressEditActivity.this.finish();
                    }
                });
    }

    // Must run before setupViews: the spinner setup creates the adapters and province list that
    // fillForm's refresh methods use.
    public final void setupListeners() {
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Delete is reachable from the title bar only in modify mode; in add mode the
                // right button is also hidden by updateTitleBarMode.
                if (mode == ModifyAddress) {
                    deleteAddress();
                    StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_address_edit_delete");
                }
            }
        });
        // The switch cannot be turned off here: unchecking shows a toast and forces it back on.
        asDefaultAddress.setOnCheckedChangeListener((button, isChecked) -> {
            if (!isChecked) {
                ToastUtils.show("请设置其它地址为默认地址");
                asDefaultAddress.setChecked(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                saveAddress();
                StatisticsLogger.getInstance().onEvent(getBaseContext(), "fb_address_edit_save");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Only the province spinner gets data now; the city and county lists stay empty until
        // fillForm or a selection refreshes them.
        setupProvinceSpinner();
        setupCitySpinner();
        setupCountrySpinner();
    }

    // Returns the first case-insensitive name match, else 0. Example: [A, B] with "b" gives 1,
    // with "C" or an empty name gives 0, so unknown names fall back to the first entry.
    public final int findPlaceIndex(List<Place> list, String name) {
        if (!StringUtils2.isEmpty(name)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equalsIgnoreCase(name)) {
                    return i;
                }
            }
        }
        return 0;
    }

    // Keeps place order so adapter positions line up with list indices.
    public final ArrayList<String> toNameList(List<Place> cities) {
        ArrayList<String> strings = new ArrayList<>();
        for (Place city: cities) {
            strings.add(city.getName());
        }
        return strings;
    }

    public final void setupCitySpinner() {
        cities = new ArrayList<>();
        cityAdapter = new ArrayAdapter<>(getSelf(), android.R.layout.simple_spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySelectView.setAdapter(cityAdapter);
        citySelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A user-picked city rebuilds the county list for it.
                if (!ignoreSelection) {
                    selectedCity = cities.get(position);
                    address.setCity(selectedCity.getName());
                    refreshCountyOptions();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void setupCountrySpinner() {
        counties = new ArrayList<>();
        countryAdapter = new ArrayAdapter<>(getSelf(), android.R.layout.simple_spinner_item);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySelectView.setAdapter(countryAdapter);
        countrySelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same guard as the other spinners; the flag is cleared after this check, so the
                // very first county callback never changes the address.
                if (!ignoreSelection) {
                    selectedCounty = counties.get(position);
                    address.setCounty(selectedCounty.getName());
                }
                ignoreSelection = false;
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void setupProvinceSpinner() {
        provinces = CityDataManager.getInstance().getProvinces();
        ArrayList<String> keys = toNameList(provinces);
        provinceAdapter = new ArrayAdapter<>(getSelf(), android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceAdapter.addAll(keys);
        provinceSelectView.setAdapter(provinceAdapter);
        provinceSelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new province cascades: refreshCityOptions keeps the old city name if it exists
                // in this province or falls back to index 0, then counties are rebuilt for that
                // city.
                if (!ignoreSelection) {
                    selectedProvince = provinces.get(position);
                    address.setProvince(selectedProvince.getName());
                    refreshCityOptions();
                    refreshCountyOptions();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final boolean hasLocalCityData() {
        return !StringUtils2.isEmpty(CityListParser.readCityData());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.address_edit;
    }

    // Title bar state first, then form contents.
    public final void setupViews() {
        updateTitleBarMode();
        fillForm();
    }

    // In modify mode this replaces the title-bar listener from setupListeners with one that
    // deletes without logging the statistics event. The three place calls run in order because
    // each reads the name the previous one wrote into the address.
    public final void fillForm() {
        if (address == null) {
            return;
        }
        if (ModifyAddress == mode) {
            titleBar.setRightText(getString(R.string.delete));
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    deleteAddress();
                }
            });
        }
        nameView.setText(address.getName());
        phoneView.setText(address.getPhone());
        streetView.setText(address.getAddress());

        selectProvince();
        refreshCityOptions();
        refreshCountyOptions();

        asDefaultAddress.setChecked(address.isDefaultAddress());
    }

    // Looks up the province by the address's stored name, falling back to the first province. An
    // empty or null city list gets the province itself as its only entry, so the spinner is never
    // empty and the get below has an index 0. Writing the chosen name back makes address.city a
    // listed name, e.g. a stored "beijing" becomes the list's own casing.
    public final void refreshCityOptions() {
        Place province = CityDataManager.getInstance().findProvince(address.getProvince());
        if (province == null) {
            province = provinces.get(0);
        }
        // load cities
        cities = CityDataManager.getInstance().getCitiesOf(province.getId());
        if (cities == null) {
            cities = new ArrayList<>();
        }
        if (cities.size() == 0) {
            cities.add(province);
        }
        cityAdapter.clear();
        cityAdapter.addAll(toNameList(cities));
        cityAdapter.notifyDataSetChanged();
        int selectedCityIndex = findPlaceIndex(cities, address.getCity());
        citySelectView.setSelection(selectedCityIndex);
        selectedCity = cities.get(selectedCityIndex);
        address.setCity(selectedCity.getName());
    }

    // Mirrors refreshCityOptions one level down, falling back to the first city and then to the
    // city itself when it has no counties.
    public final void refreshCountyOptions() {
        Place city = CityDataManager.getInstance().findCity(address.getCity());
        if (city == null) {
            city = cities.get(0);
        }
        // load counties
        counties = CityDataManager.getInstance().getCountiesOf(city.getId());
        if (counties == null) {
            counties = new ArrayList<>();
        }
        if (counties.size() == 0) {
            counties.add(city);
        }
        countryAdapter.clear();
        countryAdapter.addAll(toNameList(counties));
        countryAdapter.notifyDataSetChanged();
        int selectedCountryIndex = findPlaceIndex(counties, address.getCounty());
        countrySelectView.setSelection(selectedCountryIndex);
        selectedCounty = counties.get(selectedCountryIndex);
        address.setCounty(selectedCounty.getName());
    }

    // Selects the stored province or the first one, then normalizes the address's province name to
    // the listed one.
    public final void selectProvince() {
        int selectedProvinceIndex = findPlaceIndex(provinces, address.getProvince());
        provinceSelectView.setSelection(selectedProvinceIndex);
        selectedProvince = provinces.get(selectedProvinceIndex);
        address.setProvince(selectedProvince.getName());
    }

    public final void updateTitleBarMode() {
        titleBar.setRightVisible(AddAddress != mode);
    }

    // SaveDialog stays up from here until one of the paths below dismisses it.
    public final void saveAddress() {
        if (!validateAndFillAddress()) {
            Toast.makeText(getSelf(), R.string.address_edit_illegal, Toast.LENGTH_SHORT).show();
            return;
        }
        // In the add branch, the error path and the missing-data path dismiss this dialog. The
        // update observer's onFinish hides it.
        getPresenter().showDialog(SaveDialog.class);
        if (AddAddress == mode) {
            AddressApi.getApi().addAddress(AddressApi.toRequestBody(address))
                    .subscribe(new ApiObserverNew<BaseRsp<Address>>() {
                        @Override
                        public void handleError(Throwable throwable) {
                            super.handleError(throwable);
                            hideSaveLoading();
                        }

                        @Override
                        public void onData(BaseRsp<Address> rsp) {
                            // An add response without data is treated as failure, showing the
                            // server message or the default save-fail text.
                            if (rsp.getData() != null) {
                                setAddress(rsp.getData());
                                onSaveSuccess();
                            }
                            else {
                                hideSaveLoading();
                                showSaveError(rsp.getMessage());
                            }
                        }
                    });
        }
        else {
            // Sent alongside the update without waiting; its response is ignored.
            markAsDefault(address.getId());
            AddressApi.getApi().updateAddress(address.getId(), AddressApi.toRequestBody(address))
                    .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                        @Override
                        public void handleError(Throwable throwable) {
                            super.handleError(throwable);
                            showSaveFailureMessage();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideSaveLoading();
                        }

                        @Override
                        public void onData(BaseRsp<Boolean> rsp) {
                            // Only an explicit FALSE counts as failure; a null data field still
                            // reaches onSaveSuccess.
                            if (Boolean.FALSE.equals(rsp.getData())) {
                                showSaveError(rsp.getMessage());
                                return;
                            }
                            onSaveSuccess();
                        }
                    });
        }
    }

    public final void showSaveFailureMessage() {
        showSaveError(getString(R.string.save_fail));
    }

    // Falls back to the generic save-fail text when the server message is null or empty.
    public final void showSaveError(String msg) {
        if (StringUtils2.isEmpty(msg)) {
            msg = getString(R.string.save_fail);
        }
        Toast.makeText(getSelf(), msg, Toast.LENGTH_SHORT).show();
    }

    public final void hideSaveLoading() {
        getPresenter().dismissDialog(SaveDialog.class);
    }

    // Returns the saved address under the "address" extra with RESULT_OK and closes the screen.
    public final void onSaveSuccess() {
        Toast.makeText(getSelf(), R.string.save_succ, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("address", address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Does nothing when the switch is off.
    public final void markAsDefault(long id) {
        if (asDefaultAddress.isChecked()) {
            AddressApi.getApi().setDefaultAddress(id)
                    .subscribe(new ApiObserverNew<BaseRsp<String>>() {
                        @Override
                        public void onData(BaseRsp<String> rsp) {
                        }
                    });
        }
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    // With no local region data, a dialog covers the asynchronous load; setup continues only on
    // success, otherwise a toast is shown and the screen closes.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (address == null) {
            address = new Address();
        }
        if (hasLocalCityData()) {
            setupListeners();
            setupViews();
        }
        else {
            getDialogManager().showDialog(getSelf(), null);
            CityListParser.OnReadLocalCityDataListener listener = success -> {
                getDialogManager().dismissDialog();
                if (success) {
                    setupListeners();
                    setupViews();
                }
                else {
                    ViewStateHelper.toast(getSelf(), "获取地区列表失败");
                    finish();
                }
            };
            new CityListParser(this).load(listener);
        }
    }

    // Used as keys for the presenter's showDialog and dismissDialog, so show and dismiss must pass
    // the same class.
    public static class DeleteDialog extends FbProgressDialogFragment {
        @Override
        public String getMessage() {
            return getString(R.string.deleting);
        }
    }

    public static class SaveDialog extends FbProgressDialogFragment {
        @Override
        public String getMessage() {
            return getString(R.string.saving);
        }
    }
}
