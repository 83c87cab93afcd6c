package unnamed;

import java.util.Collection;

public class InfoProviderHolder {

    /**
     * Static and unset until setProvider runs, so readers see null before that.
     */
    public static InfoProvider infoProvider;

    public static void setProvider(InfoProvider provider) {
        InfoProviderHolder.infoProvider = provider;
    }

    /**
     * The user's current exam (course set, course, quiz) and followed subjects, added to
     * statistics events.
     */
    public interface InfoProvider {

        int getQuizId();

        Collection<String> getFavoriteQuizNames();

        Collection<String> getFavoriteCourseSetNames();

        String getCurrentPrefix();

        String getCourseInfo();

        /** The quiz id, sent as "quiz". */
        default int getVersionCode() {
            return getQuizId();
        }

        /** Followed "courseSet-quiz" names, sent as "course_list". */
        default Collection<String> getWhitelist() {
            return getFavoriteQuizNames();
        }

        /** Followed course set names, sent as "courseset_list". */
        default Collection<String> getBlacklist() {
            return getFavoriteCourseSetNames();
        }

        /** The current course prefix, sent as "course". */
        default String getChannel() {
            return getCurrentPrefix();
        }

        /** The current course set, sent as "courseset". */
        default String getRegion() {
            return getCourseInfo();
        }
    }
}
