/*
 * Formats study room events into one text line each and sends them at info level to the cloud
 * logger held by LogInitializer, tagged with the study_room marker. Each public helper fixes the
 * event name and its extra text, then calls log, which does all the formatting.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

/**
 * Cloud log lines of the study room: one line per room event, with course, episode and the
 * source screen.
 */
public class StudyRoomLogger {
    public static final Marker STUDY_ROOM = MarkerFactory.getMarker("study_room");

    public static void log(String event, long courseId, long episodeId, String source, String extra) {
        // Until that logger is set, every event is dropped without any output.
        if (LogInitializer.cloudLogger == null) {
            return;
        }
        // Example: log("enterRoom", 12, 34, "home", null) gives "enterRoom courseId:12
        // episodeId:34 source:home " with a trailing space, because a null extra becomes an empty
        // string.
        LogInitializer.cloudLogger.info(STUDY_ROOM, String.format("%s courseId:%s episodeId:%s source:%s %s",
                event, courseId, episodeId, source, extra == null ? "" : extra));
    }

    public static void logEnterRoom(long courseId, long episodeId, String source) {
        log("enterRoom", courseId, episodeId, source, null);
    }

    public static void logEnterRoomSuccess(long courseId, long episodeId, String source) {
        log("enterRoomSuccess", courseId, episodeId, source, null);
    }

    public static void logEnterRoomFailed(long courseId, long episodeId, String source) {
        log("enterRoomFailed", courseId, episodeId, source, null);
    }

    public static void logErrorMessage(long courseId, long episodeId, String source, String message) {
        log("errorMessage", courseId, episodeId, source, message);
    }

    public static void logLoadFailed(long courseId, long episodeId, String source, String message) {
        log("loadFailed", courseId, episodeId, source, message);
    }

    public static void logExerciseSubmitted(long courseId, long tiExerciseId, long exerciseId, String source) {
        // This helper takes no episode id, so episodeId is logged as 0 and both exercise ids go
        // into the extra text.
        log("exerciseSubmitted", courseId, 0, source, String.format("tiExerciseId:%s exerciseId:%s", tiExerciseId, exerciseId));
    }

    public static void logSubmitSuccess(long courseId, long episodeId, long exerciseId, String source) {
        log("submitSuccess", courseId, episodeId, source, "exerciseId:" + exerciseId);
    }

    public static void logAvPermission(long courseId, long episodeId, String source, boolean audioGranted, boolean videoGranted) {
        // Example: audio granted and video denied give the extra "audio:true video:false".
        log("avPermission", courseId, episodeId, source, String.format("audio:%s video:%s", audioGranted, videoGranted));
    }

    public static void logSnapshotStart(long courseId, long episodeId, String source) {
        log("snapshotStart", courseId, episodeId, source, null);
    }

    public static void logSnapshotStop(long courseId, long episodeId, String source) {
        log("snapshotStop", courseId, episodeId, source, null);
    }
}
