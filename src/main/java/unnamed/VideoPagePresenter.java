/*
 * Presenter calls that the episode page makes for its controls and back key, with init as the
 * set-up step.
 */
package unnamed;

/**
 * Actions of an episode's video page: favourite, download switch, complaint and back.
 */
public interface VideoPagePresenter {

    void init();

    void toggleFavorite();

    void setDownloadEnabled(boolean enabled);

    void openComplaint();

    void onBackPressed();
}
