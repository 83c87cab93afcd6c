/*
 * Serializes share data for a study-room lesson into a JSON string with Gson: a top-level type and
 * jump URL, plus a nested payload of title, description, action title, icon, video id and video
 * URL. buildLessonShareJson pulls those values from the lesson's share info and snapshot media,
 * then delegates to buildStudyRoomJson.
 */
package unnamed;

import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.google.gson.JsonObject;

public class StudyRoomShareHelper {

    public static String buildLessonShareJson(ZixiLesson lesson, long vodId, String ticourseName) {
        ZixiLesson.ZixiShareInfo shareInfo = lesson.getShareInfo();
        // The jump URL appends the course name as is, so a name of math gives
        // /studyroom/home?tiCourse=math.
        return buildStudyRoomJson(
                shareInfo.getTitle(),
                shareInfo.getDesc(),
                shareInfo.getActionTitle(),
                shareInfo.getIcon(),
                "/studyroom/home?tiCourse=" + ticourseName,
                vodId,
                lesson.getSnapshotMedia().getUrl()
        );
    }

    public static String buildStudyRoomJson(String title, String desc, String actionTitle, String cover, String jumpUrl,
                                            long vodId, String vodUrl) {
        JsonObject root = new JsonObject();
        root.addProperty("type", "studyRoom");
        root.addProperty("jumpUrl", jumpUrl);
        JsonObject payload = new JsonObject();
        payload.addProperty("title", title);
        payload.addProperty("desc", desc);
        payload.addProperty("actionTitle", actionTitle);
        // The cover argument is written under the key icon.
        payload.addProperty("icon", cover);
        payload.addProperty("vodId", vodId);
        payload.addProperty("vodUrl", vodUrl);
        root.add("payload", payload);
        return root.toString();
    }
}
