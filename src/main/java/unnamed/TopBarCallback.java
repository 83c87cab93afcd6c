/*
 * Top bar callback that also gets download actions through DownloadAction, besides back, favorite
 * and complain clicks.
 */
package unnamed;

/**
 * Clicks of the mp4 top bar; init runs when the callback is attached.
 */
public interface TopBarCallback extends DownloadAction {

    void init();

    void onBackClick();

    void onFavoriteClick();

    void onComplainClick();
}
