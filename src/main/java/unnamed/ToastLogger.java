/*
 * Static helpers that turn video room and playback events into tagged log records. Each method
 * builds a fresh string map of tags, wraps it in an ExternalMarker whose category groups the event
 * (webrtc_video, mp4_video or webrtc_sdk_callback), and sends a fixed message. Failures go to
 * cloudLogger at error level and successes at debug level. Only the SDK callback helpers can send
 * to fileLogger instead.
 */
package unnamed;

import static unnamed.LogInitializer.cloudLogger;
import static unnamed.LogInitializer.fileLogger;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

public class ToastLogger {
    /**
     * episodeId and largeUid are stored as decimal strings, while roomInfoJson goes in unchanged;
     * HashMap also accepts a null value there.
     */
    public static void logBigSpeakerNull(long episodeId, int largeUid, String roomInfoJson) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("episode_id", String.valueOf(episodeId));
        tagMap.put("large_uid", String.valueOf(largeUid));
        tagMap.put("room_info_json", roomInfoJson);
        cloudLogger.error(ExternalMarker.create("webrtc_video", tagMap), "big speaker is null");
    }

    public static void logPdfBitmapFailed(String exceptionMsg) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("exception_msg", exceptionMsg);
        cloudLogger.error(ExternalMarker.create("webrtc_video", tagMap), "create pdf bitmap failed");
    }

    public static void logEnterRoomFailed(boolean isLive, long episodeId) {
        Map<String, String> tagMap = new HashMap<>();
        // play_type is derived from isLive: true gives "live" and false gives "offline". The other
        // room and load methods use the same mapping.
        tagMap.put("play_type", isLive ? "live" : "offline");
        tagMap.put("episode_id", String.valueOf(episodeId));
        cloudLogger.error(ExternalMarker.create("webrtc_video", tagMap), "video enter room failed");
    }

    public static void logEnterRoomSuccess(boolean isLive, long episodeId) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("play_type", isLive ? "live" : "offline");
        tagMap.put("episode_id", String.valueOf(episodeId));
        cloudLogger.debug(ExternalMarker.create("webrtc_video", tagMap), "video enter room success");
    }

    public static void logExerciseResult(KeTangExercise exercise) {
        Map<String, String> tagMap = new HashMap<>();
        // JsonUtils2 serialises the exercise to JSON, which is stored as a single tag, so the
        // whole object is logged at debug level.
        tagMap.put("exercise", JsonUtils2.toJson(exercise));
        cloudLogger.debug(ExternalMarker.create("webrtc_video", tagMap), "GetExerciseResult Success");
    }

    public static void logStatisticsResult(Statistics statistics) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("statistics", JsonUtils2.toJson(statistics));
        cloudLogger.debug(ExternalMarker.create("webrtc_video", tagMap), "GetStatisticsResult Success");
    }

    public static void logLoadDataFailed(boolean isLive, long episodeId, String msg) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("play_type", isLive ? "live" : "offline");
        tagMap.put("episode_id", String.valueOf(episodeId));
        tagMap.put("msg", msg);
        cloudLogger.error(ExternalMarker.create("webrtc_video", tagMap), "video load data failed");
    }

    public static void logLoadDataSuccess(boolean isLive, long episodeId) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("play_type", isLive ? "live" : "offline");
        tagMap.put("episode_id", String.valueOf(episodeId));
        cloudLogger.debug(ExternalMarker.create("webrtc_video", tagMap), "video load data success");
    }

    /**
     * The mp4 methods share the mp4_video category, which keeps them separate from the
     * webrtc_video category used by the room and exercise methods.
     */
    public static void logMp4LoadFailed(long episodeId, String errorMessage) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("episode_id", String.valueOf(episodeId));
        tagMap.put("error_message", errorMessage);
        cloudLogger.error(ExternalMarker.create("mp4_video", tagMap), "mp4 load data failed");
    }

    public static void logMp4LoadSuccess(long episodeId) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("episode_id", String.valueOf(episodeId));
        cloudLogger.debug(ExternalMarker.create("mp4_video", tagMap), "mp4 load data success");
    }

    public static void logMp4PlayerError(long episodeId, String errorMessage) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("episode_id", String.valueOf(episodeId));
        tagMap.put("error_message", errorMessage);
        cloudLogger.error(ExternalMarker.create("mp4_video", tagMap), "Mp4PlayerView onError");
    }

    public static void logMp4Prepared(long episodeId) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("episode_id", String.valueOf(episodeId));
        cloudLogger.debug(ExternalMarker.create("mp4_video", tagMap), "mp4 prepared");
    }

    public static void logStudentEndExercise(String type) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("type", type);
        cloudLogger.debug(ExternalMarker.create("webrtc_video", tagMap), "OnStudentEndExercise");
    }

    public static void logScreenshotException(String exceptionMsg, int width, int height) {
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("video_exception_msg", exceptionMsg);
        // Width and height are logged as decimal strings next to the exception text, so a
        // zero-sized drawing cache shows up as 0.
        tagMap.put("video_drawing_cache_width", String.valueOf(width));
        tagMap.put("video_drawing_cache_height", String.valueOf(height));
        cloudLogger.error(ExternalMarker.create("webrtc_video", tagMap), "screenshot exception");
    }

    public static void logSdkCallback(long episodeId, int type, String callbackName, String message) {
        // Sends to fileLogger by passing false for useCloudLogger.
        logSdkCallbackWithLevel(episodeId, type, callbackName, message, false);
    }

    public static void logSdkCallbackWithLevel(
            long episodeId, int type, String callbackName, String message, boolean useCloudLogger) {
        String typeStr;
        // Only 1, 2 and 7 have names. Any other value, for example 3, is logged as "unknown"
        // rather than rejected.
        switch (type) {
            case 1:
                typeStr = "live";
                break;
            case 2:
                typeStr = "replay";
                break;
            case 7:
                typeStr = "test";
                break;
            default:
                typeStr = "unknown";
                break;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put("episode_id", String.valueOf(episodeId));
        tagMap.put("video_type", typeStr);
        tagMap.put("callback_name", callbackName);
        // The same marker and message go to either logger, both at debug level; only the
        // destination changes.
        if (useCloudLogger) {
            cloudLogger.debug(ExternalMarker.create("webrtc_sdk_callback", tagMap), message);
        } else {
            fileLogger.debug(ExternalMarker.create("webrtc_sdk_callback", tagMap), message);
        }
    }
}
