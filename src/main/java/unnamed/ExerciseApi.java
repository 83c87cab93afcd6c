/*
 * get and getInstance both delegate to createNoticeService, which fetches ExerciseApi3 from
 * RetrofitServiceCache instance 2 at the server base plus a trailing slash.
 */
package unnamed;

public final class ExerciseApi {

    public static ExerciseApi3 createNoticeService() {
        return RetrofitServiceCache.getInstance(2).getService(
                ApiConfig.getServerBase() + "/", ExerciseApi3.class);
    }

    public static ExerciseApi3 get() {
        return createNoticeService();
    }

    public static ExerciseApi3 getInstance() {
        return createNoticeService();
    }
}
