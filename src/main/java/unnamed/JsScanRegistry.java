/*
 * Lazily created singleton whose registerJsMethods registers the JsScan class with
 * JsMethodManager.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.module.scan.JsScan;
import com.vallenix.android.webview.JsMethodManager;

public class JsScanRegistry {
    public static JsScanRegistry instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static JsScanRegistry getInstance() {
        if (instance == null) {
            synchronized (JsScanRegistry.class) {
                if (instance == null) {
                    instance = new JsScanRegistry();
                }
            }
        }
        return instance;
    }

    public void registerJsMethods(Context context) {
        JsMethodManager.registerJsMethod(JsScan.class);
    }
}
