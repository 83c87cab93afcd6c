/*
 * Builds analytics parameters for an order and logs them as order-created or order-paid events.
 * The fluent setters should supply items and order id before reporting, since each report rebuilds
 * the parameters from those fields.
 */
package unnamed;

import com.vallenix.android.module.pay.data.RequestOrder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OrderEventReporter {
    public List<RequestOrder.Item> items;
    public String orderId;

    public final Map<String, Object> buildEventParams() {
        Map<String, Object> extraData = new HashMap<>();
        // With null or empty items no content key is added at all, while order_id is always put,
        // even when it is null.
        if (CollectionUtils2.isNotEmpty(items)) {
            List<Map<String, Object>> contentList = new LinkedList<>();
            // For example, two items yield content as a list of two maps, each holding that item's
            // product id and content type, in item order.
            for (RequestOrder.Item item : items) {
                Map<String, Object> productInfo = new HashMap<>();
                productInfo.put("id", item.getProductId());
                productInfo.put("type", item.getContentType());
                contentList.add(productInfo);
            }
            extraData.put("content", contentList);
        }
        extraData.put("order_id", orderId);
        return extraData;
    }

    public void reportOrderCreated() {
        Map<String, Object> extraData = buildEventParams();
        Map<String, String> params = new HashMap<>();
        // The two reports differ only in these event and page ids; both send the same extra data.
        params.put("event_id", "90001");
        params.put("page_id", "order.create");
        AliStatisticsLogger.logEventWithExt(params, extraData, null);
    }

    public void reportOrderPaid() {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "90003");
        params.put("page_id", "order.paid");
        AliStatisticsLogger.logEventWithExt(params, buildEventParams(), null);
    }

    public OrderEventReporter setItems(List<RequestOrder.Item> items) {
        this.items = items;
        return this;
    }

    public OrderEventReporter setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
