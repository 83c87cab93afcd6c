/*
 * Listeners go into a weakly keyed set, so each listener logs at most once, and listeners that are
 * garbage-collected drop out without explicit removal.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Notes the first preview frame a scan screen asks for, so the scan log shows that the camera
 * came up.
 */
public class ScanCallback {

    public static final Set<ScanCaptureListener> started = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * synchronized because the shared WeakHashMap-backed set is not thread-safe.
     */
    public static synchronized void onPreviewRequested(ScanCaptureListener listener) {
        if (started.add(listener)) {
            StatLogger.getInstance().log("scan", null, "preview started");
        }
    }
}
