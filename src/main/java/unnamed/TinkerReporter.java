/*
 * Sends patch lifecycle events to StatLogger under the "tinker" category, one method per event,
 * each passing the event name as the last argument. Every method builds a fresh map: the message
 * under tinker_msg, the path under tinker_patch_path for a received patch, and nothing for a
 * rollback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TinkerReporter {

    public static void reportApplyFailure(String message) {
        Map<String, String> info = new HashMap<>();
        info.put("tinker_msg", message);
        StatLogger.getInstance().log("tinker", info, "onApplyFailure");
    }

    public static void reportApplySuccess(String message) {
        Map<String, String> info = new HashMap<>();
        info.put("tinker_msg", message);
        StatLogger.getInstance().log("tinker", info, "onApplySuccess");
    }

    public static void reportDownloadFailure(String message) {
        Map<String, String> info = new HashMap<>();
        info.put("tinker_msg", message);
        StatLogger.getInstance().log("tinker", info, "onDownloadFailure");
    }

    public static void reportDownloadSuccess(String message) {
        Map<String, String> info = new HashMap<>();
        info.put("tinker_msg", message);
        StatLogger.getInstance().log("tinker", info, "onDownloadSuccess");
    }

    public static void reportPatchReceived(String path) {
        Map<String, String> info = new HashMap<>();
        info.put("tinker_patch_path", path);
        StatLogger.getInstance().log("tinker", info, "onPatchReceived");
    }

    /**
     * The rollback event carries no extra data, so its map stays empty.
     */
    public static void reportPatchRollback() {
        Map<String, String> info = new HashMap<>();
        StatLogger.getInstance().log("tinker", info, "onPatchRollback");
    }
}
