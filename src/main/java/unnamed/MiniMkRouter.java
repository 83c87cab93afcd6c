/*
 * Builds route strings from the course prefix and opens them through Router.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.gwy.minimk.data.MiniMkdsInfo;

/** Opens the mini mock exam screens: its exercise and its report. */
public class MiniMkRouter {

    /** An exam already started opens its exercise; otherwise one is created from the exam's sheet. */
    public static void toExercise(Context context, String tiCourse, MiniMkdsInfo info) {
        // For course x and id 42, this opens /x/minimk/42.
        if (info.getExerciseId() > 0) {
            Router.getInstance().open(context, String.format("/%s/minimk/%s", tiCourse, info.getExerciseId()));
            return;
        }
        RequestParams requestParams = new RequestParams();
        // The create screen receives a form of type 25. sheetId is added only when the exam has a
        // sheet.
        requestParams.addParam("type", 25);
        if (info.getSheetVO() != null) {
            requestParams.addParam("sheetId", info.getSheetVO().getId());
        }
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.uri(String.format("/%s/minimk/create", tiCourse));
        // The form object travels as an extra of the request, since route strings carry only text.
        builder.extra("createForm", requestParams);
        Router.getInstance().route(context, builder.build());
    }

    public static void toReport(Context context, String tiCourse, long exerciseId) {
        // exerciseId is formatted with %s, so 7 gives /x/report/minimkds/7.
        Router.getInstance().open(context, String.format("/%s/report/minimkds/%s", tiCourse, exerciseId));
    }
}
