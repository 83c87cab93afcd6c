/*
 * Shortcut to the pay service of the shared PayApiClient instance.
 */
package unnamed;

import com.vallenix.android.business.pay.PayApis;

/**
 * The pay service of the current server.
 */
public class PayApiProvider {

    public static PayApis get() {
        return PayApiClient.getInstance().payApis();
    }
}
