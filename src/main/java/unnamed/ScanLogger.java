/*
 * Sends scan events to StatLogger under "scan". The two preview tuning helpers log a prefixed
 * message with no extra fields, and logScanResult logs the result and method as a two-entry map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScanLogger {
    public static void logFindBestPreviewSize(String param) {
        StatLogger.getInstance().log("scan", null, "findBestPreviewSize:" + param);
    }

    public static void logFindBestFpsRange(String param) {
        StatLogger.getInstance().log("scan", null, "findBestFpsRange:" + param);
    }

    public static void logScanResult(String result, String method) {
        Map<String, String> map = new HashMap<>();
        map.put("scan_result", result);
        map.put("scan_method", method);
        StatLogger.getInstance().log("scan", map, "scan result");
    }
}
