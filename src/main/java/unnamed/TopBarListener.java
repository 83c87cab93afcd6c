/*
 * One method per top bar button, each called on that button's click with no arguments.
 */
package unnamed;

/**
 * Clicks of the live and offline top bars.
 */
public interface TopBarListener {

    void onBackClick();

    void onDownloadClick();

    void onFavoriteClick();

    void onComplainClick();

    void onMarkListClick();

    void onMenuClick();
}
