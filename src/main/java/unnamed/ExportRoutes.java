/*
 * Builds a RouteRequest from a filter's keypoint page config, filling its path pattern with the
 * course set id and keypoint id and adding the keypoint id, its name as title, the filter name and
 * an optional path version as params.
 */
package unnamed;

import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.ti.api.ListCategoriesApi;

import java.util.Locale;

/**
 * The page a keypoint of an exportable question list opens: the filter's keypoint page, with the
 * keypoint and the version of the keypoint path it was listed under.
 */
public class ExportRoutes {

    public static RouteRequest buildRequest(String courseSetId, QKeypoint keypoint,
                                            ListCategoriesApi.Filter filter, String keypointPathVersion) {
        KeypointPageConfig config = KeypointPageConfigFactory.create(filter);
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // keypointPath is a format pattern whose two placeholders take the course set id and the
        // keypoint id, in that order.
        builder.setPath(String.format(Locale.CHINA, config.keypointPath, courseSetId, keypoint.getId()));
        builder.addParam("keypointId", (long) keypoint.getId());
        builder.addParam("title", keypoint.getName());
        builder.addParam("filter", filter.name);
        // An empty version is left out of the params rather than sent empty.
        if (!StringUtils.isEmpty(keypointPathVersion)) {
            builder.addParam("keypointPathVersion", keypointPathVersion);
        }
        builder.setRequestCode(222);
        return builder.build();
    }
}
