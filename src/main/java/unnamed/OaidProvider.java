/*
 * Reads the OAID through a platform class found by reflection. The constructor tries once to load
 * and instantiate it. isSupported reports whether an instance exists. getOaid invokes its
 * getOAID(Context) method and reports the string or an error to the callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.weibo.ssosdk.oaid.OAIDException;

import java.lang.reflect.InvocationTargetException;

public class OaidProvider implements OaidService {
    public final Context context;
    public Class<?> providerClass;
    public Object providerInstance;

    @SuppressLint("PrivateApi")
    public OaidProvider(Context context) {
        this.context = context;
        // A failure here, such as the class being absent, is swallowed; the instance stays null
        // and later calls report an error instead of throwing.
        try {
            this.providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            this.providerInstance = this.providerClass.newInstance();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isSupported() {
        return this.providerInstance != null;
    }

    @Override
    public void getOaid(OaidCallback callback) {
        if (this.providerClass == null || this.providerInstance == null) {
            callback.onError(new OAIDException("Xiaomi IdProvider not exists"));
            return;
        }
        try {
            String str = queryOaid();
            // A null or empty result becomes an OAIDException so it reaches the callback through
            // onError.
            if (str == null || str.length() == 0) {
                throw new OAIDException("OAID query failed");
            }
            callback.onSuccess(str);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public final String queryOaid() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Looks up the public getOAID(Context) method on every call and casts its result to
        // String.
        return (String) this.providerClass.getMethod("getOAID", Context.class).invoke(this.providerInstance, this.context);
    }
}
