/*
 * Returns the CommentService that RetrofitServiceCache.getInstance(1) builds for the app's base
 * URL.
 */
package unnamed;

public final class CommentServiceProvider {
    public static CommentService getCommentService() {
        return RetrofitServiceCache.getInstance(1).getService(PathUtils.getBaseUrl(), CommentService.class);
    }
}
