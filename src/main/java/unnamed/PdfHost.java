/*
 * Static slot for the handler that downloads exercise pdfs and checks whether they are there.
 * setHandler must run before the exercise pages call getHandler, which returns null until then.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * How the exercise pages download the question PDF of an exercise and tell whether it is there.
 */
public final class PdfHost {

    public static Handler handler;

    private PdfHost() {
    }

    public static void setHandler(Handler handler) {
        PdfHost.handler = handler;
    }

    public static Handler getHandler() {
        return handler;
    }

    public interface Handler {
        void download(ExerciseHost exerciseHost, Exercise exercise, int ewc, String longEpisodeId);

        boolean isDownloaded(String longEpisodeId, Exercise exercise);
    }
}
