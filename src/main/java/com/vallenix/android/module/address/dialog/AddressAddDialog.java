/*
 * Shows a form dialog for adding or editing a postal address, with name, phone and street fields,
 * three cascading spinners for province, city and county, and a default-address switch. Once
 * region data is readable, either at once or after CityListParser loads it, initViews builds the
 * spinners and populateFields copies the address into the form. Each spinner level writes its
 * chosen name into the shared address object, and the list for the next level is rebuilt from it
 * through CityDataManager. On save, fillAddressFromInput validates the form and copies it into
 * that object, which is then sent as an add or update request; on success the listener gets the
 * address and the dialog closes.
 */
package com.vallenix.android.module.address.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.logic.CityListParser;
import com.vallenix.android.module.address.table.Place;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressApi;
import unnamed.BaseDialog;
import unnamed.EditTextUtils;
import unnamed.CityDataManager;
import unnamed.StatisticsLogger;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewStateHelper;

public class AddressAddDialog extends BaseDialog {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.address_item_name)
    EditText nameView;
    @BindView(R.id.address_item_phone)
    EditText phoneView;
    @BindView(R.id.address_item_street)
    EditText streetView;
    @BindView(R.id.address_submit)
    android.view.View saveBtn;
    @BindView(R.id.addressProvince)
    android.widget.Spinner provinceSelectView;
    @BindView(R.id.addressCity)
    android.widget.Spinner citySelectView;
    @BindView(R.id.addressCountry)
    android.widget.Spinner countrySelectView;
    @BindView(R.id.as_default_address)
    android.widget.Switch asDefaultAddress;

    private List<Place> provinces = new ArrayList<>();
    private List<Place> cities = new ArrayList<>();
    private List<Place> counties = new ArrayList<>();
    private ArrayAdapter<String> provinceAdapter;
    private ArrayAdapter<String> cityAdapter;
    private ArrayAdapter<String> countryAdapter;

    /**
     * 1 means add and 2 means edit; the constructor picks 2 when an existing address is passed in,
     * and submit uses this value to choose between the add request and the update request.
     */
    private int editMode = 1;
    /**
     * Current choice at each level, read by fillAddressFromInput; the update methods and the
     * selection listeners keep these in step with the spinners.
     */
    private Place province;
    private Place city;
    private Place county;
    /**
     * Shared working copy: the update methods read the names stored here to choose spinner
     * positions, then write the chosen names back; after a successful add it is replaced by the
     * server's copy.
     */
    private Address address;
    private AddressListDialog.OnAddressSelectListener listener;

    private int textColor;

    public AddressAddDialog(@NonNull Context context, DialogManager dialogManager,
            BaseDialog.DialogListener dialogListener, Address address, AddressListDialog.OnAddressSelectListener listener) {
        super(context, dialogManager, dialogListener);
        this.address = address;
        this.editMode = (address != null ? 2 : 1);
        this.listener = listener;
        textColor = context.getResources().getColor(R.color.text_black);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_add_dialog);

        ButterKnife.bind(this, this.getWindow().getDecorView().getRootView());

        titleBar.getTitleView().setTextSize(17f);
        // The back arrow closes the dialog and passes null to the listener instead of an address.
        titleBar.getBackImageView().setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // In add mode the form and spinners need an empty Address to write into.
        if (address == null) {
            address = new Address();
        }

        // initViews must run before loadFields, because loadFields fills the adapters that
        // initViews creates.
        if (hasCityData()) {
            initViews();
            loadFields();
        } else {
            CityListParser parser = new CityListParser(getContext());
            // The load is asynchronous; on failure the dialog shows a toast and closes without
            // building the form.
            parser.load(success -> {
                if (success) {
                    initViews();
                    loadFields();
                } else {
                    ViewStateHelper.toast(getContext(), "获取地区列表失败");
                    dismiss();
                }
            });
        }
    }

    // 判断当前是否有城市数据
    private boolean hasCityData() {
        // Non-empty city data from CityListParser counts as region data being ready.
        return !StringUtils2.isEmpty(CityListParser.readCityData());
    }

    /**
     * While this is true, the province and city listeners skip their cascade, so the positions set
     * by populateFields do not rebuild lists or overwrite the address. The county listener clears
     * the flag on its first callback, and after that user choices cascade.
     */
    private boolean ignoreSelectionEvents = true;

    private void loadFields() {
        populateFields();
    }

    private void populateFields() {
        if (address == null) {
            return;
        }

        nameView.setText(address.getName());
        phoneView.setText(address.getPhone());
        streetView.setText(address.getAddress());

        // The order matters: each step reads the name that the step before it wrote into address,
        // going from province to city to county.
        updateProvinceSelection();
        updateCityList();
        updateCountyList();
        asDefaultAddress.setChecked(address.isDefaultAddress());
    }

    /**
     * Selects the stored province, or the first one when there is no match, and writes the
     * resolved name back. The provinces list must not be empty.
     */
    private void updateProvinceSelection() {
        int index = findPlaceIndex(provinces, address.getProvince());
        provinceSelectView.setSelection(index);

        province = provinces.get(index);
        address.setProvince(province.getName());
    }

    /**
     * Matches names ignoring case and returns the first hit. For example, "beijing" against a list
     * holding "Beijing" at index 3 returns 3, while a null, empty or unmatched name returns 0, the
     * first entry.
     */
    private int findPlaceIndex(List<Place> provinces, String name) {
        if (!StringUtils2.isEmpty(name)) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).getName().equalsIgnoreCase(name)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Looks up the city by the name in address and falls back to the first city entry, so
     * updateCityList must run first. A city with no counties becomes its own single county entry,
     * so the adapter and the index below never face an empty list.
     */
    private void updateCountyList() {
        Place p = CityDataManager.getInstance().findCity(address.getCity());
        if (p == null) {
            p = cities.get(0);
        }
        counties = CityDataManager.getInstance().getCountiesOf(p.getId());
        if (counties == null) {
            counties = new ArrayList<>();
        }
        if (counties.size() == 0) {
            counties.add(p);
        }
        countryAdapter.clear();
        countryAdapter.addAll(toNames(counties));
        countryAdapter.notifyDataSetChanged();

        int index = findPlaceIndex(counties, address.getCounty());
        countrySelectView.setSelection(index);
        county = counties.get(index);
        address.setCounty(county.getName());
    }

    private ArrayList<String> toNames(List<Place> places) {
        ArrayList<String> result = new ArrayList<>();
        for (Place place : places) {
            result.add(place.getName());
        }

        return result;
    }

    /**
     * Finds the province by the name stored in address and falls back to the first province. A
     * province with no cities becomes its own single city entry, which keeps cities non-empty for
     * get(index).
     */
    private void updateCityList() {
        Place p = CityDataManager.getInstance().findProvince(address.getProvince());
        if (p == null) {
            p = provinces.get(0);
        }
        cities = CityDataManager.getInstance().getCitiesOf(p.getId());
        if (cities == null) {
            cities = new ArrayList<>();
        }
        if (cities.size() == 0) {
            cities.add(p);
        }
        cityAdapter.clear();
        cityAdapter.addAll(toNames(cities));
        cityAdapter.notifyDataSetChanged();
        int addressCityIndex = findPlaceIndex(cities, address.getCity());
        citySelectView.setSelection(addressCityIndex);
        city = cities.get(addressCityIndex);
        address.setCity(city.getName());
    }

    /**
     * Sets the title from editMode, then wires the switch, the save button and the three spinners;
     * the spinners stay empty until populateFields fills them.
     */
    private void initViews() {
        if (editMode == 1) {
            titleBar.setTitle("添加地址");
        } else {
            titleBar.setTitle("编辑地址");
        }
        // Turning the switch off is undone with a toast, so from the UI the switch can be turned
        // on but not off. The setChecked(true) call fires this listener again with isChecked true,
        // which shows no toast.
        asDefaultAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                ToastUtils.show("请设置其它地址为默认地址");
                asDefaultAddress.setChecked(true);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        saveBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AddressAddDialog.this.submit();
                StatisticsLogger.getInstance().onEvent(AddressAddDialog.this.getContext(), "fb_address_edit_save");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initProvinceSpinner();
        initCitySpinner();
        initCountrySpinner();
    }

    private void initProvinceSpinner() {
        provinces = CityDataManager.getInstance().getProvinces();
        ArrayList<String> provinceNames = toNames(provinces);

        provinceAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceAdapter.addAll(provinceNames);
        provinceSelectView.setAdapter(provinceAdapter);
        provinceSelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) provinceSelectView.getChildAt(0)).setTextColor(textColor);
                // Choosing a province rebuilds the city list and then the county list. Each
                // rebuild keeps a matching name or falls back to index 0.
                if (!ignoreSelectionEvents) {

                    province = provinces.get(position);
                    address.setProvince(province.getName());
                    updateCityList();
                    updateCountyList();
                }

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initCitySpinner() {
        cities = new ArrayList<>();
        cityAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySelectView.setAdapter(cityAdapter);
        citySelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) citySelectView.getChildAt(0)).setTextColor(textColor);
                // Choosing a city rebuilds only the county list.
                if (!ignoreSelectionEvents) {

                    city = cities.get(position);
                    address.setCity(city.getName());
                    updateCountyList();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initCountrySpinner() {
        counties = new ArrayList<>();
        countryAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySelectView.setAdapter(countryAdapter);
        countrySelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) countrySelectView.getChildAt(0)).setTextColor(textColor);
                if (!ignoreSelectionEvents) {
                    county = counties.get(position);
                    address.setCounty(county.getName());
                }
                // Runs after the check above, so the first county callback is itself ignored and
                // only later selections at any level take effect.
                ignoreSelectionEvents = false;

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks name, phone and street in that order and focuses the first field that fails. Returns
     * false without changing address, so nothing is sent.
     */
    private boolean fillAddressFromInput() {

        if (!EditTextUtils.isNotEmpty(nameView)) {
            nameView.requestFocus();
            return false;
        }
        if (!EditTextUtils.isPhoneValid(phoneView)) {
            phoneView.requestFocus();
            return false;
        }
        if (!EditTextUtils.isNotEmpty(streetView)) {
            streetView.requestFocus();
            return false;
        }

        if (address == null) {
            address = new Address();
        }
        // A selection is stored only when its type matches its level: 1 for province, 2 for city,
        // 3 for county; otherwise that level is set to null. A fallback entry copied from the
        // level above keeps that level's type, so it fails the check and is stored as null.
        if (province != null && province.getType() == 1) {
            // 省
            address.setProvince(province.getName());
        } else {
            address.setProvince(null);
        }

        if (city != null && city.getType() == 2) {
            // 市
            address.setCity(city.getName());
        } else {
            address.setCity(null);
        }

        if (county != null && county.getType() == 3) {
            // 区县
            address.setCounty(county.getName());
        } else {
            address.setCounty(null);
        }

        // The user id comes from UserManager and falls back to zero.
        address.setUserId(UserManager.getInstance().getUserIdOrZero());
        address.setName(EditTextUtils.getText(nameView));
        address.setPhone(EditTextUtils.getText(phoneView));
        address.setAddress(EditTextUtils.getText(streetView));
        address.setDefaultAddress(asDefaultAddress.isChecked());
        return true;
    }

    private void submit() {

        // 保存编辑的内容到地址对象中
        boolean filled = fillAddressFromInput();

        if (!filled) {
            Toast.makeText(getContext(), R.string.address_edit_illegal, Toast.LENGTH_SHORT).show();
            return;
        }

        // Add mode: when the server returns an address, that copy replaces the local one before
        // the listener gets it. A response with no data shows the server message and leaves the
        // dialog open.
        if (1 == editMode) {
            AddressApi.getApi().addAddress(AddressApi.toRequestBody(address)).subscribe(new ApiObserverNew<BaseRsp<Address>>() {

                @Override
                public void handleError(Throwable e) {
                    super.handleError(e);
                }

                @Override
                public void onData(BaseRsp<Address> data) {
                    if (data.getData() != null) {
                        setAddress(data.getData());
                        if (listener != null) {
                            listener.onSelect(address);
                        }
                        onSaveSucceeded();
                    } else {
                        ToastUtils.show(data.getMessage());
                    }

                }
            });
        } else {
            // In edit mode, a checked switch first sends a separate set-default request; its
            // result is ignored, and the update request below does not wait for it.
            clearOtherDefaults(this.address.getId());
            AddressApi.getApi().updateAddress(this.address.getId(), AddressApi.toRequestBody(address)).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {

                @Override
                public void handleError(Throwable e) {
                    super.handleError(e);
                    showSaveFailure();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onData(BaseRsp<Boolean> data) {
                    // Only an explicit false counts as failure. A null or true result passes to
                    // the listener and closes the dialog.
                    if (Boolean.FALSE.equals(data.getData())) {
                        AddressAddDialog.this.showError(data.getMessage());
                        return;
                    }
                    if (listener != null) {
                        listener.onSelect(address);
                    }
                    onSaveSucceeded();
                }
            });
        }
    }

    private void showSaveFailure() {
        showError(getContext().getResources().getString(R.string.save_fail));
    }

    /**
     * An empty server message falls back to the generic save-failed text.
     */
    private void showError(String message) {
        if (StringUtils2.isEmpty(message)) {
            message = getContext().getResources().getString(R.string.save_fail);
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void onSaveSucceeded() {
        Toast.makeText(getContext(), R.string.save_succ, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    private void setAddress(Address address) {
        this.address = address;
    }

    private void clearOtherDefaults(long id) {
        if (asDefaultAddress.isChecked()) {
            AddressApi.getApi().setDefaultAddress(id).subscribe(new ApiObserverNew<BaseRsp<String>>() {

                @Override
                public void onData(BaseRsp<String> data) {

                }
            });
        }
    }

    /**
     * Progress dialog fragments that show a deleting or saving message.
     */
    public static class DeleteDialog extends FbProgressDialogFragment {

        @Override
        public String getProgressMessage() {
            return getString(R.string.deleting);
        }
    }

    public static class SaveDialog extends FbProgressDialogFragment {

        @Override
        public String getProgressMessage() {
            return getString(R.string.saving);
        }
    }
}
