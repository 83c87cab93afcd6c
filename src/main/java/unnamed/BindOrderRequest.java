/*
 * Request object constructed from a numeric user id and an order id string.
 */
package unnamed;

public class BindOrderRequest {

    public BindOrderRequest(long userId, String huaweiOrderId) {
    }
}
