/*
 * Holds one customer record, identified by customerId and bizType, as LiveData for the UI.
 * getCustomer starts a network request only while no value has been posted yet, and the subscriber
 * posts the response data back into the same LiveData, so observers receive it asynchronously. The
 * nested factory exists because ViewModelProvider cannot pass the two constructor arguments
 * itself.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * @Note: 客户
 */
public class CustomerViewModel extends ViewModel {
    public final int bizType;
    public final long customerId;
    public MutableLiveData<Customer> customer = new MutableLiveData<Customer>();

    public CustomerViewModel(int bizType, long customerId) {
        this.bizType = bizType;
        this.customerId = customerId;
    }

    public MutableLiveData<Customer> getCustomer() {
        // This checks the current value, not whether a request is already running, so two calls
        // before the first response both start a request.
        if (this.customer.getValue() == null) {
            this.requestCustomer();
        }

        return this.customer;
    }

    public void requestCustomer() {
        // The current value, which is null on the first load, is sent along with the two ids.
        CustomerRequest request = CustomerRequest.create(this.customerId, this.bizType, this.customer.getValue());
        SaleGuideService.getApi().getCustomer(request).subscribe(new ApiSubscriber<BaseRsp<Customer>>() {
            @Override
            public void onNext(BaseRsp<Customer> customerBaseRsp) {
                super.onNext(customerBaseRsp);
                // postValue allows the callback to run off the main thread; if getData returns
                // null, null is posted and the next getCustomer call requests again.
                CustomerViewModel.this.customer.postValue(customerBaseRsp.getData());
            }
        });
    }

    public static class CustomerViewModelFactory implements ViewModelProvider.Factory {
        public final int bizType;
        public final long customerId;

        public CustomerViewModelFactory(int bizType, long customerId) {
            this.bizType = bizType;
            this.customerId = customerId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            CustomerViewModel viewModel = new CustomerViewModel(this.bizType, this.customerId);
            // modelClass is ignored: a CustomerViewModel is always returned through an unchecked
            // cast, so the factory is only usable when that class is requested.
            return (T) viewModel;
        }
    }
}
