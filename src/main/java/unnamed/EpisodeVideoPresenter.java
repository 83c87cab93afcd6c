/*
 * Video page presenter for one Episode. It forwards favorite toggling to a FavoriteRepo and
 * download switching to a DownloadPresenter, and sends complaint and back actions to the router
 * and the activity. Favorite state flows from the repo's observable back to the VideoCallback, and
 * init() must run to load that state in the first place.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.refact.common.DownloadPresenter;
import com.vallenix.android.module.video.refact.common.FavoriteRepo;

public class EpisodeVideoPresenter implements VideoPagePresenter{

    public FbActivity activity;
    public FavoriteRepo favoriteRepo;
    public DownloadPresenter downloadPresenter;
    public Episode episode;

    public EpisodeVideoPresenter(FbActivity activity, LifecycleOwner lifecycleOwner, VideoCallback callback,
                                 @NonNull String kePrefix, long kePlanId, int source, @NonNull Episode episode) {
        this.activity = activity;
        this.episode = episode;
        favoriteRepo = new FavoriteRepo(lifecycleOwner, kePrefix, episode.getId(), kePlanId, source);
        // Each favorite state the repo publishes is pushed to the VideoCallback while
        // lifecycleOwner permits observation.
        favoriteRepo.favoriteState.observe(lifecycleOwner, state -> callback.updateFavoriteState(state));
        this.downloadPresenter = new DownloadPresenter(activity, callback, kePrefix, episode);
    }

    @Override
    public void openComplaint() {
        // Opens the complaint page with a fixed type of 1 and the episode's biz id, passing
        // request code 601 to the router.
        Router.getInstance().navigateByPathWithRequestCode(activity,
                String.format("/ke/complain/video?type=%s&id=%s", 1, episode.getBizId()), 601);
    }

    @Override
    public void setDownloadEnabled(boolean enabled){
        downloadPresenter.setDownloadEnabled(enabled);
    }

    @Override
    public void toggleFavorite() {
        // Picks disfavor or favor from the repo's current state, so the same call serves both
        // directions.
        if(favoriteRepo.isFavorite()){
            favoriteRepo.disfavor();
        }
        else{
            favoriteRepo.favor();
        }
    }

    @Override
    public void init() {
        // Loads the favorite state that the observer set up in the constructor then forwards to
        // the callback.
        favoriteRepo.loadFavoriteState();
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }
}
