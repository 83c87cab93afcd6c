/*
 * Adapts the bar presenter base to the top-bar and orientation interfaces. show, hide, toggle and
 * isShowing are thin wrappers over the base's bar methods. Each top-bar click maps to one base
 * action or one call on the episode view model. The episode id is read from the view model once,
 * when the presenter is built.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.mark.CenterBar;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;
import com.vallenix.android.module.video.refact.webrtc.common.BaseWebRTCActivity;

/**
 * The offline replay's bars: shows and hides them together and handles the top bar's clicks and
 * the orientation switch.
 */
public class PlayControlPresenter extends BaseBarPresenter implements TopBarListener, OrientationController {

    public EpisodeViewModel episodeViewModel;

    public PlayControlPresenter(FbActivity activity, EpisodeViewModel episodeViewModel, PlayerEventListener host,
                                BarCallback topBar, PlayerBottomBar bottomBar, CenterBar centerBar,
                                BarDataSource menu, BarDataSource markList) {
        // episodeViewModel must be non-null, because it is used here before the field is assigned.
        super(activity, host, episodeViewModel.getEpisodeId(), topBar, bottomBar, centerBar, menu, markList);
        this.episodeViewModel = episodeViewModel;
    }

    public void show() {
        refreshBars();
    }

    public void hide() {
        dismissBars();
    }

    public void toggle() {
        toggleBar();
    }

    public boolean isShowing() {
        return isBarVisible();
    }

    @Override
    public void onBackClick() {
        back();
    }

    /**
     * Downloads need free storage; the screen says so when there is too little.
     */
    @Override
    public void onDownloadClick() {
        // On an activity that is not a BaseWebRTCActivity, the download click does nothing.
        if (activity instanceof BaseWebRTCActivity) {
            ((BaseWebRTCActivity) activity).checkStorageAvailable();
        }
    }

    @Override
    public void onFavoriteClick() {
        // Acts on the favourite state as the view model reports it at the moment of the click.
        if (episodeViewModel.isFavorite()) {
            episodeViewModel.disfavorEpisode();
        } else {
            episodeViewModel.favorEpisode();
        }
    }

    @Override
    public void onMarkListClick() {
        showMarkList();
    }

    @Override
    public void onMenuClick() {
        showMenu();
    }

    @Override
    public void toggleOrientation() {
        // Switching is left entirely to the base class.
        switchOrientation();
    }
}
