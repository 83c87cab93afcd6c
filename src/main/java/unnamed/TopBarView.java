/*
 * Extends StatusView with the favorite state and the visibility switches for the download and
 * favorite buttons.
 */
package unnamed;

/**
 * A player top bar: download status, favorite state and which buttons show.
 */
public interface TopBarView extends StatusView {

    void setFavorite(boolean favorite);

    void setDownloadVisible(boolean visible);

    void setFavoriteVisible(boolean visible);
}
