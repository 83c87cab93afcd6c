/*
 * Holds the fixed texts and numbers for one keypoint list page and builds the route that opens a
 * keypoint from it. The fields are set once in the constructor and only read afterwards;
 * getKeypointIntent fills keypointPath with the course and the keypoint id, then adds the
 * keypoint's id and name, plus the search keyword when there is one, as route parameters.
 */
package unnamed;

import com.vallenix.android.business.question.data.QKeypoint;

import java.util.Locale;

/**
 * What a keypoint list page of one filter shows: its title, the word for its items, the hint of an
 * empty list, the export type, and the page a keypoint opens.
 */
public class KeypointPageConfig {
    public final String title;
    public final String itemName;
    public final String emptyHint;
    public final int exportType;
    public final String guideKey;
    /**
     * Route path format of a keypoint's questions: course, then keypoint id.
     */
    public final String keypointPath;

    public KeypointPageConfig(String title, String itemName, String emptyHint, int exportType,
                              String guideKey, String keypointPath) {
        this.title = title;
        this.itemName = itemName;
        this.emptyHint = emptyHint;
        this.exportType = exportType;
        this.guideKey = guideKey;
        this.keypointPath = keypointPath;
    }

    public String title() {
        return title;
    }

    public String getItemName() {
        return itemName;
    }

    public String getEmptyHint() {
        return emptyHint;
    }

    public int getExportType() {
        return exportType;
    }

    public String getGuideKey() {
        return guideKey;
    }

    public RouteRequest getKeypointIntent(String tiCourse, QKeypoint keypoint, String keyword) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Formats under a fixed locale so the output does not follow the device's default locale;
        // with course "abc", id 12 and "/%s/keypoint/%d/solution" the path is
        // "/abc/keypoint/12/solution", while a format holding only %s ignores the extra id
        // argument.
        builder.setPath(String.format(Locale.CHINA, keypointPath, tiCourse, keypoint.getId()));
        builder.addParam("keypointId", (long) keypoint.getId());
        builder.addParam("title", keypoint.getName());
        if (!StringUtils.isEmpty(keyword)) {
            builder.addParam("keyword", keyword);
        }
        builder.setRequestCode(222);
        return builder.build();
    }
}
