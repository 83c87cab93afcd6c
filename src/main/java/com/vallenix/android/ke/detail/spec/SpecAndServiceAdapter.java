/*
 * Shows a mixed list of spec rows and customer-service rows in a RecyclerView, choosing the row
 * kind from each SpecOrService item's type. The caller supplies the list through setItems and
 * gives two callbacks to the constructor. When a row holder reports a pick, the matching callback
 * runs first and then every row is rebound.
 */
package com.vallenix.android.ke.detail.spec;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.CustomerServiceViewHolder;
import unnamed.ResultFunction;
import unnamed.SpecViewHolder;

public class SpecAndServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given, not copied; null or empty counts as zero rows.
     */
    public List<SpecOrService> items;
    public final ResultFunction<Spec, Void> specCallback;
    public final ResultFunction<Customer.CustomerService, Void> serviceCallback;

    public SpecAndServiceAdapter(ResultFunction<Spec, Void> specCallback, ResultFunction<Customer.CustomerService, Void> serviceCallback) {
        this.specCallback = specCallback;
        this.serviceCallback = serviceCallback;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils2.isNotEmpty(items) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than TYPE_SPEC, including the default 0, is shown as a service row.
        if (items.get(position).getType() == SpecOrService.TYPE_SPEC) {
            return SpecOrService.TYPE_SPEC;
        }
        return SpecOrService.TYPE_SERVICE;
    }

    public void setItems(List<SpecOrService> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpecOrService specOrService = items.get(position);
        if (holder instanceof SpecViewHolder) {
            SpecViewHolder specViewHolder = (SpecViewHolder) holder;
            // Callbacks are optional; the full refresh below runs even when one is null.
            specViewHolder.bind(specOrService.getSpec(), spec -> {
                if (specCallback != null) {
                    specCallback.apply(spec);
                }
                // Refreshes every row after the callback, not only the one that reported the pick.
                notifyDataSetChanged();
                return null;
            });
        } else if (holder instanceof CustomerServiceViewHolder) {
            CustomerServiceViewHolder serviceViewHolder = (CustomerServiceViewHolder) holder;
            serviceViewHolder.bind(specOrService.getCustomerService(), service -> {
                if (serviceCallback != null) {
                    serviceCallback.apply(service);
                }
                notifyDataSetChanged();
                return null;
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SpecOrService.TYPE_SPEC) {
            return new SpecViewHolder(parent);
        }
        return new CustomerServiceViewHolder(parent);
    }

    /**
     * Holds either a spec or a customer service. The type follows whichever setter was called
     * last, and the other field is left as it was.
     */
    public static class SpecOrService extends BaseData {
        public static final int TYPE_SPEC = 1;

        public static final int TYPE_SERVICE = 2;

        public Spec spec;
        public Customer.CustomerService customerService;
        public int type;

        public Customer.CustomerService getCustomerService() {
            return customerService;
        }

        public Spec getSpec() {
            return spec;
        }

        public int getType() {
            return type;
        }

        public void setCustomerService(Customer.CustomerService customerService) {
            this.customerService = customerService;
            type = TYPE_SERVICE;
        }

        public void setSpec(Spec spec) {
            this.spec = spec;
            type = TYPE_SPEC;
        }
    }
}
