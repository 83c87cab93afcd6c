/*
 * Builds the request body that names the ordered content and the services chosen for it. The
 * Customer overload turns each selected option into a ChosenService and then calls the list
 * overload. That overload wraps the content id and type in an OrderContent and attaches the list
 * only if it is non-empty.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils2;

public class CustomerRequest extends BaseData {
    public List<ChosenService> chosenServices;
    public OrderContent orderContent;

    /**
     * Private, so the content is set only through create.
     */
    private void setOrderContent(OrderContent orderContent) {
        this.orderContent = orderContent;
    }

    public void setChosenServices(List<ChosenService> chosenServices) {
        this.chosenServices = chosenServices;
    }

    public static class ChosenService extends BaseData {
        public long serviceId;
        public int serviceType;

        public long getServiceId() {
            return serviceId;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceId(long serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }
    }

    public static class OrderContent extends BaseData {
        public long contentId;
        public int contentType;

        public long getContentId() {
            return contentId;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentId(long contentId) {
            this.contentId = contentId;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }
    }

    public static CustomerRequest create(long contentId, int contentType, List<ChosenService> chosenServices) {
        CustomerRequest customerRequest = new CustomerRequest();

        OrderContent orderContent = new OrderContent();
        orderContent.setContentType(contentType);
        orderContent.setContentId(contentId);
        customerRequest.setOrderContent(orderContent);

        // An empty or null list leaves chosenServices null rather than empty, e.g. when nothing
        // was selected.
        if (CollectionUtils2.isNotEmpty(chosenServices)) {
            customerRequest.setChosenServices(chosenServices);
        }
        return customerRequest;
    }

    public static CustomerRequest create(long contentId, int contentType, Customer customer) {
        List<ChosenService> chosenServices = new LinkedList<>();
        if (customer != null && customer.getCustomerServices() != null) {
            // A null customer or a customer whose service list is null yields no chosen services.
            for (Customer.CustomerService cs : customer.getCustomerServices()) {
                if (CollectionUtils2.isEmpty(cs.getServiceOptions())) {
                    continue;
                }
                for (Customer.CustomerServiceOption cso : cs.getServiceOptions()) {
                    if (cso.isSelected()) {
                        ChosenService chosenService = new ChosenService();
                        // The type comes from the parent service and the id from the option; e.g.
                        // a service of type 2 with selected options 11 and 14 gives entries (2,
                        // 11) and (2, 14).
                        chosenService.setServiceType(cs.getServiceType());
                        chosenService.setServiceId(cso.getId());
                        chosenServices.add(chosenService);
                    }
                }
            }
        }
        return create(contentId, contentType, chosenServices);
    }
}
