/*
 * Opens app pages through Router. URLs starting with http go to a fixed route that carries the URL
 * and display options as params, and any other string is handed to navigateByPath as a route path.
 * openEpisodePlayback chooses between a status toast and a playback route based on the episode's
 * play status.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.ke.data.Episode;

public class RouterHelper {

    /**
     * 跳转权益页面
     *
     * @param url         权益页面url
     * @param hasTitleBar 是否显示标题栏
     */
    public static boolean openBenefitPage(Context context, int memberType, String url, boolean hasTitleBar, boolean isFloatBar, boolean isLightMode, boolean hasRenewal) {
        // The prefix check accepts both http and https URLs.
        if (url.startsWith("http")) {
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .path("/rights/benefit")
                    .addParam("url", url)
                    .addParam("hasTitleBar", hasTitleBar)
                    .addParam("isFloatBar", isFloatBar)
                    .addParam("isLightMode", isLightMode)
                    .addParam("hasRenewal", hasRenewal)
                    .addParam("memberType", memberType)
                    .build();
            return Router.getInstance().navigate(context, request);
        } else {
            return Router.getInstance().navigateByPath(context, url);
        }
    }

    public static boolean openBrowserPage(Context context, String url) {
        if (url.startsWith("http")) {
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .path("/browser")
                    .addParam("url", url)
                    .build();
            return Router.getInstance().navigate(context, request);
        } else {
            return Router.getInstance().navigateByPath(context, url);
        }
    }

    public static void openEpisodePlayback(Context activity, String apiPrefix, Episode episode) {
        // Statuses 0, 2 and 4 show their own toast and return. A status not listed falls out of
        // the switch to the failure toast at the end.
        switch (episode.getPlayStatus()) {
            case 0: {
                ViewStateHelper.toast("直播课暂未开始");
                return;
            }

            case 2: {
                ViewStateHelper.toast("课时正在准备中，稍后可回放收看");
                return;
            }

            case 4: {
                ViewStateHelper.toast("直播课已过期");
                return;
            }

            case 1:
            case 3: {
                // -1 is sent as the watched progress when the episode has no watch record.
                int watchLength = episode.getEpisodeWatch() == null ? -1 : episode.getEpisodeWatch().getWatchedLength();
                // For example, apiPrefix "ke" and episode id 12 give the path /ke/episode/12/play.
                // Download and favorite are always disabled for this route.
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/episode/%s/play", apiPrefix, episode.getId()))
                        .addParam("bizType", episode.getBizType())
                        .addParam("bizId", episode.getBizId())
                        .addParam("downloadEnable", Boolean.FALSE)
                        .addParam("favoriteEnable", Boolean.FALSE)
                        .addParam("watchedProgress", watchLength)
                        .build();
                // The navigate result is not used here, unlike in the two open page methods.
                Router.getInstance().navigate(activity, request);
                return;
            }
            default: {
            }
        }

        ViewStateHelper.toast("跳转失败");
    }
}
