/*
 * Reports events of the favourite-episode pages, each constant being a base name that gets an
 * exposure or click suffix.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the favourite-episode pages.
 */
public class EpisodeStatistics {
    public static final String FAVORITE_PAGE = "fb_my_favorite_episode_page";
    public static final String EPISODE_REPLAY = "fb_my_favorite_episode_replay";
    public static final String SELECT_ALL = "fb_my_favorite_episode_select_all";
    public static final String UNFAVORITE = "fb_my_favorite_episode_unfavorite";

    public static void reportExposure(Context context, String event, String coursePrefix) {
        Map<String, String> params = new HashMap<>();
        params.put("course", coursePrefix);
        // FAVORITE_PAGE with course "gwy" sends "fb_my_favorite_episode_page_show" with
        // course=gwy.
        StatisticsLogger.getInstance().onEventWithParams(context, event + "_show", params);
    }

    public static void reportClick(Context context, String event) {
        // Clicks are sent with no parameters, e.g. "fb_my_favorite_episode_select_all_click".
        StatisticsLogger.getInstance().onEvent(context, event + "_click");
    }
}
