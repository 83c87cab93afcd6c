/*
 * Supplies the advertising ID as the value tracked under the name "idfa", read through
 * AdvertisingIdHelper with the stored context.
 */
package unnamed;

import android.content.Context;

public class IdfaProvider extends ValueTracker {
    public Context context;

    public IdfaProvider(Context context) {
        super("idfa");
        this.context = context;
    }

    @Override
    public String readValue() {
        String advertisingId = AdvertisingIdHelper.getAdvertisingId(context);
        // A null ID is mapped to an empty string, so readValue never returns null.
        return advertisingId == null ? "" : advertisingId;
    }
}
