package unnamed;

import android.content.Intent;

import com.vallenix.android.module.pay.data.RequestOrder;

/**
 * The part of a pay page that holds the buyer's choice and turns it into an order when one of the
 * pay buttons is pressed.
 */
public interface PayHandler {

    /**
     * Whether the page offers payment at all (e.g. a product list has loaded).
     */
    boolean isPayEnabled();

    /**
     * Whether everything needed for an order has been chosen.
     */
    boolean isPayReady();

    /**
     * The order for the current choice.
     */
    RequestOrder getPayType();

    /**
     * @return true when the result belonged to this handler and was consumed
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
