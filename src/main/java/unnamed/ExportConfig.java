/*
 * Describes one exportable list kind by values the export screen reads, plus createRequest, which
 * builds the route a keypoint opens from the course set id, the keypoint and the keypoint path
 * version.
 */
package unnamed;

import com.vallenix.android.business.question.data.QKeypoint;

/**
 * What the export of one kind of question list (errors, collected, notes ...) shows and sends:
 * its export type, titles, the hint of an empty list, its guide image and the page a keypoint opens.
 */
public interface ExportConfig {

    int getExportType();

    String getEmptyTip();

    String title();

    RouteRequest createRequest(String courseSetId, QKeypoint keypoint, String keypointPathVersion);

    int getGuideImage();

    String getExportTitle();
}
