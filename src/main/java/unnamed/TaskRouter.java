/*
 * Turns a study Task, or a prefix and an id, into a RouteRequest and opens it through the shared
 * Router. route switches on the task type, unwraps the matching typed payload and builds a live,
 * report, exercise, episode or mini-program request. Each helper builds one fixed path shape with
 * its own request code and parameters. Paths that format a number with %d use Locale.CHINESE.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.shuatiban.common.Task;
import com.vallenix.android.module.shuatiban.common.TikuExercise;

import java.util.Locale;

public class TaskRouter {

    public static void route(Context context, Task task) {
        // Type 1 is live, 2 exercise, 3 mini episode and 4 rapid calculation; any other type opens
        // nothing.
        switch (task.getTaskType()) {
            case 1:
                Task.LiveTask liveTask = task.getTask(Task.LiveTask.class);
                PrefixEpisode episode = liveTask.getEpisode();
                // For prefix "abc" and episode 42 this yields "/shuatiban/live/abc/42", with the
                // shuati, task and biz ids attached as parameters.
                RouteRequest episodeRequest = new RouteRequest.Builder().uri(String.format(Locale.CHINESE,
                        "/shuatiban/live/%s/%d", episode.getKePrefix(), episode.getId()))
                        .addParameter("shuatiId", task.getUserPrimeShuatiId())
                        .addParameter("taskId", task.getId())
                        .addParameter("bizId", episode.getBizId())
                        .addParameter("bizType", episode.getBizType())
                        .requestCode(1040)
                        .build();
                Router.getInstance().open(context, episodeRequest);
                break;
            case 2:
                Task.ExerciseTask exerciseTask = task.getTask(Task.ExerciseTask.class);
                TikuExercise exercise = exerciseTask.getTikuExercise();
                // A task with status 10 opens the exercise's report page; any other status reopens
                // the exercise itself through openExercise.
                if (task.getStatus() == 10) {
                    RouteRequest routeRequest = new RouteRequest.Builder().uri(String.format("/%s/report", exercise.getTikuPrefix()))
                            .addParameter("exerciseId", exercise.getTikuExerciseId())
                            .build();
                    Router.getInstance().open(context, routeRequest);
                } else {
                    openExercise(context, exercise.getTikuPrefix(), exercise.getTikuExerciseId());
                }
                break;
            case 3:
                Task.MiniEpisodeTask miniEpisodeTask = task.getTask(Task.MiniEpisodeTask.class);
                PrefixEpisode prefixEpisode = miniEpisodeTask.getEpisode();
                openEpisode(context, prefixEpisode);
                break;
            case 4:
                Task.RapidCalculateTask rapidCalculateTask = task.getTask(Task.RapidCalculateTask.class);
                // Goes to the mini-program route, passing the task's origin id and jump URL
                // instead of a path built from ids.
                RouteRequest request = new RouteRequest.Builder()
                        .uri("/wechat/miniapp")
                        .addParameter("originId", rapidCalculateTask.getWechatId())
                        .addParameter("href", rapidCalculateTask.getJumpUrl())
                        .requestCode(1040)
                        .build();
                Router.getInstance().open(context, request);
                break;
        }
    }

    public static void openEpisode(Context context, PrefixEpisode episode) {
        // The episode id is formatted with %s, so its string form is used, e.g.
        // "/abc/episode/42/play".
        RouteRequest routeRequest = new RouteRequest.Builder().uri(String.format("/%s/episode/%s/play", episode.getKePrefix(), episode.getId()))
                .addParameter("bizType", episode.getBizType())
                .addParameter("bizId", episode.getBizId())
                .requestCode(1040)
                .build();
        Router.getInstance().open(context, routeRequest);
    }

    /**
     * exerciseForResult is the exercise id placed in the path; the page opens with downloading
     * enabled and request code 526.
     */
    public static void openExercise(Context context, String tikuPrefix, long exerciseForResult) {
        Router.getInstance().open(
                context,
                new RouteRequest.Builder()
                        .uri(String.format(Locale.CHINESE, "/%s/exercise/%d", tikuPrefix, exerciseForResult))
                        .addParameter("downloadEnable", true)
                        .requestCode(526)
                        .build());
    }

    /**
     * Forwards its argument as the id in the chat path, always with server conversation type 2.
     */
    public static void openImChat(final Context context, int conversationType) {
        openChat(context, conversationType, 2);
    }

    /**
     * Builds "/im/chat/" plus bizId, e.g. "/im/chat/7", and sends the server conversation type as
     * the type parameter.
     */
    public static void openChat(final Context context, final int bizId, final int serverConversationType) {
        Router.getInstance().open(
                context,
                new RouteRequest.Builder()
                        .uri("/im/chat/" + bizId)
                        .addParameter("type", serverConversationType)
                        .requestCode(255)
                        .build());
    }

    /**
     * Same shape as openExercise but under the /shuatiban prefix, e.g.
     * "/shuatiban/abc/exercise/5".
     */
    public static void openShuatibanExercise(final Context context, String tikuPrefix, long exerciseId) {
        Router.getInstance().open(
                context,
                new RouteRequest.Builder()
                        .uri(String.format(Locale.CHINESE, "/shuatiban/%s/exercise/%d", tikuPrefix, exerciseId))
                        .addParameter("downloadEnable", true)
                        .requestCode(526)
                        .build());
    }
}
