/*
 * Holds the checkout's selected delivery address and keeps an AddressView in step with it.
 * attachTo installs the view and fetches the default address, updateAddress stores a new value and
 * rebinds the view, and handleActivityResult feeds in what the address screens return. It
 * registers itself on its owner's lifecycle when constructed and drops the pending default-address
 * request on destroy.
 */
package com.vallenix.android.module.pay.huabei.view.address;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.module.address.data.Address;

import unnamed.AddressApi;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

public class AddressViewRender implements LifecycleObserver {
    /**
     * Shared with AddressView's routes so that handleActivityResult can recognise their results.
     */
    public static final int REQUEST_CODE_ADDRESS = 610;

    /**
     * A null value means no address, and both validateAddress and getAddress read it directly.
     */
    public MutableLiveData<Address> addressHolder = new MutableLiveData<>();

    public AddressView addressView;
    public Disposable subscription;

    public AddressViewRender(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Returns true only when an address is held; otherwise it shows a toast and returns false.
     */
    public boolean validateAddress() {
        if (addressHolder.getValue() != null) {
            return true;
        }
        ToastUtils.show("请填写地址信息");
        return false;
    }

    public Address getAddress() {
        return addressHolder.getValue();
    }

    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                // resultCode -1 (Activity.RESULT_OK) with data sets the returned address, and 1000
                // clears it. Other codes, and -1 without data, leave the address unchanged.
                if (-1 == resultCode && data != null) {
                    final Address address = data.getParcelableExtra("address");
                    updateAddress(address);
                } else if (1000 == resultCode) {
                    updateAddress(null);
                }
                return;
        }
    }

    public final void updateAddress(Address address) {
        // LiveData.setValue must run on the main thread; the default-address subscription ensures
        // this with its observeOn.
        addressHolder.setValue(address);
        if (addressView != null) {
            addressView.bindAddress(address);
        }

        // disable get user address
        if (subscription != null) {
            // Disposing here stops a default-address response that is still in flight from
            // overwriting an address already chosen.
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
            subscription = null;
        }
    }

    public void attachTo(ViewGroup container, AddressView addressView) {
        // Removes any earlier content of the container before the view is added at match-parent
        // size.
        container.removeAllViews();
        ViewUtils.addMatchParentView(container, addressView);
        this.addressView = addressView;

        this.subscription = AddressApi.getApi().getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(addressRsp -> {
                    // An unsuccessful response leaves the current address as it is.
                    if(addressRsp.isSuccess()){
                        updateAddress(addressRsp.getData());
                    }
                }, throwable -> {
                    // A failed request also leaves the address empty for validateAddress.
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        if(this.subscription != null){
            this.subscription.dispose();
            this.subscription = null;
        }
    }
}
