/*
 * Reads a device identifier through a system class loaded by reflection, so the code still runs
 * where that class is absent. The constructor looks up the provider instance and its method once.
 * getOaid then invokes the stored method through readIdentifier and saves the result in
 * preferences. Every failure ends in an empty string rather than an exception.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class XiaomiOaidHelper {

    public Object idProvider;
    public Class idProviderClass;
    public Context context;
    public Method getOaidMethod;

    public XiaomiOaidHelper(Context context) {
        this.context = context;
        // Each lookup fails silently. A missing class leaves idProvider and getOaidMethod null.
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            // newInstance needs a public no-argument constructor; any failure leaves idProvider
            // null.
            idProvider = idProviderClass.newInstance();
        } catch (Exception ignored) {
        }
        try {
            Method getUDIDMethod = idProviderClass.getMethod("getDefaultUDID", Context.class);
        } catch (Exception ignored) {
        }
        try {
            getOaidMethod = idProviderClass.getMethod("getOAID", Context.class);
        } catch (Exception ignored) {
        }
        try {
            Method getVAIDMethod = idProviderClass.getMethod("getVAID", Context.class);
        } catch (Exception ignored) {
        }
        try {
            Method getAAIDMethod = idProviderClass.getMethod("getAAID", Context.class);
        } catch (Exception ignored) {
        }
    }

    /**
     * 小米
     *
     * @return  String
     */
    public String getOaid() {
        try {
            // readIdentifier already returns "" on failure, so this catch covers a throw from
            // saving the preference.
            String res = readIdentifier(context, getOaidMethod);
            // The result is stored even when empty.
            DeviceUtils.saveStringPreference(context, "XIAOMI", "oaid", res);
            return res;
        } catch (Exception e) {
            return "";
        }
    }

    public final String readIdentifier(Context context, Method method) {
        // Returns an empty string when the provider or method is missing, the call fails, or it
        // returns null.
        String ret = "";
        try {
            if (idProvider != null && method != null) {
                // A non-String return throws ClassCastException, which the catch below turns into
                // the empty result.
                String r = (String) method.invoke(idProvider, context);
                if (r != null) {
                    ret = r;
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }
}
