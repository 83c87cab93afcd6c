/*
 * Supplies the device MAC address, read through DeviceInfoUtils, as the value that ValueTracker
 * tracks under the name "mac".
 */
package unnamed;

import android.content.Context;

public class MacAddressProvider extends ValueTracker {

    public Context context;
    public MacAddressProvider(Context context) {
        super("mac");
        this.context = context;
    }

    @Override
    public String readValue() {
        String mac = null;
        try {
            // Any exception from the lookup is swallowed and the value is reported as null.
            mac = DeviceInfoUtils.getMacAddress(context);
        } catch (Exception e) {
        }
        return mac;
    }

}
