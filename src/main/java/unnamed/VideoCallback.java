/*
 * Extends the status view with a favourite update whose Boolean argument is boxed and so may be
 * null.
 */
package unnamed;

/**
 * What an episode's video page shows for its presenter: the download status and the favourite state.
 */
public interface VideoCallback extends StatusView {

    void updateFavoriteState(Boolean favorite);
}
