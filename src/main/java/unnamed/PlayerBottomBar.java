package unnamed;

/**
 * The offline replay's bottom bar: shows playback state and hides with the other bars.
 */
public interface PlayerBottomBar extends PlayerControl.View, BaseBarPresenter.BarView {
}
