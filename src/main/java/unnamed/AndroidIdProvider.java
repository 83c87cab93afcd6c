/*
 * Reads the device's Settings.Secure android_id through the stored Context, and registers with
 * ValueTracker under the key android_id.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdProvider extends ValueTracker {
    public Context context;

    public AndroidIdProvider(Context context) {
        super("android_id");
        this.context = context;
    }

    @Override
    public String readValue() {
        String androidId = null;
        // Any failure in the lookup is swallowed, and null is returned.
        try {
            androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        } catch (Exception e) {
        }
        return androidId;
    }
}
