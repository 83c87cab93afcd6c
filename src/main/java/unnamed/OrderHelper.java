/*
 * Callback a buy flow invokes once the user's order exists.
 */
package unnamed;

/**
 * Told when a buy flow created the user's order.
 */
public interface OrderHelper {
    void onOrderCreated();
}
