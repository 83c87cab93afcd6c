/*
 * Export configuration for collected questions: supplies the export type, the empty-state tip, the
 * titles, the guide image and a route request built with the COLLECT category filter.
 */
package unnamed;

import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.api.ListCategoriesApi;

public final class CollectExportConfig implements ExportConfig {
    @Override
    public int getExportType() {
        return 32;
    }

    @Override
    public String getEmptyTip() {
        return AppContext.get().getString(R.string.tip_empty_collect_question);
    }

    @Override
    public String title() {
        // A fixed literal, unlike the empty tip and the export title, which are read from string
        // resources through the application context.
        return "收藏题目";
    }

    @Override
    public RouteRequest createRequest(
            String courseSetId, QKeypoint keypoint, String keypointPathVersion) {
        return ExportRoutes.buildRequest(
                        courseSetId,
                        keypoint,
                        ListCategoriesApi.Filter.COLLECT,
                        keypointPathVersion);
    }

    @Override
    public int getGuideImage() {
        return R.drawable.ti_keypoint_tree_print_collect_guide;
    }

    @Override
    public String getExportTitle() {
        return AppContext.get().getString(R.string.question_export_content_collect);
    }
}
