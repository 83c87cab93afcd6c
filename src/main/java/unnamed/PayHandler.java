package unnamed;

import android.content.Intent;

import com.vallenix.android.business.pay.PayApis;

/**
 * The part of a pay page that holds the buyer's choice (product, channel) and tells the page
 * whether an order can be placed.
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

    PayApis.TradeChannel getPayType();

    /**
     * @return true when the result belonged to this handler and was consumed
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
