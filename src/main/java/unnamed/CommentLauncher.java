/*
 * Builds router requests for a fixed set of in-app paths and opens them with the given Activity or
 * Context. Only the composer call passes a request code, so it alone returns a result to the
 * caller. launchTopic is a second name for openTopic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.moment.comment.CommentParam;

import java.util.Locale;

/**
 * Opens the comment composer for a result, and the topic and exam-experience pages that search
 * and the feed link to.
 */
public class CommentLauncher {

    /**
     * The composer hands the posted comment back to activity under Comment's class name.
     */
    public static void launch(Activity activity, CommentParam param, int requestCode) {
        // The parameter is stored under CommentParam's class name, and the request code routes the
        // result back to onActivityResult of the same activity.
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .path("/moment/comment/add/small_mode")
                .param(CommentParam.class.getName(), param)
                .requestCode(requestCode)
                .build();
        Router.getInstance().open(activity, request);
    }

    /**
     * Opens the experience detail page, passing only the source.
     */
    public static void launch(Context context, String source) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .path("/moment/experience/detail")
                .param("source", source)
                .build();
        Router.getInstance().open(context, request);
    }

    public static void launchHotTopic(Context context, long topicId, String source) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .path("/moment/topic/hot")
                .param("topicId", topicId)
                .param("source", source)
                .build();
        Router.getInstance().open(context, request);
    }

    public static void launchTopic(Context context, long topicId, String source) {
        openTopic(context, topicId, source);
    }

    public static void openTopic(Context context, long topicId, String source) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .path(String.format(Locale.CHINESE, "/moment/topic/%d", topicId))
                .param("source", source)
                .build();
        Router.getInstance().open(context, request);
    }
}
