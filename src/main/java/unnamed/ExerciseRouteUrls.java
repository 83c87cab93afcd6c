/*
 * Builds router paths for an exercise and its report from the course prefix, exercise id and paper
 * or sheet type. openReport sends the report path through Router so that existing activities above
 * the target are cleared.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.business.question.data.Sheet;

public class ExerciseRouteUrls {

    /**
     * Only paper type 151 gets the recite path. Example: prefix "xyz" and id 7 give
     * "/xyz/exercise/7" for any other type.
     */
    public static String exerciseUrl(String prefix, long exerciseId, int paperType) {
        // For example, prefix "xyz" with id 7 and paper type 151 gives "/xyz/exercise/recite/7".
        String url = String.format("/%s/exercise/%s", prefix, exerciseId);
        if (paperType == 151) {
            url = String.format("/%s/exercise/recite/%s", prefix, exerciseId);
        }
        return url;
    }

    /**
     * Camp sheets take precedence over the essay type. Essay types not listed keep the default
     * report path, and sheet must not be null.
     */
    public static String reportUrl(String prefix, long exerciseId, Sheet sheet) {
        String url = String.format("/%s/exercise/%s/report", prefix, exerciseId);
        if (sheet.features != null && sheet.features.isCamp()) {
            url = String.format("/%s/camp/subject/exercise/%s/report", prefix, exerciseId);
        } else {
            // Example: prefix "xyz", id 7 and essay type 26 give "/xyz/exercise/7/report/writing".
            int essayType = EssayTypeChecker.getSheetType(sheet);
            switch (essayType) {
                case 26:
                    url = String.format("/%s/exercise/%s/report/writing", prefix, exerciseId);
                    break;
                case 125:
                case 128:
                case 201:
                    // This route is fixed and does not use the prefix.
                    url = String.format("/jingpinban/shenlun/report/%s", exerciseId);
                    break;
                case 25:
                    // Type 25 passes the id as a query parameter instead of a path segment.
                    url = String.format("/%s/report/minimkds?exerciseId=%s", prefix, exerciseId);
                    break;
                case 204:
                    url = String.format("/%s/zjbarrier/report/%s", prefix, exerciseId);
                    break;
                case 202:
                    url = String.format("/%s/articleTraining/exercise/%s/report", prefix, exerciseId);
                    break;
            }
        }
        return url;
    }

    /**
     * Sends the report path with FLAG_ACTIVITY_CLEAR_TOP and returns the router's result.
     */
    public static boolean openReport(Context context, String prefix, long exerciseId, Sheet sheet) {
        String url = reportUrl(prefix, exerciseId, sheet);
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing report activity lower in the back stack come
        // to the front with the activities above it closed.
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .setPath(url)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();
        return Router.getInstance().navigate(context, request);
    }
}
