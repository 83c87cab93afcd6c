/*
 * Dispatches on the device manufacturer string to a ROM-specific handler. openRomSettings sends
 * HUAWEI and OPPO to openSettingsInBackground, which runs the matching handler on a new thread.
 * VIVO is handled on the caller's thread, XIAOMI calls XiaomiOaidHelper.getOaid, and any other
 * value does nothing.
 */
package unnamed;

import android.content.Context;

public class RomPermissionHelper {

    public final void openSettingsInBackground(final Context context) {
        // Each call starts a new thread, and the manufacturer is read again inside it to pick the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("HUAWEI".equals(DeviceUtils.getManufacturer())) {
                    new HuaweiRomHandler(context).handle();
                } else if ("OPPO".equals(DeviceUtils.getManufacturer())) {
                    new OppoRomHandler(context).handle();
                }
            }
        }).start();
    }

    public void openRomSettings(Context context) {
        // Comparisons are exact and case sensitive, so a value such as Huawei matches no branch.
        if ("HUAWEI".equals(DeviceUtils.getManufacturer())) {
            openSettingsInBackground(context);
        } else if ("OPPO".equals(DeviceUtils.getManufacturer())) {
            openSettingsInBackground(context);
        } else if ("VIVO".equals(DeviceUtils.getManufacturer())) {
            new VivoRomHandler(context).handle();
        } else if ("XIAOMI".equals(DeviceUtils.getManufacturer())) {
            new XiaomiOaidHelper(context).getOaid();
        }
    }
}
