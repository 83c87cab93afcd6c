/*
 * Holds the optional services offered with a product, with the product's price and pay price, and
 * adapts those services to the SPU label selection UI. parse wraps each service that has options
 * in a CustomSPULabelGroup. The group builds its labels lazily, and each label reads and writes
 * the selected flag of its option directly. As a result, mergeServiceOptions and
 * CustomerRequest.create later see exactly what was picked through the labels.
 */
package com.vallenix.android.business.salecenter.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Lecture.Discount;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;

public class Customer extends BaseData {
    public List<CustomerService> customerServices;
    public List<Discount> discounts;
    public float payPrice;
    public float price;

    public List<CustomerService> getCustomerServices() {
        return customerServices;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public float getPrice() {
        return price;
    }

    public static class CustomerService extends BaseData {
        public String name;
        public List<CustomerServiceOption> serviceOptions;
        /**
         * Copied into each ChosenService that CustomerRequest.create builds for this service.
         */
        public int serviceType;

        public String getName() {
            return name;
        }

        public List<CustomerServiceOption> getServiceOptions() {
            return serviceOptions;
        }

        public int getServiceType() {
            return serviceType;
        }
    }

    public static class CustomerServiceOption extends BaseData {
        public long id;
        public String title;
        /**
         * Maps the JSON key "chosen" to this field.
         */
        @SerializedName("chosen")
        public boolean selected;
        public CustomerRequest.OrderContent orderContent;

        public long getId() {
            return id;
        }

        public CustomerRequest.OrderContent getOrderContent() {
            return orderContent;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class CustomSPULabel extends SPULabel {
        /**
         * The label owns no selection state; isChosen and setChosen go straight to this option, so
         * a choice made in the UI changes the option itself.
         */
        public final CustomerService customerService;
        public final CustomerServiceOption serviceOption;

        public CustomSPULabel(CustomerService customerService, CustomerServiceOption serviceOption) {
            this.customerService = customerService;
            this.serviceOption = serviceOption;
        }

        @Override
        public boolean isChosen() {
            return serviceOption.isSelected();
        }

        @Override
        public void setChosen(boolean chosen) {
            serviceOption.setSelected(chosen);
        }

        @Override
        public String getLabelValue() {
            return serviceOption.getTitle();
        }

        public CustomerService getCustomerService() {
            return customerService;
        }

        public CustomerServiceOption getServiceOption() {
            return serviceOption;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof CustomSPULabel) {
                return serviceOption.getId() == ((CustomSPULabel) obj).serviceOption.getId() && TextUtils.equals(serviceOption.getTitle(), ((CustomSPULabel) obj).serviceOption.getTitle());
            }
            return false;
        }
    }

    public static class CustomSPULabelGroup extends SPULabelGroup {
        public final CustomerService customerService;
        /**
         * Cache filled by getLabelValues; the same list object is returned on every call.
         */
        public final List<SPULabel> spuLabels = new LinkedList<>();

        public CustomSPULabelGroup(CustomerService customerService) {
            this.customerService = customerService;
        }

        @Override
        public List<SPULabel> getLabelValues() {
            if (CollectionUtils2.isNotEmpty(spuLabels)) {
                return spuLabels;
            }
            if (CollectionUtils2.isEmpty(customerService.getServiceOptions())) {
                return spuLabels;
            }
            for (CustomerServiceOption serviceOption : customerService.getServiceOptions()) {
                spuLabels.add(new CustomSPULabel(customerService, serviceOption));
            }
            return spuLabels;
        }

        @Override
        public String getLabelTitle() {
            return customerService.getName();
        }
    }

    /**
     * Unlike mergeServiceOptions, this needs a non-null customer with a non-null service list.
     * Services without options get no group; e.g. services A with two options and B with none
     * yield one group, for A.
     */
    public static List<SPULabelGroup> parse(Customer customer) {
        List<SPULabelGroup> spuLabels = new LinkedList<>();
        for (CustomerService cs : customer.getCustomerServices()) {
            if (CollectionUtils2.isEmpty(cs.getServiceOptions())) {
                continue;
            }
            spuLabels.add(new CustomSPULabelGroup(cs));
        }
        return spuLabels;
    }

    /**
     * Returns the selected options in service order, then option order; a null customer or service
     * list gives an empty list.
     */
    public static List<CustomerServiceOption> mergeServiceOptions(Customer customer) {
        List<CustomerServiceOption> selectedServiceOptions = new ArrayList<>();
        if (customer != null && customer.getCustomerServices() != null) {
            for (CustomerService cs : customer.getCustomerServices()) {
                // As in parse, a service with a null option list is skipped here.
                if (CollectionUtils2.isEmpty(cs.getServiceOptions())) {
                    continue;
                }
                for (CustomerServiceOption option : cs.getServiceOptions()) {
                    if (option.isSelected()) {
                        selectedServiceOptions.add(option);
                    }
                }
            }
        }
        return selectedServiceOptions;
    }
}
