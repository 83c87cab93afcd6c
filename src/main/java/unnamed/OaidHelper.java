/*
 * Gets the device OAID through MdidSdkHelper, caches it in PrefStore and pushes it to registered
 * callbacks. getInstance lazily builds one shared helper. init runs at most once per instance: it
 * returns early on a cached value, otherwise it loads the native library, reads a certificate from
 * assets and starts the SDK with this object as listener. The SDK then answers through onSupport,
 * which stores the value and notifies listeners, so callbacks must be added before that answer to
 * hear it.
 */
package unnamed;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.vallenix.android.log.logback.ExternalMarker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取OAID
 */
public class OaidHelper implements IIdentifierListener {
    public static OaidHelper instance;
    /**
     * Set before any step that can fail, so a missing library or bad certificate is not retried on
     * later init calls.
     */
    public boolean initialized;
    public String oaid;
    public List<OaidCallback> listeners = new ArrayList<>();

    public interface OaidCallback {
        void onOaidResult(String oaid);
    }
    public static OaidHelper getInstance() {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper();
                }
            }
        }
        return instance;
    }

    public void addListener(OaidCallback listener) {
        // Duplicates, judged by the callback's equals, are ignored.
        if (!listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }
    public String getOaid() {
        return oaid;
    }
    /**
     * 初始化OAID
     *
     * @param asset    放在asset中证书的名称
     */
    public synchronized void init(Context context, String asset, boolean isMainProcess) {
        if (initialized) {
            return;
        }
        initialized = true;
        // A non-empty value here is the one onSupport saved under the same store and key, and it
        // skips the SDK entirely.
        oaid = PrefStore.getString("oaid", "oaid", "");
        if (TextCheck.isNotEmpty(oaid)) {
            // 已有缓存的OAID
            return;
        }
        try {
            // A RuntimeException or an UnsatisfiedLinkError from a missing library ends init
            // quietly.
            System.loadLibrary("msaoaidsec");
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return;
        }
        boolean cert;
        try {
            cert = MdidSdkHelper.InitCert(context, StreamUtils.readString(context.getAssets().open(asset)));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (!cert) {
            //InitCert fail
            return;
        }
        // Passing this makes the SDK report the result later through onSupport.
        int errorCode = MdidSdkHelper.InitSdk(context, isMainProcess, this);
        if (!(1008616 == errorCode ||
                1008612 == errorCode || 1008613 == errorCode || 1008611 == errorCode ||
                1008615 == errorCode)) {
            return;
        }
    }

    public final void notifyListeners(String oaid) {
        // Callbacks run on the calling thread, in the order they were added.
        for (OaidCallback listener : this.listeners) {
            listener.onOaidResult(oaid);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (!idSupplier.isSupported()) {
            // not support
            return;
        }
        String oaid = idSupplier.getOAID();
        if (TextCheck.isEmpty(oaid)) {
            return;
        }
        this.oaid = oaid;
        // Saving lets later init calls return at the cached-value check.
        PrefStore.putString("oaid", "oaid", oaid);
        notifyListeners(oaid);
    }

    static {
        ExternalMarker.create("oaid");
    }
}
