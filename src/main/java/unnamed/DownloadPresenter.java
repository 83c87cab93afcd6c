/*
 * Extends the shared download presenter of the same simple name, so the superclass is written
 * fully qualified. It also keeps an EpisodeViewModel for favorite state. init binds that state to
 * the top bar, and the click handlers go back, toggle favorite, or open the complaint page.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;

/**
 * Handles the mp4 top bar: download status and downloads as the common presenter does, plus back,
 * favorite and complain clicks.
 */
public class DownloadPresenter extends com.vallenix.android.module.video.refact.common.DownloadPresenter
        implements TopBarCallback {

    public LifecycleOwner lifecycleOwner;
    public TopBarView topBarView;
    public EpisodeViewModel episodeViewModel;

    public DownloadPresenter(FbActivity activity, LifecycleOwner lifecycleOwner, TopBarView topBarView,
                             String keCourse, long bizId, int bizType, Episode episode) {
        super(activity, topBarView, keCourse, episode);
        this.lifecycleOwner = lifecycleOwner;
        // The top bar is also handed to the superclass; this copy feeds the favorite icon.
        this.topBarView = topBarView;
        this.episodeViewModel = new EpisodeViewModel(keCourse, bizId, bizType, episode);
    }

    /**
     * Loads the favorite state and keeps the top bar's favorite icon in step with it.
     */
    @Override
    public void init() {
        // The observer is bound to lifecycleOwner, so it stops when that owner is destroyed; it is
        // registered before the load starts.
        episodeViewModel.favoriteState.observe(lifecycleOwner, topBarView::setFavorite);
        episodeViewModel.loadFavoriteState();
    }

    @Override
    public void onBackClick() {
        activity.onBackPressed();
    }

    @Override
    public void onFavoriteClick() {
        StatisticsLogger.trackWithId(40011717L);
        // The toggle follows the view model's current state; the click is logged first with a
        // fixed statistics id.
        if (episodeViewModel.isFavorite()) {
            episodeViewModel.disfavorEpisode();
        } else {
            episodeViewModel.favorEpisode();
        }
    }

    @Override
    public void onComplainClick() {
        // Builds a path such as "/ke/complain/video?type=1&id=42" for episode 42 and opens it with
        // request code 601.
        Router.getInstance().navigateByPathWithRequestCode(activity,
                String.format("/ke/complain/video?type=%s&id=%s", 1, episode.getId()), 601);
    }
}
