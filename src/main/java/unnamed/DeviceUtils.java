/*
 * Static device helpers: one returns the build manufacturer in upper case, and the other stores a
 * string preference under a key built from the preference name and the key, ignoring any
 * exception.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {

    public static String getManufacturer() {
        // The no-argument toUpperCase uses the default locale.
        return Build.MANUFACTURER.toUpperCase();
    }


    public static void saveStringPreference(Context context,
                                            String preferenceName,
                                            String key,
                                            String value)
    {
        try
        {
            // A null value is replaced before storing, so a null is never passed to putString.
            if (value == null) {
                value = "";
            }
            PreferencesFactory.init(context);
            // The stored key joins the two names with a hyphen, e.g. preference name "a" and key
            // "b" give "a-b".
            PreferencesFactory.getInstance().putString(
                    preferenceName + "-" + key, value);
        }
        catch (Exception e)
        {
            // failures to store the preference are ignored
        }
    }

}
