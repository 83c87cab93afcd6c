/*
 * Opens an episode's comment list through the router, building the path from the schema and the
 * episode id and passing the episode and flags as parameters.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.BaseEpisode;

public class EpisodeCommentRouter {

    public static void openCommentList(Context context, String metaSchema, BaseEpisode baseEpisode, boolean canSentComment, int bussinessType, boolean isLectureEpisode) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        // Example: metaSchema "abc" and id 42 give "/abc/episode/comment/list/42"; baseEpisode
        // must be non-null because its id is read here.
        builder.path(String.format("/%s/episode/comment/list/%s", metaSchema, baseEpisode.getId()));
        builder.addParam("baseEpisode", baseEpisode);
        builder.addParam("canComment", canSentComment);
        builder.addParam("bizType", bussinessType);
        builder.addParam("isLectureEpisode", isLectureEpisode);
        RouteRequest routerParams = builder.build();
        Router.getInstance().route(context, routerParams);
    }
}
