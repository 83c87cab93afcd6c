/*
 * Each public method builds a question-bank route path from the course and the exercise id. It
 * hands the path to the shared open helper, which adds the manualReviewed flag as a route
 * parameter and lets Router open it with the given context. The three methods differ only in the
 * path suffix.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Opens the question-bank pages of an exercise met in a lecture: doing it, its report, and its
 * solutions for review. manualReviewed marks exercises corrected by hand, whose pages show the
 * reviewer's marks.
 */
public class EpisodeVideoNavigator {

    public static void openExercise(Context context, String tiCourse, long exerciseId, boolean manualReviewed) {
        // Locale.ROOT keeps the id in plain ASCII digits on any device; e.g. course "abc" and id
        // 42 give "/abc/exercise/42", and openReport appends "/report".
        open(context, String.format(Locale.ROOT, "/%s/exercise/%d", tiCourse, exerciseId), manualReviewed);
    }

    public static void openReport(Context context, String tiCourse, long exerciseId, boolean manualReviewed) {
        open(context, String.format(Locale.ROOT, "/%s/exercise/%d/report", tiCourse, exerciseId), manualReviewed);
    }

    public static void openReviewExercise(Context context, String tiCourse, long exerciseId, boolean manualReviewed) {
        open(context, String.format(Locale.ROOT, "/%s/exercise/%d/solution", tiCourse, exerciseId), manualReviewed);
    }

    private static void open(Context context, String path, boolean manualReviewed) {
        // manualReviewed travels as a route parameter rather than in the path, so all three pages
        // receive it the same way.
        Router.getInstance().open(context, new RouteRequest.RouteRequestBuilder()
                .path(path)
                .addParam("manualReviewed", manualReviewed)
                .build());
    }
}
