/*
 * Joins the app's base url with the current course prefix and asks for the full category tree from
 * level 0.
 */
package unnamed;

/** Keypoint list address of the current course. */
public class KeypointUrls {

    public static String getKeypointsUrl() {
        return String.format("%s/%s/categories?deep=true&level=0", ApiConfig.getAndroidBaseUrl(),
                com.vallenix.android.business.tiku.common.logic.CourseManager.getInstance().getCurrentPrefix());
    }
}
