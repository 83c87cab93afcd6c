/*
 * Returns the cached ArticleVodApi service built on the HeraApi host.
 */
package unnamed;

/**
 * The article audio (vod) service on the moment host.
 */
public class MomentApis {

    public static ArticleVodApi get() {
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), ArticleVodApi.class);
    }
}
